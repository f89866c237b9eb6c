/*
 * Retrofit callback that turns request results into toasts. A failed call shows the request_fail
 * text from the owning adapter's context, and a body whose code is not 1 shows its own message.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.hjq.toast.ToastUtils;

public class ReqErrCallback implements Callback<ReqErr> {

    public final GoodsAdapter owner;

    public ReqErrCallback(@NonNull GoodsAdapter goodsAdapter) {
        owner = goodsAdapter;
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(owner.context.getResources().getString(R.string.request_fail));
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        final ReqErr resp = response.body();
        // A missing body, or a code of 1, shows nothing.
        if(resp != null && resp.getCode() != 1) {
            // 错误信息处理
            ToastUtils.show(resp.getMsg());
        }
    }
}
