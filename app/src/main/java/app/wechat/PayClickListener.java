package app.wechat;

import android.view.View;

import com.ralmetra.xper3.wxapi.WXPayEntryActivity;

/**
 * A tap on WeChat Pay's result page (root_wx) closes it.
 */
public class PayClickListener implements View.OnClickListener {
    public final WXPayEntryActivity activity;

    public PayClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
