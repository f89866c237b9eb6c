/*
 * Closes PublishActivity's loading dialog and shows an upload-complete toast once an OSS upload's
 * progress report reaches its total size.
 */
package app.community;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.ralmetra.xper3.ui.act.community.PublishActivity;
import com.hjq.toast.ToastUtils;

public class OssProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    public final PublishActivity activity;

    public OssProgressCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // The >= comparison means a report where currentSize equals totalSize counts as complete,
        // and a totalSize of 0 counts as complete on the first report.
        if(currentSize >= totalSize){
            activity.hideDialog();
            ToastUtils.show("上传完成");
        }


    }
}
