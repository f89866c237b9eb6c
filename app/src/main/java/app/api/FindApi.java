/*
 * Retrofit calls for the discovery feed and designer works: upload storage config, following and
 * liking, paged lists, and publishing, reading and deleting posts. Feed posts and designer works
 * have parallel endpoints under /api/Find and /api/shop/Designer. Calls that only report success
 * come back as ReqErr, while lists and details get their own model types.
 */
package app.api;

import com.ralmetra.xper3.model.AliOssConfigResp;
import com.ralmetra.xper3.model.ArticleListResp;
import com.ralmetra.xper3.model.ArticlePubRuleResp;
import com.ralmetra.xper3.model.ArticleShow;
import com.ralmetra.xper3.model.DesignerArticleResp;
import com.ralmetra.xper3.model.MyArticleResp;
import com.ralmetra.xper3.model.ReqErr;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface FindApi {

    @GET("/api/Alicloud/initializeThe")
    Call<AliOssConfigResp> getOssConfig();

    @POST("/api/Find/follow")
    @FormUrlEncoded
    Call<ReqErr> followUser(@Field(value = "id") int id);

    @POST("/api/shop/Designer/lists")
    @FormUrlEncoded
    Call<MyArticleResp> getDesignerWorks(@Field(value = "page") int page,
                                         @Field(value = "pagesize") int pagesize);

    @POST("/api/Find/findList")
    @FormUrlEncoded
    Call<MyArticleResp> getFindList(@Field(value = "type") int type,
                                    @Field(value = "page") int page,
                                    @Field(value = "pagesize") int pagesize);

    /**
     * user_id is a String and may be null, in which case Retrofit drops it and the form carries
     * only type, page and pagesize.
     */
    @POST("/api/Find/lists")
    @FormUrlEncoded
    Call<ArticleListResp> getArticleList(@Field(value = "type") int type,
                                         @Field(value = "page") int page,
                                         @Field(value = "pagesize") int pagesize,
                                         @Field(value = "user_id") String user_id);

    /**
     * find_id is an int and always sent, while altas, video and goods_ids are Strings that are
     * left out of the form when null.
     */
    @POST("/api/Find/create")
    @FormUrlEncoded
    Call<ReqErr> createArticle(@Field(value = "type") int type,
                               @Field(value = "title") String title,
                               @Field(value = "content") String content,
                               @Field(value = "thumbnail") String thumbnail,
                               @Field(value = "altas") String altas,
                               @Field(value = "video") String video,
                               @Field(value = "goods_ids") String goods_ids,
                               @Field(value = "find_id") int find_id);

    @GET("/api/Find/config")
    Call<ArticlePubRuleResp> getArticlePublishRule();

    /**
     * Both getArticleInfo and getArticleShow post an id and parse the reply into ArticleShow, but
     * they hit different paths, and this one has no leading slash, so it resolves under the base
     * URL's path.
     */
    @POST("api/Find/findInfo")
    @FormUrlEncoded
    Call<ArticleShow> getArticleInfo(
            @Field("id") int articleId);

    @POST("/api/Find/info")
    @FormUrlEncoded
    Call<ArticleShow> getArticleShow(@Field(value = "id") int id);

    @POST("/api/shop/Designer/info")
    @FormUrlEncoded
    Call<DesignerArticleResp> getDesignerWorkInfo(@Field(value = "works_id") int id);

    @POST("/api/Find/fabulous")
    @FormUrlEncoded
    Call<ReqErr> likeArticle(@Field(value = "id") int id);

    /**
     * Designer works are keyed by works_id, while the feed posts in deleteArticle and likeArticle
     * use id.
     */
    @POST("api/shop/Designer/Del")
    @FormUrlEncoded
    Call<ReqErr> deleteDesignerWork(@Field(value = "works_id") int works_id);

    @POST("api/Find/findDel")
    @FormUrlEncoded
    Call<ReqErr> deleteArticle(@Field(value = "id") int id);

}
