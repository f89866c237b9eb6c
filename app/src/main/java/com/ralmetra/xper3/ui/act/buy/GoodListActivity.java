/*
 * Lists products in a two-column grid, filtered by the category1–3 and title extras and sorted by
 * the chosen tab, with page-based pull-to-refresh and load-more. Every resume and every sort tap
 * resets to page 1 with an empty list and calls loadGoods. loadGoods sends the page, pageSize, the
 * filters, sortType and sortOrder, then appends to or replaces goods and hands the list to the
 * adapter. A tapped item opens GoodDetailActivity with its id as a string, and the search bar
 * swaps this screen for SearchActivity.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.base.BaseAdapter;
import com.hjq.demo.common.MyActivity;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodListResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.SearchActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.adapter.GoodAdapter;
import app.api.GoodsApi;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodListActivity extends MyActivity implements BaseAdapter.OnItemClickListener {

    public WrapRecyclerView goodList;
    public GoodAdapter goodAdapter;
    public TextView hintText;
    public LinearLayout searchBar;
    public ImageView recommendIcon;
    public ImageView salesIcon;
    public View recommendUnderline;
    public ImageView priceIcon;
    public View salesUnderline;
    public View priceUnderline;
    public TextView recommendTab;
    public TextView salesTab;
    public TextView priceTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        hintText = findViewById(R.id.tv_test_hint);
        searchBar = findViewById(R.id.line_1);
        goodList = findViewById(R.id.rv_good);
        recommendIcon = findViewById(R.id.rec_icon);
        salesIcon = findViewById(R.id.selling_icon);
        recommendUnderline = findViewById(R.id.tuijian_bott);
        priceIcon = findViewById(R.id.price_icon);
        salesUnderline = findViewById(R.id.xl_bott);
        priceUnderline = findViewById(R.id.jiage_bott);
        recommendTab = findViewById(R.id.tuijian);
        salesTab = findViewById(R.id.xiaoliang);
        priceTab = findViewById(R.id.price);


        goodList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        goodAdapter = new GoodAdapter(getContext());
        goodAdapter.setOnItemClickListener(this);
        goodList.setAdapter(goodAdapter);

        RefreshLayout refreshLayout = getActivity().findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // Load-more stays off while the content does not fill the screen, so a short first page
        // cannot trigger a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        //刷新
        refreshLayout.setOnRefreshListener(layout -> {
            //刷新请求
            page = 1;
            goods  = new ArrayList<>();
            loadGoods();
            // The header closes after 1000 ms whether or not the response has arrived yet.
            layout.finishRefresh(1000);
        });
        //加载
        refreshLayout.setOnLoadMoreListener(layout -> {
            //加载请求
            page++;
            // page is raised before the request; onFailure lowers it again so the next load-more
            // asks for the same page.
            loadGoods();
            layout.finishLoadMore(1000);
        });
        setOnClickListener(recommendTab, salesTab, priceTab, searchBar);

    }

    /**
     * Each flag flips on every tap of its own tab, so switching tabs and coming back continues
     * that tab's alternation.
     */
    public boolean recommendAsc=false;
    public boolean salesAsc=false;
    public boolean priceAsc=false;
    public int thirdCategory;
    public int firstCategory;
    public int secondCategory;
    public String title = "";
    /**
     * 0, 1 and 2 are set by the recommend, sales and price tabs; the value is sent with sortOrder
     * on every load.
     */
    public int sortType = 0;
    public String sortOrder = "desc";

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts whatever MyActivity reports for the status bar.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing category extras become 0 and are sent as the string "0". A missing title becomes
        // "" so the equals check in loadGoods never meets null.
        thirdCategory = getIntent().getIntExtra("category3", 0);
        firstCategory = getIntent().getIntExtra("category1", 0);
        secondCategory = getIntent().getIntExtra("category2", 0);
        title = getIntent().getStringExtra("title");
        if(title == null){
            title = "";
        }
        hintText.setText(title);
    }

    public List<GoodListResp.DataBean.ListBean> goods;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on each resume, so returning from a detail screen drops any pages
        // loaded beyond the first.
        resetAndLoad();
    }

    /**
     * Starts a fresh listing with page 1 and a new empty list, so the next response replaces the
     * list rather than appending to it.
     */
    public final void resetAndLoad(){
        page = 1;
        goods  = new ArrayList<>();
        loadGoods();
    }

    public final void loadGoods() {
        showDialog();
        // Covers a first load whose list was never created.
        if(page==1 && goods == null){
            goods = new ArrayList<>();
        }
        final Call<GoodListResp> goodsCall =
                ApiClient.create(getActivity().getApplication(), GoodsApi.class)
                        .getGoodsList(page, pageSize, title, firstCategory+"", secondCategory+"", thirdCategory+"", sortType, sortOrder, 0, 0, 0);
        goodsCall.enqueue(new Callback<GoodListResp>() {
            @Override
            public void onResponse(Call<GoodListResp> call, Response<GoodListResp> response) {
                GoodListResp goodResp = response.body();
                if(null != goodResp){
                    if(goodResp.getCode() == 1){
                        List<GoodListResp.DataBean.ListBean> goodsList = response.body().getData().getList();
                        // With a non-empty title, a page-1 response clears the list first. Without
                        // one, the empty list from resetAndLoad already gives the same result.
                        if(!title.equals("")){
                            if(page==1){
                                goods.clear();
                            }
                        }
                        // An empty or null list is replaced by the server's list object, while a
                        // non-empty one is extended, e.g. 20 rows plus a page of 20 gives 40.
                        if(null != goods && goods.size()>0){
                            goods.addAll(goodsList);
                        }else{
                            goods = goodsList;
                        }

                        // Records whether the server reports a further page.
                        nextPage = response.body().getData().isNextpage();
                        goodAdapter.setData(goods);
                    }

                }else{
                    // A null body here covers non-success responses, whose error JSON is read as
                    // ReqErr. Only its message is shown, and the raw text is logged. A body that is
                    // not JSON (a gateway's HTML page) shows and logs nothing.
                    try {
                        String error = response.errorBody().string();
                        ReqErr reqErr = new Gson().fromJson(error, ReqErr.class);
                        ErrorReporter.getInstance().log(error);
                        if(null!=reqErr){
                            ToastUtils.show(reqErr.getMsg());
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                hideDialog();
            }

            @Override
            public void onFailure(Call<GoodListResp> call, Throwable t) {
                hideDialog();
                // A failed load-more asks for the same page again next time.
                if(page>1)page--;
                ToastUtils.show(t.getLocalizedMessage());
                ErrorReporter.getInstance().report(t.getLocalizedMessage() + "", getContext());
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getContext(), GoodDetailActivity.class);
        // The id is turned into a string because GoodDetailActivity reads good_id with
        // getStringExtra.
        intent.putExtra("good_id", ""+((GoodListResp.DataBean.ListBean) goodAdapter.getItem(position)).getId());
        getContext().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_test_hint:
            case R.id.line_1:
                // This list finishes before search opens, so going back from search does not
                // return here.
                finish();
                startActivity(SearchActivity.class);
                break;
            case R.id.tuijian:
                recommendUnderline.setVisibility(View.VISIBLE);
                salesUnderline.setVisibility(View.GONE);
                priceUnderline.setVisibility(View.GONE);
                salesIcon.setImageDrawable(getDrawable(R.drawable.arrow_default));
                priceIcon.setImageDrawable(getDrawable(R.drawable.arrow_default));

                // The arrow reflects the order about to be sent. On the first tap the flag is
                // false, so the down arrow is drawn and the flip then sends desc. The next tap
                // draws the up arrow and sends asc.
                if(recommendAsc){
                    recommendIcon.setImageDrawable(getDrawable(R.drawable.arrow_up));
                }else{
                    recommendIcon.setImageDrawable(getDrawable(R.drawable.arrow_down));
                }
                sortType = 0;
                recommendAsc = !recommendAsc;
                if(recommendAsc){
                    sortOrder = "desc";
                }else{
                    sortOrder = "asc";
                }

                resetAndLoad();
                break;
            case R.id.xiaoliang:
                recommendUnderline.setVisibility(View.GONE);
                salesUnderline.setVisibility(View.VISIBLE);
                priceUnderline.setVisibility(View.GONE);
                recommendIcon.setImageDrawable(getDrawable(R.drawable.arrow_default));
                priceIcon.setImageDrawable(getDrawable(R.drawable.arrow_default));

                if(salesAsc){
                    salesIcon.setImageDrawable(getDrawable(R.drawable.arrow_up));
                }else{
                    salesIcon.setImageDrawable(getDrawable(R.drawable.arrow_down));
                }
                sortType = 1;
                salesAsc = !salesAsc;
                if(salesAsc){
                    sortOrder = "desc";
                }else{
                    sortOrder = "asc";
                }
                resetAndLoad();
                break;
            case R.id.price:
                recommendUnderline.setVisibility(View.GONE);
                salesUnderline.setVisibility(View.GONE);
                priceUnderline.setVisibility(View.VISIBLE);
                salesIcon.setImageDrawable(getDrawable(R.drawable.arrow_default));
                recommendIcon.setImageDrawable(getDrawable(R.drawable.arrow_default));

                if(priceAsc){
                    priceIcon.setImageDrawable(getDrawable(R.drawable.arrow_up));
                }else{
                    priceIcon.setImageDrawable(getDrawable(R.drawable.arrow_down));
                }
                sortType = 2;
                priceAsc = !priceAsc;
                if(priceAsc){
                    sortOrder = "desc";
                }else{
                    sortOrder = "asc";
                }
                resetAndLoad();

                break;
            default:
                break;
        }
    }
}
