/*
 * Receives the result of an OSS put-object upload for PublishActivity. On success it closes the
 * dialog and prefixes activity.videoKey with activity.mediaKey to form the full object address;
 * OssConfigCallback builds mediaKey from the bucket name and endpoint. On failure it closes the
 * dialog and logs the client-side and service-side error details separately.
 */
package app.community;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ralmetra.xper3.ui.act.community.PublishActivity;

import app.util.ErrorReporter;

public class OssCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final PublishActivity activity;

    public OssCompletedCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {

        activity.hideDialog();
        // This must run only once per upload, because each call adds the mediaKey prefix to
        // videoKey again.
        activity.videoKey = activity.mediaKey+"/"+activity.videoKey;
        // The log tag is read from the second frame of a fresh stack trace, which is the caller's
        // position. The server callback body and the new key are logged together.
        ErrorReporter.withTag(new Throwable().getStackTrace()[1].getLineNumber() + "").log(result.getServerCallbackReturnBody()+","+activity.videoKey);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        activity.hideDialog();

        // Each exception is checked on its own, because either one or both may be null here.
        if (clientException != null) {
            // 本地异常如网络异常等
            ErrorReporter.getInstance().log(activity.getActivity(), clientException.getLocalizedMessage());
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            // 服务异常
            Log.e(ErrorReporter.getInstance().tag, serviceException.getErrorCode());
            Log.e(ErrorReporter.getInstance().tag, serviceException.getRequestId());
            Log.e(ErrorReporter.getInstance().tag, serviceException.getHostId());
            Log.e(ErrorReporter.getInstance().tag, serviceException.getRawMessage());
        }
    }
}
