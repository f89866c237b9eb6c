/*
 * Handles the server's reply to a like request for one article row. When there is a body with
 * data, it asks the listener fragment to refresh its articles and sets the row's star from the
 * returned value. When there is no body, it reads the error text and passes it to ErrorReporter. A
 * network failure is reported through ErrorReporter with the adapter's context.
 */
package app.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;

import app.ui.fragment.VlogListFragment;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * Callback for a like to an article; updates the article's like status indicator.
 */
public class LikeCallback implements Callback<ReqErr> {
    public final ArticleListAdapter.ArticleListHolder holder;

    public LikeCallback(ArticleListAdapter.ArticleListHolder _holder) {
        super();
        holder = _holder;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        // Retrofit leaves the body null for an unsuccessful response and puts the payload in
        // errorBody instead.
        if (response.body() == null) {
            try {
                String text = response.errorBody().string();
                // If the error text is not JSON, parsing throws JsonSyntaxException. That
                // exception and an IOException from reading the body are both only printed, and
                // handleError is skipped.
                ReqErr rc = new Gson().fromJson(text, ReqErr.class);
                ErrorReporter.getInstance().handleError(text);
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            String data = response.body().getData();
            // With null data, neither the list nor the star changes.
            if (data != null) {
                ((VlogListFragment)holder.adapter.listener).refreshArticles();
                // "1" selects faxian_dianzan1, matching is_fabulous 1 in the adapter. Any other
                // non-null string, such as "0", selects faxian_dianzan2.
                if (data.equals("1")) {
                    holder.starIv.setImageDrawable(holder.adapter.getDrawable(R.drawable.faxian_dianzan1));
                }
                else {
                    holder.starIv.setImageDrawable(holder.adapter.getDrawable(R.drawable.faxian_dianzan2));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ErrorReporter.getInstance().report(holder.adapter.getContext(), "1");
    }
}
