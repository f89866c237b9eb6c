/*
 * Shows each stored search keyword as one text row. onCreateViewHolder creates a HistoryHolder
 * that inflates item_history. onBindViewHolder passes it back to the base adapter, which calls
 * onBindView to write the item into the kw text view.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;

import java.util.List;

import app.base.BaseRecyclerAdapter;
import com.hjq.base.BaseAdapter.BaseViewHolder;

/**
 * List of search history keywords.
 */
public final class HistoryAdapter extends BaseRecyclerAdapter {
    public HistoryAdapter(Context context) {
        super(context);

    }
    public final class HistoryHolder extends BaseViewHolder {
        public TextView keywordView;

        public HistoryHolder() {
            super(R.layout.item_history);
            keywordView=findViewById(R.id.kw);
        }

        @Override
        public void onBindView(int position) {
            // Items must be CharSequence, such as String, or this cast throws ClassCastException.
            CharSequence keyword=(CharSequence) getItem(position);
            // A null keyword is not rejected: setText(null) shows an empty row instead of
            // throwing.
            keywordView.setText(keyword);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The same holder type serves every viewType, since the list has only one row layout.
        return new HistoryHolder();
    }

    /**
     * The cast holds because onCreateViewHolder only creates HistoryHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payload) {
        super.onBindViewHolder((BaseViewHolder) viewHolder, position, payload);
    }
}
