/*
 * Loads pages of comments into CommentsActivity. On code 1 the returned list is appended to or
 * replaces activity.comments, nextPage is stored, and the whole list goes to the adapter. A null
 * body instead parses the error body as ReqErr to show its message. The dialog is hidden after
 * every reply and on failure, and a failed load rolls activity.page back by one.
 */
package app.buy.callback;

import com.ralmetra.xper3.model.CommentResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.CommentsActivity;

import app.util.ErrorReporter;

import common.helper.ErrorLogger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.List;
import com.hjq.toast.ToastUtils;

public class CommentsLoadCallback implements Callback<CommentResp> {

    public final CommentsActivity activity;

    public CommentsLoadCallback(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CommentResp> call, Response<CommentResp> response) {
        CommentResp resp = response.body();
        if (resp != null) {
            // A body whose code is not 1 is dropped without any message.
            if (resp.getCode() == 1) {
                List<CommentResp.DataBean.ListBean> comments = response.body().getData().getList();
                // Appends when rows already exist, otherwise replaces. Example: page 1 returns 10
                // rows, which become the list; page 2 returns 10 more and the list then holds 20.
                if (activity.comments != null && activity.comments.size() > 0) {
                    activity.comments.addAll(comments);
                } else {
                    activity.comments = comments;
                }
                // 记录是否有下一页
                activity.nextPage = response.body().getData().isNextpage();

                // 显示一次全部
                activity.adapter.setData(activity.comments);
            }
        } else {
            try {
                // With a null body, the text from errorBody() is parsed as ReqErr. A read failure
                // is only printed.
                String errStr = response.errorBody().string();
                ReqErr reqErr = new Gson().fromJson(errStr, ReqErr.class);
                // 输出错误消息
                ErrorReporter.getInstance().log(errStr);
                // Gson returns null for empty error text, so in that case nothing is shown.
                if (reqErr != null) {
                    ToastUtils.show(reqErr.getMsg());
                }
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        activity.hideDialog();
    }

    @Override
    public void onFailure(Call<CommentResp> call, Throwable t) {
        activity.hideDialog();
        // A failed load-more asks for the same page again next time.
        if (activity.page > 1) activity.page--;
        ToastUtils.show(t.getLocalizedMessage());
        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
