package app.adapter;

import androidx.annotation.NonNull;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;

import h.b;
import h.d_2;
import h.n;
import ui.ToastUtils;

public class ReqErrCallback implements d_2<ReqErr> {

    public final GoodsAdapter owner;

    public ReqErrCallback(@NonNull GoodsAdapter goodsAdapter) {
        owner = goodsAdapter;
    }

    @Override
    public void onFailure(b<ReqErr> call, Throwable t) {
        // Any call failure shows the same generic request-failed toast.
        ToastUtils.show(owner.b.getResources().getString(R.string.request_fail));
    }

    @Override
    public void onResponse(b<ReqErr> call, n<ReqErr> response) {
        final ReqErr resp = response.b;
        // Code 1 counts as success and shows nothing. A null result also shows nothing.
        if(resp != null && resp.getCode() != 1) {
            // 错误信息处理
            ToastUtils.show(resp.getMsg());
        }
    }
}
