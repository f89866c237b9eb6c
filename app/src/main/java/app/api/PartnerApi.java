package app.api;

import com.ralmetra.xper3.model.GoodOfDesignResp;
import com.ralmetra.xper3.model.GradeReqSubmitResp;
import com.ralmetra.xper3.model.GroupRequestResp;
import com.ralmetra.xper3.model.MyTeamResp;
import com.ralmetra.xper3.model.PartnerLevelResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.model.TeamUsersResp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PartnerApi {

    @GET("api/shop/Partner/isApply")
    Call<GroupRequestResp> getPartnerApplyStatus();

    /**
     * page and pagesize are ints and always appear in the query.
     */
    @GET("/api/shop/user/teamsList")
    Call<TeamUsersResp> getTeamUsers(@Query("page") int page,
                                     @Query("pagesize") int pagesize);

    /**
     * The token is sent as an explicit form field.
     */
    @POST("/api/shop/user/teams")
    @FormUrlEncoded
    Call<MyTeamResp> getMyTeam(@Field("token") String token);

    /**
     * The form fields are the same as applyPartner, and only the path differs. Email goes out as
     * mailbox here, while UserApi sends email.
     */
    @POST("api/shop/Designer/apply")
    @FormUrlEncoded
    Call<GradeReqSubmitResp> applyDesigner(@Field(value = "realname") String userName,
                                           @Field(value = "gender") int gender,
                                           @Field(value = "birthday") String birthday,
                                           @Field(value = "id_number") String idNumber,
                                           @Field(value = "profession") String profession,
                                           @Field(value = "wechat") String wechat,
                                           @Field(value = "mailbox") String mailbox,
                                           @Field(value = "apply_grade_id") int applyGradeId);


    /**
     * works_id is an int, so it is always sent, 0 included. Null Strings are dropped from the
     * form.
     */
    @POST("/api/shop/Designer/create")
    @FormUrlEncoded
    Call<ReqErr> createDesignerWork(@Field(value = "title") String title,
                                    @Field(value = "content") String content,
                                    @Field(value = "thumbnail") String thumbnail,
                                    @Field(value = "altas") String altas,
                                    @Field(value = "works_id") int works_id);

    /**
     * Parsed into GroupRequestResp, the same model the partner status call uses.
     */
    @GET("/api/shop/Designer/isApply")
    Call<GroupRequestResp> getDesignerApplyStatus();

    /**
     * Relative path with paging in the query string. Both values are ints and are always sent.
     */
    @GET("api/shop/Designer/goodsList")
    Call<GoodOfDesignResp> getDesignerGoods(
            @Query("page") int currentPage,
            @Query("pagesize") int pageSize);

    /**
     * gender and apply_grade_id are ints and always sent. Any null String field is dropped.
     */
    @POST("api/shop/Partner/apply")
    @FormUrlEncoded
    Call<GradeReqSubmitResp> applyPartner(@Field(value = "realname") String userName,
                                          @Field(value = "gender") int gender,
                                          @Field(value = "birthday") String birthday,
                                          @Field(value = "id_number") String idNumber,
                                          @Field(value = "profession") String profession,
                                          @Field(value = "wechat") String wechat,
                                          @Field(value = "mailbox") String mailbox,
                                          @Field(value = "apply_grade_id") int applyGradeId);

    /**
     * Partner and designer grades share PartnerLevelResp, so a change to that model affects both
     * calls.
     */
    @GET("/api/shop/Partner/grade")
    Call<PartnerLevelResp> getPartnerLevel();

    @GET("/api/shop/Designer/grade")
    Call<PartnerLevelResp> getDesignerLevel();
}
