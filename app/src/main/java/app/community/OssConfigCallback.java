/*
 * Sets up PublishActivity's OSS client from the storage config the server returns. The config is
 * stored on the activity, and mediaKey is built from the bucket name and endpoint. An OSSClient is
 * then created from the config's STS temporary credentials and a client configuration with
 * timeout, concurrency and retry limits. A missing body or missing data returns early and leaves
 * any earlier config, mediaKey and client as they were.
 */
package app.community;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.AliOssConfigResp;
import com.ralmetra.xper3.ui.act.community.PublishActivity;

import app.util.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.hjq.toast.ToastUtils;

public class OssConfigCallback implements Callback<AliOssConfigResp> {
    public final PublishActivity activity;

    public OssConfigCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AliOssConfigResp> call, Response<AliOssConfigResp> response) {

            AliOssConfigResp configResp = response.body();
            if(configResp == null || configResp.getData() == null){
                return;
            }
            activity.ossConfig = configResp.getData();
            // mediaKey is the https scheme followed by bucket, a dot and endpoint; a bucket b with
            // endpoint e gives the host part b.e. OssCompletedCallback later prefixes uploaded
            // video keys with this value.
            activity.mediaKey = new StringBuilder("https://").append(activity.ossConfig.getBucketName()).append(".").append(activity.ossConfig.getEndpoint()).toString();

            // The access key id, secret and security token are used together as one STS
            // credential, and all three come from the same config reply.
            OSSCredentialProvider credentialProvider =
                    new OSSStsTokenCredentialProvider(
                            activity.ossConfig.getAccessKeyID(),
                            activity.ossConfig.getAccessKeySecret(), activity.ossConfig.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            // The timeouts are in milliseconds, so 15 * 1000 means 15 seconds both for connecting
            // and for socket reads.
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            // The client uses the activity as its context and the endpoint from the same config
            // that built mediaKey.
            activity.ossClient = new OSSClient(activity.getActivity(), activity.ossConfig.getEndpoint(), credentialProvider, conf);
            if(activity.ossClient == null) {
                ToastUtils.show("云储初始化失败，本次您将无法上传视频");
                ErrorReporter.getInstance().log(new StringBuilder("阿里云OSS存储初始化失败").append(activity.mediaKey).toString());
                return;
            }

    }

    @Override
    public void onFailure(Call<AliOssConfigResp> call, Throwable t) {
        // A failed config request shows the request_fail toast and leaves activity.ossClient as it
        // was.
        ToastUtils.show(this.activity.getResources().getString(R.string.request_fail));
        ErrorReporter.getInstance().log(activity.getContext(), t.getMessage() + "");
    }
}
