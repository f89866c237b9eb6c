/*
 * Shows a vertical list backed by an OrderEnterAdapter. initData is empty, and no code here gives
 * the adapter any data, so the list shows only what OrderEnterAdapter supplies by itself.
 */
package com.ralmetra.xper3.ui.act.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.common.MyApplication;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;

import app.adapter.OrderEnterAdapter;

@Deprecated()
public class MessageActivity extends MyActivity {

    public WrapRecyclerView recyclerView;
    public OrderEnterAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_message);
        // Both the layout manager and the adapter are built from the application context, not from
        // this activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getApplication(), RecyclerView.VERTICAL, false));
        adapter = new OrderEnterAdapter(MyApplication.getApplication());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
