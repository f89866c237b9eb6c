package app.wechat;

import android.view.View;

import com.ralmetra.xper3.wxapi.WXEntryActivity;

/**
 * A tap on WeChat's result page (root_wx) closes it.
 */
public class WxClickListener implements View.OnClickListener {
    public final WXEntryActivity activity;

    public WxClickListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
