/*
 * Handles the server reply to deleting one row of a WorksFragment list. On a reply with code 1 it
 * removes that row from the adapter's items only and redraws the rows after it. Every reply or
 * failure hides the loading indicator, and a failure also toasts and logs the error.
 */
package app.ui.fragment;

import com.ralmetra.xper3.model.ReqErr;

import app.util.ErrorReporter;
import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//删除成功后从列表移除对应条目
public class DeleteWorkCallback implements Callback<ReqErr> {
    public final WorksFragment fragment;
    /**
     * Index of the row when the request was made, used unchanged in the reply.
     */
    public final int position;

    public DeleteWorkCallback(WorksFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        final ReqErr body = response.body();
        // A null body or a code other than 1 keeps the row.
        if (body != null && body.getCode() == 1) {
            // The fragment's myArticles list is left as is here; only the adapter's items change.
            fragment.listAdapter.items.remove(position);
            fragment.listAdapter.notifyItemRemoved(position);
            // the rows below take new positions
            fragment.listAdapter.notifyItemRangeChanged(position, fragment.listAdapter.items.size() - position);
        }
        // Runs whether or not the delete succeeded.
        fragment.hideLoading();
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        fragment.hideLoading();
        ToastUtils.show(t.getLocalizedMessage());
        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), fragment.getContext());
    }
}
