package app.community;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.community.PublishActivity;

import app.util.ErrorReporter;

/**
 * Handles the publish result: the server message is shown whenever a body arrives, and the screen
 * closes only when the code is 1.
 */
public class PublishResultCallback implements h.d_2<ReqErr> {
    public final PublishActivity activity;

    public PublishResultCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(h.b<ReqErr> call, h.n<ReqErr> response) {
        ReqErr resp = response.b;
        // A missing body leaves the screen open with no message.
        if(resp != null){
            d.j.f.i.a(resp.getMsg());
            if(resp.getCode() == 1){
                activity.finish();
            }
        }
        return;


    }

    @Override
    public void onFailure(h.b<ReqErr> call, Throwable t) {
        d.j.f.i.a(this.activity.getResources().getString(R.string.request_fail));
        ErrorReporter.getInstance().log(activity.getContext(), t.getMessage() + "");
    }
}
