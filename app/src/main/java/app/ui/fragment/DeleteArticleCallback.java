/*
 * Handles the server reply to deleting one row of a WorksFragment list. On a reply with code 1 it
 * removes the row at the stored position from the adapter's items and from the fragment's
 * myArticles, then has the adapter redraw the rows after it. Any reply or failure hides the
 * fragment's loading indicator, and a failure also shows and logs the error.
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
public class DeleteArticleCallback implements Callback<ReqErr> {
    public final WorksFragment fragment;
    /**
     * Index of the row when the delete request was made; it is used unchanged when the reply
     * arrives.
     */
    public final int position;

    public DeleteArticleCallback(WorksFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        final ReqErr body = response.body();
        // Only code 1 counts as success; a null body or any other code leaves the list as it was.
        if (body != null && body.getCode() == 1) {
            fragment.listAdapter.items.remove(position);
            fragment.listAdapter.notifyItemRemoved(position);
            // the rows' taps read myArticles by position, and the rows below take new positions
            fragment.myArticles.remove(position);
            // Example: with 5 items, deleting position 1 leaves 4, so the range (1, 3) covers the
            // rows now at 1 to 3.
            fragment.listAdapter.notifyItemRangeChanged(position, fragment.listAdapter.items.size() - position);
        }
        // Runs for every reply, successful or not.
        fragment.hideLoading();
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        fragment.hideLoading();
        ToastUtils.show(t.getLocalizedMessage());
        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), fragment.getContext());
    }
}
