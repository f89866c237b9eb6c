/*
 * Builds a menu dialog that slides up from the bottom with a list of options and a cancel view.
 * The constructor inflates the layout and binds an ArrayAdapter to the data list. It also makes
 * the builder handle both row clicks and the cancel click. setList refills that list in place and
 * refreshes the adapter. A row tap or a cancel tap dismisses the dialog, then reports to the
 * listener if one is set.
 */
package com.hjq.demo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.ralmetra.xper3.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *    desc   : 菜单对话框：从底部弹出一列选项和取消按钮
 */
public final class MenuDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements AdapterView.OnItemClickListener {

        public final ListView listView;
        public final TextView cancelView;
        /**
         * The adapter is built over this very list, so its contents must be changed in place
         * (clear, addAll) for rows to follow.
         */
        public final List<Object> data = new ArrayList<>();
        public final ArrayAdapter<Object> adapter;

        @SuppressWarnings("rawtypes")
        public OnListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.menu_dialog);
            setGravity(Gravity.BOTTOM);
            listView = findViewById(R.id.lv_menu_list);
            cancelView = findViewById(R.id.tv_menu_cancel);
            adapter = new ArrayAdapter<>(context, R.layout.menu_item, data);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            // Sends taps on the cancel view to onClick below, which reports onCancel.
            setOnClickListener(cancelView);
        }

        public Builder setList(String... data) {
            return setList(Arrays.asList(data));
        }

        /**
         * Copies the items, so later changes to the caller's list do not show. An empty list
         * leaves the menu with no rows. Each row shows its item's toString().
         */
        public Builder setList(List<?> data) {
            this.data.clear();
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
            return this;
        }

        @SuppressWarnings("rawtypes")
        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dismiss();
            if (listener != null) {
                // position indexes data directly because the adapter shows that list one row per
                // item; tapping row 2 passes data.get(2), unchecked, as the listener's T.
                listener.onSelected(getDialog(), position, data.get(position));
            }
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        }
    }

    /**
     * onCancel has an empty default, so a caller need only implement onSelected.
     */
    public interface OnListener<T> {

        /**
         * 选择了第 position 项
         */
        void onSelected(BaseDialog dialog, int position, T data);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
