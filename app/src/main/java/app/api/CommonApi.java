/*
 * Retrofit calls for app-wide services: the share QR code, the update check, server config lookup,
 * feedback and file upload. All of them send form fields except upload, which sends one multipart
 * part.
 */
package app.api;

import com.ralmetra.xper3.model.AppUpdateResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.model.SystemConfigResp;
import com.ralmetra.xper3.model.UploadResp;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CommonApi {

    @GET("/api/user/shareQr")
    Call<ReqErr> getShareQr();

    /**
     * version is an int, so the caller passes a numeric version code, not a version name.
     */
    @POST("api/Common/updateApp")
    @FormUrlEncoded
    Call<AppUpdateResp> checkAppUpdate(@Field(value = "version") int version,
                                       @Field(value = "terminal") int terminal);

    @POST("api/Common/config")
    @FormUrlEncoded
    Call<SystemConfigResp> getSystemConfig(@Field(value = "names") String names);


    @POST("/api/shop/index/feedback")
    @FormUrlEncoded
    Call<ReqErr> submitFeedback(@Field(value = "title") String title,
                                @Field(value = "content") String content,
                                @Field(value = "images") String imgs,
                                @Field(value = "mobile") String mobile);

    /**
     * The escaped quotes in the part name end up inside the part's Content-Disposition header and
     * add a filename attribute of test.png to every upload.
     */
    @POST("/api/common/upload")
    @Multipart
    Call<UploadResp> uploadFile(@Part("file\";filename=\"test.png") RequestBody body);
}
