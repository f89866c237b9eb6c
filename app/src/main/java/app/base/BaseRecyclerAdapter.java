package app.base;

import android.content.Context;

import com.hjq.base.BaseAdapter;

import java.util.List;

/**
 * The app's list adapter: a BaseAdapter over a list of items, with a tag the caller may keep on it.
 */
public abstract class BaseRecyclerAdapter extends BaseAdapter {

    public List data;
    public Object tag;

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Shows the given list; the list itself is kept, not copied.
     */
    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List getData() {
        return data;
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public void clearData() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
