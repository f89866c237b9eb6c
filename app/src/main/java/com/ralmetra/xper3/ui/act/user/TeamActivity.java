/*
 * Shows the current user's team. getMyTeam fills the summary counts and the superior's name, phone
 * and avatar, while getTeamUsers pages through the member list into TeamMemberAdapter. The two
 * loads share page, nextPage and teamUsers. onResume and pull-to-refresh reset page to 1 and the
 * list to empty before loading both, and load-more only advances page when the last reply reported
 * a next page. Each load opens the loading dialog before its request and hides it in both its
 * response and failure handlers.
 */
package com.ralmetra.xper3.ui.act.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.http.glide.GlideApp;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.MyTeamResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.model.TeamUsersResp;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.hjq.toast.ToastUtils;
import app.adapter.TeamMemberAdapter;
import app.api.PartnerApi;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends MyActivity {

    public WrapRecyclerView recyclerView;
    public TeamMemberAdapter adapter;
    public ImageView parentIcon;
    public TextView parentNick, parentTel;
    public TextView memberNum, vip39Value, vip0Value;
    /**
     * Holds member rows across pages. It is emptied on refresh and in onResume, then taken over by
     * page 1 and grown by each later page.
     */
    public List<TeamUsersResp.DataBean.ListBean> teamUsers;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    public void initView() {

        parentIcon = findViewById(R.id.parent_icon);
        parentNick = findViewById(R.id.parent_nick);
        parentTel = findViewById(R.id.parent_tel);
        memberNum = findViewById(R.id.member_num);
        vip39Value = findViewById(R.id.vip39_value);
        vip0Value = findViewById(R.id.vip0_value);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.wrapRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeamMemberAdapter(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more stays off while the list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // A refresh restarts from page 1 with an empty list and reloads both the summary and the
        // members.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            teamUsers = new ArrayList<>();
            loadMyTeam();
            loadTeamUsers();
            // Closes the header after 1000 ms whether or not the two requests have finished.
            refreshLayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // With no further page, page stays as it is and only a toast appears.
            if (nextPage) {
                page++;
                loadTeamUsers();
            } else {
                ToastUtils.show("");
            }
            refreshLayout.finishLoadMore(1000);
        });
    }

    public final void loadMyTeam() {
        showDialog();
        ApiClient.create(getActivity().getApplication(), PartnerApi.class)
                .getMyTeam(MyApplication.getToken())
                .enqueue(new Callback<MyTeamResp>() {
                    @Override
                    public void onResponse(Call<MyTeamResp> call, final Response<MyTeamResp> data) {
                        hideDialog();
                        // Retrofit gives a null body for an unsuccessful HTTP reply, so the error
                        // body is read and logged instead. Reading it may throw IOException and
                        // parsing may throw JsonSyntaxException, and both are caught.
                        if (data.body() == null) {
                            try {
                                String rspBody = data.errorBody().string();
                                ReqErr reqErr = new Gson().fromJson(rspBody, ReqErr.class);
                                ErrorReporter.getInstance().log(rspBody);
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        } else {
                            MyTeamResp teamResp = data.body();
                            MyTeamResp.DataBean dataBean = teamResp.getData();
                            // The counts are shown as text, e.g. 12 becomes "12".
                            memberNum.setText(dataBean.getTeam_coun() + "");
                            vip39Value.setText(dataBean.getTeam_39_count() + "");
                            vip0Value.setText(dataBean.getTeam_ordinary_count() + "");

                            parentNick.setText(dataBean.getSuperior().getRealname());
                            parentTel.setText(dataBean.getSuperior().getMobile());
                            // The avatar URL is trimmed before loading. If the load fails,
                            // default_avatar is shown, and either image is cropped to a circle.
                            GlideApp.with(getContext()).load(dataBean.getSuperior().getAvatar().trim())
                                    .error(getDrawable(R.drawable.default_avatar)).circleCrop().into(parentIcon);
                        }

                    }

                    /**
                     * 请求失败触发
                     */
                    @Override
                    public void onFailure(final Call<MyTeamResp> call, final Throwable t) {
                        hideDialog();
                        ErrorReporter.getInstance().log(getContext(), "1");
                    }
                });

    }

    public final void loadTeamUsers() {
        showDialog();
        // Creates a list only on page 1 when none exists; refresh and onResume already set an
        // empty one before calling.
        if (page == 1 && teamUsers == null) {
            teamUsers = new ArrayList<>();
        }
        ApiClient.create(getActivity().getApplication(), PartnerApi.class)
                .getTeamUsers(page, pageSize)
                .enqueue(new Callback<TeamUsersResp>() {
                    @Override
                    public void onResponse(Call<TeamUsersResp> call, final Response<TeamUsersResp> data) {
                        if (data.body() == null) {
                            try {
                                String rspBody = data.errorBody().string();
                                ReqErr reqErr = new Gson().fromJson(rspBody, ReqErr.class);
                                ErrorReporter.getInstance().log(rspBody);
                                // Unlike loadMyTeam, this handler also toasts the server message
                                // when the error body parses.
                                if (reqErr != null) {
                                    ToastUtils.show(reqErr.getMsg());
                                }
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        } else {
                            TeamUsersResp usersResp = data.body();
                            // Any other code leaves the list and nextPage unchanged.
                            if (usersResp.getCode() == 1) {//成功
                                List<TeamUsersResp.DataBean.ListBean> newTeams = data.body().getData().getList();
                                // A non-empty list means later pages append; an empty one is
                                // replaced by the reply's own list. E.g. page 1 with 10 rows makes
                                // teamUsers that list, and page 2 with 10 more grows it to 20.
                                if (teamUsers != null && teamUsers.size() > 0) {
                                    teamUsers.addAll(newTeams);
                                } else {
                                    teamUsers = newTeams;
                                }
                                // Read on every successful page, so load-more knows whether to
                                // request another.
                                nextPage = data.body().getData().isNextpage();
                                adapter.setData(teamUsers);
                            }
                        }
                        // Runs after either branch, so the dialog also closes on error bodies and
                        // on non-success codes.
                        hideDialog();
                    }

                    /**
                     * 请求失败触发
                     */
                    @Override
                    public void onFailure(final Call<TeamUsersResp> call, final Throwable t) {
                        hideDialog();
                        // A failed load-more asks for the same page again next time.
                        if (page > 1) page--;
                        ToastUtils.show(t.getLocalizedMessage());
                        ErrorReporter.getInstance().log(getContext(), "" + t.getLocalizedMessage());
                    }
                });
    }


    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with an empty list; onResume resets it again before the first load.
        teamUsers = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground restarts both loads from page 1, dropping rows loaded
        // earlier.
        page = 1;
        teamUsers = new ArrayList<>();
        loadMyTeam();
        loadTeamUsers();
    }

}
