/*
 * Shows the shopping cart: loadCartData fetches a page of goods from CartApi, buildCartItems turns
 * every page loaded so far into one group header followed by goods rows, and a new GoodsAdapter is
 * attached for that list. The adapter's check listener calls refreshTotals, which recounts the
 * checked rows and rewrites the total price, the pay button and the select-all box.
 * Pull-to-refresh and onResume reload from page 1, and load-more asks for the next page. The title
 * bar's right button toggles manageMode, which decides whether the pay button deletes the checked
 * items or opens order creation with their ids.
 */
package app.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.demo.ui.activity.HomeActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.CardResp;
import com.ralmetra.xper3.model.GoodsBean;
import com.ralmetra.xper3.model.ShopBean;
import com.ralmetra.xper3.ui.act.buy.OrderCreateActivity;
import com.ocnyang.cartlayout.RecyclerViewWithContextMenu;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.adapter.GoodsAdapter;
import app.api.CartApi;
import app.base.BaseFragment;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ocnyang.cartlayout.bean.CartItemBean;
import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;

public class CartFragment extends BaseFragment<HomeActivity> implements View.OnClickListener {
    public RecyclerView recyclerView;
    public CheckBox selectAllBox;
    public TextView totalPriceText;
    public Button payButton;
    public GoodsAdapter adapter;
    public ArrayList<CartItemBean> cartItems;
    /**
     * Filled by refreshTotals with the checked goods rows; the pay button reads it only when
     * checkedCount is non-zero, which means refreshTotals has already run.
     */
    public List<ICartItem> checkedItems;
    /**
     * Raw goods from every page loaded since the last reset to page 1; loadCartData appends to it
     * and buildCartItems reads it.
     */
    public List<CardResp.DataBean.ListBean> listData;
    /**
     * When true, the pay button deletes the checked items instead of opening order creation.
     */
    public boolean manageMode;
    public int checkedCount;
    public int goodsCount;
    /**
     * Sum of price times amount over the checked goods, recomputed from zero by each refreshTotals
     * call.
     */
    public double totalPrice;

    @Override
    public int getLayoutId() {
        return R.layout.frag_cart;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        selectAllBox = (CheckBox) findViewById(R.id.checkbox_all);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        payButton = (Button) findViewById(R.id.btn_go_to_pay);
        selectAllBox.setOnClickListener(this);
        payButton.setOnClickListener(this);
        // The labels show zero items and zero price until the first response runs refreshTotals.
        payButton.setText(getString(R.string.go_settle_X, 0));
        totalPriceText.setText(getString(R.string.rmb_X, 0.0));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The refresh layout is looked up among the host activity's views, not in this fragment's
        // layout, so the activity has to contain refreshLayout1111.
        RefreshLayout refreshLayout = (RefreshLayout) getActivity().findViewById(R.id.refreshLayout1111);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        refreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        refreshLayout.setRefreshFooter(classicsFooter);//添加footer
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            loadCartData();

            // The header is closed after a fixed 1000 ms delay, whether or not the request has
            // answered by then; the footer below works the same way.
            layout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page number is raised before the request, and onFailure lowers it again.
            page++;
            loadCartData();
            layout.finishLoadMore(1000);
        });
        getTitleBar().setRightTitle(getString(R.string.manager));
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View titleBar) {
                // Clicks on the title and on the left button only send a report string and change
                // no state.
                ErrorReporter.getInstance().report("public void onTitleClick(");
            }

            @Override
            public void onRightClick(View titleBar) {
                // The title text is picked from the old manageMode, and then the XOR flips the
                // flag inside the call. Starting from false, the title becomes finish, manageMode
                // becomes true and the button reads delete_X with checkedCount.
                getTitleBar().setRightTitle(getString(manageMode ? R.string.manager : R.string.finish));
                payButton.setText(getString((manageMode ^= true) ? R.string.delete_X : R.string.go_settle_X, checkedCount));
            }

            @Override
            public void onLeftClick(View titleBar) {
                ErrorReporter.getInstance().report("public void onLeftClick(");
            }
        });
    }

    /**
     * Returns null, leaving cartItems untouched, when no goods are loaded. Otherwise it replaces
     * cartItems with a fresh list. The outer loop runs once with i = 0, so there is one ShopBean
     * header, unchecked because i == 1 never holds, followed by one GoodsBean per listData entry
     * with groupId 0. For 3 goods the result has 4 rows: the header at index 0 and the goods at 1
     * to 3.
     */
    public static List buildCartItems(CartFragment cartFragment) {
        if (cartFragment.listData == null || cartFragment.listData.size() < 1) {
            return null;
        }
        cartFragment.cartItems = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            ShopBean item = new ShopBean();
            item.setItemType(ICartItem.TYPE_GROUP);
            item.setChecked(i == 1);
            cartFragment.cartItems.add(item);
            List<CardResp.DataBean.ListBean> goodsList = cartFragment.listData;
            for (int j = 0, size = goodsList.size(); j < size; j++) {
                CardResp.DataBean.ListBean goods = goodsList.get(j);
                GoodsBean goodsItem = new GoodsBean();
                goodsItem.setGoods_name(goods.getTitle());
                goodsItem.setImgUrl(goods.getThumbnail());
                goodsItem.setItemType(ICartItem.TYPE_CHILD);
                goodsItem.setItemId(goods.getId());
                // The selling price is boxed into a Double for the bean; goods_amount below is the
                // quantity that refreshTotals multiplies it by.
                goodsItem.setGoods_price(new Double(goods.getSelling_price()));
                goodsItem.setGroupId(i);
                goodsItem.setType(goods.getSpec_key_name());
                goodsItem.setGoods_amount(goods.getGoods_num());
                cartFragment.cartItems.add(goodsItem);
            }
        }
        return cartFragment.cartItems;
    }

    @Override
    public void initData() {
    }


    public final void loadCartData() {
        // A reset on page 1 makes a reload replace the earlier goods; on later pages the new goods
        // join those already held.
        if (page == 1 || listData == null) {
            listData = new ArrayList<>();
        }
        ApiClient.enqueue(ApiClient.create(getActivity().getApplication(), CartApi.class).getCartList(page, pageSize, 1),
                new Callback<CardResp>() {
                    @Override
                    public void onResponse(Call<CardResp> call, Response<CardResp> response) {
                        CardResp cartResp = response.body();
                        if (cartResp != null && cartResp.getData() != null) {
                            List<CardResp.DataBean.ListBean> goodsList = cartResp.getData().getList();
                            listData.addAll(goodsList);
                            // Each response builds a new adapter over every loaded page, so
                            // earlier pages stay in the list after load-more.
                            adapter = new GoodsAdapter(attachActivity, buildCartItems(CartFragment.this));
                            // The listener is set before the adapter is attached, and every check
                            // change is routed into refreshTotals.
                            adapter.onCheckChangeListener = new CartOnCheckChangeListener(recyclerView, adapter) {
                                @Override
                                public void onCalculateChanged(ICartItem item) {
                                    refreshTotals();
                                }

                            };
                            // Called once directly so that the totals match the new list before
                            // any user action.
                            adapter.onCheckChangeListener.onCalculateChanged(null);
                            // Any page with data attaches the new adapter to the RecyclerView.
                            // An empty list keeps the old adapter; the list is hidden below.
                            if (listData.size() > 0) {
                                recyclerView.setAdapter(adapter);
                            } else {
                                buildCartItems(CartFragment.this);
                                adapter.notifyDataSetChanged();
                            }
                            if (listData.size() < 1 && adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // An empty cart hides the list but keeps its space, because INVISIBLE
                            // is used rather than GONE.
                            recyclerView.setVisibility(listData.size() < 1 ? View.INVISIBLE : View.VISIBLE);
                            // Index 1 is the first goods row after the header, so every successful
                            // load with goods leaves that row checked with the totals recomputed.
                            // For goods priced 10 and 20 with amount 1 each, the total becomes 10
                            // and the select-all box is cleared.
                            if (adapter.data != null && adapter.data.size() >= 2) {
                                adapter.data.get(1).setChecked(true);
                                refreshTotals();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CardResp> call, Throwable t) {
                        // A failed load-more asks for the same page again next time.
                        if(page>1)page--;
                        // The toast reads resources from the fragment, so the fragment has to
                        // still be attached when the failure arrives.
                        ToastUtils.show(getResources().getString(R.string.request_fail));
                    }
                });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu,
                                    View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getActivity().getMenuInflater();
        // The menu is inflated with the host activity's inflater; the chosen item is handled in
        // onContextItemSelected.
        inflater.inflate(R.menu.main_contextmenu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position comes from the RecyclerViewWithContextMenu info; without it, or with
        // NO_POSITION, nothing is removed and the call falls through to super.
        RecyclerViewWithContextMenu.RecyclerViewContextInfo menuInfo = (RecyclerViewWithContextMenu.RecyclerViewContextInfo) item
                .getMenuInfo();
        Log.d("ContentMenu", "onCreateContextMenu position = " + (menuInfo != null ?
                menuInfo.position : RecyclerView.NO_POSITION));
        if (menuInfo != null && menuInfo.position != RecyclerView.NO_POSITION) {
            if (item.getItemId() == R.id.action_delete) {
                GoodsAdapter goodsAdapter = adapter;
                int position = menuInfo.position;
                List<ICartItem> items = goodsAdapter.data;
                // A goods row is its group's only child when the row above it is a header and the
                // row is either last or followed by another header; in that case the header is
                // removed too. With data [header, A], deleting position 1 finds a header at 0 and
                // position + 1 == 2 == size, so both rows are removed.
                boolean removeGroupCategory = false;
                if (ICartItem.TYPE_GROUP == items.get(position - 1).getItemType()) {
                    if (position + 1 == goodsAdapter.data.size() || ICartItem.TYPE_GROUP == goodsAdapter.data.get(position + 1).getItemType()) {
                        removeGroupCategory = true;
                    }
                }
                if (goodsAdapter.data.get(position).isChecked()) {
                    // The child is removed first; the header at position - 1 keeps its index
                    // because it comes before the removed row.
                    goodsAdapter.data.remove(position);
                    goodsAdapter.notifyItemRemoved(position);
                    goodsAdapter.notifyItemRangeChanged(position, goodsAdapter.data.size());
                    if (removeGroupCategory) {
                        goodsAdapter.data.remove(position - 1);
                        goodsAdapter.notifyItemRemoved(position - 1);
                        goodsAdapter.notifyItemRangeChanged(position - 1, goodsAdapter.data.size());
                    }
                    CartOnCheckChangeListener cl = goodsAdapter.onCheckChangeListener;
                    if (null != cl) {
                        // A checked row counted toward the totals, so they are recomputed after
                        // the removal.
                        cl.onCalculateChanged(null);
                    }
                } else {
                    // For an unchecked row that leaves its header in place, the listener's
                    // onCheckedChanged is called with true for that row before the row is removed.
                    if (!removeGroupCategory) {
                        CartOnCheckChangeListener cl = goodsAdapter.onCheckChangeListener;
                        if (null != cl) {
                            cl.onCheckedChanged(goodsAdapter.data, position, true, goodsAdapter.data.get(position).getItemType());
                        }
                    }
                    // Removal here changes only adapter.data; this method makes no CartApi call.
                    goodsAdapter.data.remove(position);
                    goodsAdapter.notifyItemRemoved(position);
                    goodsAdapter.notifyItemRangeChanged(position, goodsAdapter.data.size());
                    if (removeGroupCategory) {
                        goodsAdapter.data.remove(position - 1);
                        goodsAdapter.notifyItemRemoved(position - 1);
                        goodsAdapter.notifyItemRangeChanged(position - 1, goodsAdapter.data.size());
                    }
                }
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        String goodslist = "";
        switch (view.getId()) {
            case R.id.checkbox_all:
                // Select-all sets every row, headers included, to the box's new state, and it
                // redraws and recalculates only when at least one row changed.
                if (adapter != null && listData.size() > 0) {
                    GoodsAdapter goodsAdapter = adapter;
                    boolean checked = ((CheckBox) view).isChecked();
                    boolean noChangeCheck = true;
                    for (int i = 0; i < goodsAdapter.data.size(); i++) {
                        if (goodsAdapter.data.get(i).isChecked() != checked) {
                            goodsAdapter.data.get(i).setChecked(checked);
                            noChangeCheck = false;
                        }
                    }
                    if (!noChangeCheck) {
                        goodsAdapter.notifyDataSetChanged();
                        CartOnCheckChangeListener cl = goodsAdapter.onCheckChangeListener;
                        if (null != cl) {
                            cl.onCalculateChanged(null);
                        }
                    }
                }
                return;
            case R.id.btn_go_to_pay:
                if (manageMode) {
                    if (checkedCount != 0) {
                        // Delete mode appends a comma after every id, so ids 5 and 9 give "5,9,"
                        // for deleteCartItems; CartDeleteCallback receives the result.
                        for (ICartItem entry : checkedItems) {
                            goodslist = goodslist + entry.getItemId() + ",";
                        }
                        ApiClient.create(getActivity().getApplication(), CartApi.class).deleteCartItems(goodslist).
                                enqueue(new CartDeleteCallback(this));
                    }
                } else if (checkedCount != 0) {
                    // Checkout joins the ids without a trailing comma, so 5 and 9 give "5,9",
                    // which is sent as the CartIds extra with goodlist set to true.
                    for (int i = 0, size = checkedItems.size(); i < size; i++) {
                        goodslist = goodslist + checkedItems.get(i).getItemId();
                        if (i < size - 1) {
                            goodslist = goodslist + ",";
                        }
                    }
                    ErrorReporter.getInstance().report(goodslist + "选中要付款的");
                    Intent intent = new Intent(getContext(), OrderCreateActivity.class);
                    intent.putExtra("CartIds", goodslist);
                    intent.putExtra("goodlist", true);
                    startActivity(intent);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Requires adapter to be set, since it reads adapter.data; each call rebuilds checkedItems and
     * every counter from scratch.
     */
    public void refreshTotals() {
        checkedItems = new ArrayList<>();
        checkedCount = 0;
        goodsCount = 0;
        totalPrice = 0.0d;
        int guideCount = 0;
        if (adapter.data != null) {
            for (ICartItem entry : adapter.data) {
                if (entry.getItemType() == ICartItem.TYPE_CHILD) {
                    goodsCount++;
                    if (entry.isChecked()) {
                        checkedItems.add(entry);
                        checkedCount++;
                        GoodsBean goods = (GoodsBean) entry;
                        // Each checked row adds price times amount: a price of 12.5 with amount 2
                        // adds 25.0.
                        totalPrice += goods.getGoods_price() * goods.getGoods_amount();
                    }
                } else {
                    // Every row that is not a goods row, such as the header, is counted as a guide
                    // row.
                    guideCount++;
                }
            }
        }
        payButton.setText(getString(manageMode ? R.string.delete_X : R.string.go_settle_X, checkedCount));
        totalPriceText.setText(getString(R.string.rmb_X, totalPrice));
        // The box is cleared unless every row is a header or a checked goods row, and it is set
        // when that holds with at least one row checked. For a header plus 3 goods with 2 checked,
        // 2 + 1 != 4, so the box is cleared; with all 3 checked, 3 + 1 == 4, so it is set.
        if (selectAllBox.isChecked() && (checkedCount == 0 || checkedCount + guideCount != adapter.data.size())) {
            selectAllBox.setChecked(false);
        }
        if (checkedCount != 0 && !selectAllBox.isChecked() && checkedCount + guideCount == adapter.data.size()) {
            selectAllBox.setChecked(true);
        }
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }


    /**
     * Every resume reloads from page 1, so a page loaded before is not appended a second time.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadCartData();
    }
}
