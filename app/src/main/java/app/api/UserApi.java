/*
 * Retrofit calls for accounts and the user centre: phone and WeChat login, registration and mobile
 * binding, SMS codes, password changes, profile updates, addresses, messages, follows, savings,
 * VIP data and the home page. Most methods post form fields, and a few reads use GET with query
 * strings. Registration and WeChat mobile binding send nearly the same profile fields; only
 * bindMobileWechat adds user_id and only register adds profession.
 */
package app.api;

import com.ralmetra.xper3.model.FollowResp;
import com.ralmetra.xper3.model.HomeBean;
import com.ralmetra.xper3.model.MessageResp;
import com.ralmetra.xper3.model.MoneySavedResp;
import com.ralmetra.xper3.model.MyAddressDetailResp;
import com.ralmetra.xper3.model.MyAddressListResp;
import com.ralmetra.xper3.model.PassChangeResp;
import com.ralmetra.xper3.model.RegResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.model.UserCenterResp;
import com.ralmetra.xper3.model.VipCenterResp;
import com.ralmetra.xper3.model.WeLoginResp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    @GET("api/shop/user/show")
    Call<UserCenterResp> getUserCenter();

    /**
     * Addresses are listed by POST to /api/shop/Useraddress/index, while getAddressDetail reads
     * one by GET with an int id.
     */
    @POST("/api/shop/Useraddress/index")
    @FormUrlEncoded
    Call<MyAddressListResp> getAddressList(@Field(value = "page") int page);

    /**
     * page, source and type are all ints and always go into the query string.
     */
    @GET("/api/shop/Message/index")
    Call<MessageResp> getMessages(@Query("page") int page,
                                  @Query("source") int source,
                                  @Query("type") int type);

    @POST("/api/user/bidwxlogo")
    @FormUrlEncoded
    Call<ReqErr> bindWechatLogo(@Field(value = "code") String code);

    /**
     * eventType is posted under the key event. The verification value is posted as captcha in
     * resetPassword but as code in register, updateMobile and bindMobileWechat.
     */
    @POST("/api/sms/send")
    @FormUrlEncoded
    Call<ReqErr> sendSms(@Field(value = "mobile") String mobile,
                         @Field(value = "event") String eventType);

    @POST("api/User/resetpwd/")
    @FormUrlEncoded
    Call<ReqErr> resetPassword(@Field(value = "mobile") String mobile,
                               @Field(value = "captcha") String code,
                               @Field(value = "newpassword") String newPwd);

    /**
     * gender is an int and always posted. Every other field is a String and is left out of the
     * form when null, so a null field never appears in the request.
     */
    @POST("/api/shop/user/update")
    @FormUrlEncoded
    Call<ReqErr> updateProfile(@Field(value = "avatar") String avatar,
                               @Field(value = "nickname") String nickName,
                               @Field(value = "birthday") String birthday,
                               @Field(value = "gender") int gender,
                               @Field(value = "email") String mailbox,
                               @Field(value = "profession") String profession,
                               @Field(value = "body_height") String body_height,
                               @Field(value = "body_weight") String body_weight,
                               @Field(value = "body_measurements") String body_measurements,
                               @Field(value = "like_color") String like_color);

    /**
     * gender is a String here but an int in updateProfile, nickName is posted under realname, and
     * mailbox is posted under email.
     */
    @POST("/api/User/register")
    @FormUrlEncoded
    Call<RegResp> register(@Field(value = "mobile") String mobile,
                           @Field(value = "code") String code,
                           @Field(value = "password") String pwd,
                           @Field(value = "realname") String nickName,
                           @Field(value = "gender") String gender,
                           @Field(value = "birthday") String birthday,
                           @Field(value = "body_height") String body_height,
                           @Field(value = "body_weight") String body_weight,
                           @Field(value = "body_measurements") String body_measurements,
                           @Field(value = "like_color") String like_color,
                           @Field(value = "id_number") String id_number,
                           @Field(value = "email") String mailbox,
                           @Field(value = "extension") String extension,
                           @Field(value = "profession") String profession);

    /**
     * Paged by one int page field posted in the form, not in the query string as getMessages does.
     */
    @POST("/api/shop/user/saveLog")
    @FormUrlEncoded
    Call<MoneySavedResp> getSavingLog(@Field(value = "page") int page);

    /**
     * token is posted as an ordinary form field, and a null token is left out of the body.
     */
    @POST("api/shop/Index/index")
    @FormUrlEncoded
    Call<HomeBean> getHome(@Field(value = "token") String token);

    @POST("/api/shop/user/updatemobile")
    @FormUrlEncoded
    Call<ReqErr> updateMobile(@Field(value = "mobile") String mobile,
                              @Field(value = "code") String code);

    @POST("/api/user/changepwd")
    @FormUrlEncoded
    Call<PassChangeResp> changePassword(@Field(value = "oldpassword") String oldPass,
                                        @Field(value = "newpassword") String newPass,
                                        @Field(value = "renewpassword") String reNewPass);

    /**
     * Shares WeLoginResp with loginWechat, and user_id is a String that is dropped when null.
     */
    @POST("/api/user/wxmobile")
    @FormUrlEncoded
    Call<WeLoginResp> bindMobileWechat(@Field(value = "user_id") String user_id,
                                       @Field(value = "mobile") String mobile,
                                       @Field(value = "code") String code,
                                       @Field(value = "password") String pwd,
                                       @Field(value = "realname") String nickName,
                                       @Field(value = "gender") String gender,
                                       @Field(value = "birthday") String birthday,
                                       @Field(value = "body_height") String body_height,
                                       @Field(value = "body_weight") String body_weight,
                                       @Field(value = "body_measurements") String body_measurements,
                                       @Field(value = "like_color") String like_color,
                                       @Field(value = "id_number") String id_number,
                                       @Field(value = "email") String mailbox,
                                       @Field(value = "extension") String extension);

    /**
     * id is an int in the query string, while deleting and saving addresses go through OrderApi
     * with String ids.
     */
    @GET("/api/shop/Useraddress/show")
    Call<MyAddressDetailResp> getAddressDetail(@Query("id") int id);

    @POST("/api/user/wxlogin")
    @FormUrlEncoded
    Call<WeLoginResp> loginWechat(@Field(value = "code") String code);

    /**
     * account and password go in a form body, not the query string, and the reply shares RegResp
     * with register.
     */
    @POST("/api/User/login")
    @FormUrlEncoded
    Call<RegResp> login(@Field(value = "account") String account,
                        @Field(value = "password") String password);

    /**
     * Posted under /api/Find, next to the FindApi paths, and paged by an int page.
     */
    @POST("/api/Find/findFollow")
    @FormUrlEncoded
    Call<FollowResp> getFollowList(@Field(value = "page") int page);

    @POST(" api/shop/user/upgrade")
    @FormUrlEncoded
    Call<VipCenterResp> getVipCenter(@Field(value = "page") int page);

}
