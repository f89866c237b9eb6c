/*
 * Turns a keyword into a goods-list search and keeps a most-recent-first history of at most
 * HISTORY_SIZE keywords. initData reads the history from the prefs as one newline-joined string
 * into the list the adapter shows. The keyboard's search action, the go button and a tapped
 * history chip all end in search. search reorders and trims that same list, writes it back and
 * then opens the goods list. history is null until initData fills it, so search relies on initData
 * having run first.
 */
package com.ralmetra.xper3.ui.act;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.demo.common.MyActivity;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.ui.act.buy.GoodListActivity;

import app.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Goods search: a keyword, typed or picked from the search history, opens the goods list
 * filtered by title ("title"). The latest keywords are kept in the prefs "search".
 */
public class SearchActivity extends MyActivity implements BaseAdapter.OnItemClickListener {

    /** how many keywords the history keeps */
    public static final int HISTORY_SIZE = 10;

    public EditText keywordEdit;
    public WrapRecyclerView historyList;
    public HistoryAdapter historyAdapter;
    public List<String> history;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        keywordEdit = findViewById(R.id.search_keyword_et);
        historyList = findViewById(R.id.rv_search_history);
        // Three history chips per row.
        historyList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        historyAdapter = new HistoryAdapter(getContext());
        historyAdapter.setOnItemClickListener(this);
        historyList.setAdapter(historyAdapter);
        // Only the keyboard's search action is consumed; returning false for any other action
        // leaves it to the default handling.
        keywordEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(keywordEdit.getText().toString().trim());
            return true;
        });
        setOnClickListener(findViewById(R.id.search_go_btn));
    }

    @Override
    public void initData() {
        // A missing entry reads as the empty default.
        String saved = getSharedPreferences("search", MODE_PRIVATE).getString("history", "");
        history = new ArrayList<>();
        // Splitting an empty string would give one empty keyword, so it is skipped and the history
        // starts empty.
        if (!saved.isEmpty()) {
            history.addAll(Arrays.asList(saved.split("\n")));
        }
        historyAdapter.setData(history);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_go_btn) {
            search(keywordEdit.getText().toString().trim());
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // position indexes history directly, the same list object the adapter was given.
        search(history.get(position));
    }

    /**
     * Puts the keyword first in the history and opens the goods list with it; this screen closes.
     */
    public final void search(String keyword) {
        if (keyword.isEmpty()) {
            ToastUtils.show(getString(R.string.buy_search_empty));
            return;
        }
        // Removing before inserting keeps keywords unique: searching "tea" with history [milk,
        // tea] gives [tea, milk].
        history.remove(keyword);
        history.add(0, keyword);
        // Trims from the end, the oldest side, until ten remain; an eleventh distinct keyword
        // pushes out the last one.
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        SharedPreferences.Editor editor = getSharedPreferences("search", MODE_PRIVATE).edit();
        // Stored newline-joined, the format initData splits.
        editor.putString("history", TextUtils.join("\n", history)).apply();
        Intent intent = new Intent(getContext(), GoodListActivity.class);
        intent.putExtra("title", keyword);
        startActivity(intent);
        finish();
    }
}
