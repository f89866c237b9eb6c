/*
 * Retrofit calls for shop articles: a paged notice list filtered by type, and one article's detail
 * looked up by id and type.
 */
package app.api;

import com.ralmetra.xper3.model.ArtDetailResp;
import com.ralmetra.xper3.model.NoticeResp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ArticleApi {

    @POST("/api/shop/user/articles")
    @FormUrlEncoded
    Call<NoticeResp> getNotices(@Field(value = "type") String type,
                                @Field(value = "page") int currentPage);

    /**
     * With no leading slash this path resolves under the base URL's path, while getNotices' path
     * resolves from the host root.
     */
    @POST("api/shop/user/article")
    @FormUrlEncoded
    Call<ArtDetailResp> getArticleDetail(@Field(value = "article_id") int articleId,
                                         @Field(value = "type") String type);
}
