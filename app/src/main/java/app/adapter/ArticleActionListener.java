/*
 * Deletes the work at a fixed list position when its action view is tapped. The adapter's callback
 * leads to the owning WorksFragment, whose listAdapter items supply the record id, and the
 * fragment's mode picks which delete request is sent. The request runs asynchronously through
 * Retrofit's enqueue, and the delete callback receives the same position so it can update the
 * fragment when the server answers.
 */
package app.adapter;

import android.view.View;

import com.ralmetra.xper3.model.MyArticleResp;
import com.ralmetra.xper3.model.ReqErr;

import app.api.FindApi;
import app.misc.ApiClient;
import app.ui.fragment.DeleteArticleCallback;
import app.ui.fragment.DeleteWorkCallback;
import app.ui.fragment.WorksFragment;

import retrofit2.Call;
import retrofit2.Callback;

public class ArticleActionListener implements View.OnClickListener {

    public final GoodsListAdapter owner;
    /**
     * Captured when the listener is built, so it must still match the item's index in
     * fragment.listAdapter.items at click time; the same value is handed to the delete callback.
     */
    public final int position;

    public ArticleActionListener(GoodsListAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        GoodsListAdapter.Callback callback = owner.callback;
        if (callback != null) {
            // Assumes the callback is a WorksFragment.ListCallback; any other Callback
            // implementation makes this cast throw ClassCastException.
            WorksFragment fragment = ((WorksFragment.ListCallback) callback).getFragment();
            // Acts only when type is zero or negative.
            if (fragment.type <= 0) {
                int id = ((MyArticleResp.DataBean.ListBean) fragment.listAdapter.items.get(position)).getId();
                fragment.showLoading();
                int type = fragment.mode;
                Call<ReqErr> call;
                Callback<ReqErr> requestCallback;
                // type 为 1、3 与 2 时调用不同接口，其余不处理
                if (type != 1 && type != 3) {
                    if (type != 2) {
                        return;
                    }
                    call = ApiClient.create(fragment.getActivity().getApplication(), FindApi.class).deleteDesignerWork(id);
                    requestCallback = new DeleteWorkCallback(fragment, position);
                } else {
                    call = ApiClient.create(fragment.getActivity().getApplication(), FindApi.class).deleteArticle(id);
                    requestCallback = new DeleteArticleCallback(fragment, position);
                }
                call.enqueue(requestCallback);
            }
        }
    }
}
