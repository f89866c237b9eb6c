/*
 * Retrofit calls for the catalogue: categories, the filtered goods list, a single item with its
 * specs, stock and comments, favourites, and coupons. Lookups with few parameters use GET with
 * query strings, while the rest post form bodies. Goods are keyed by a String goods_id throughout.
 */
package app.api;

import com.ralmetra.xper3.model.ArticleTipResp;
import com.ralmetra.xper3.model.CollectListResp;
import com.ralmetra.xper3.model.CommentResp;
import com.ralmetra.xper3.model.GoodCateBean;
import com.ralmetra.xper3.model.GoodListResp;
import com.ralmetra.xper3.model.GoodResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.model.SpecInfoResp;
import com.ralmetra.xper3.model.SpecsResp;
import com.ralmetra.xper3.model.TicketResp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoodsApi {

    @GET("/api/Find/getGoodsList")
    Call<ArticleTipResp> getGoodsTips();

    @GET("/api/shop/user/collection")
    Call<CollectListResp> getCollectedGoods(@Query("page") int page);

    /**
     * Both values go into the query string, and because they are ints they are always present, so
     * each call must choose a value for each.
     */
    @GET("api/shop/goods/category")
    Call<GoodCateBean> getGoodsCategory(@Query(value = "is_lower") int is_lower,
                                        @Query(value = "pid") int pid);

    /**
     * Every filter field is posted on each call. Null String filters such as title or the
     * categories are omitted by Retrofit, while the int sort and flag fields always go out.
     */
    @POST("api/shop/goods/goodsList")
    @FormUrlEncoded
    Call<GoodListResp> getGoodsList(@Field(value = "page") int page,
                                    @Field(value = "pagesize") int pagesize,
                                    @Field(value = "title") String keyWord,
                                    @Field(value = "category1") String category1,
                                    @Field(value = "category2") String category2,
                                    @Field(value = "category3") String category3,
                                    @Field(value = "sort") int sortParam,
                                    @Field(value = "order") String desc,
                                    @Field(value = "is_hot") int is_hot,
                                    @Field(value = "is_recommend") int is_recommend,
                                    @Field(value = "is_selected") int is_selected);

    @POST("api/shop/goods/goodsInfo")
    @FormUrlEncoded
    Call<GoodResp> getGoodsInfo(@Field(value = "goods_id") String goodsId);

    /**
     * page is a String here and in getCouponList, unlike the int pages in the other calls, so a
     * null page is left out of the query.
     */
    @GET("/api/shop/coupon/index")
    Call<TicketResp> getCoupons(@Query(value = "page") String page,
                                @Query(value = "status") int status);


    @POST("api/shop/goods/goodsComment")
    @FormUrlEncoded
    Call<CommentResp> getGoodsComments(@Field(value = "goods_id") String goodsId,
                                       @Field(value = "page") int page,
                                       @Field(value = "pagesize") int pageSize);

    @POST("api/shop/goods/goodsStockIds")
    @FormUrlEncoded
    Call<SpecInfoResp> getGoodsStock(@Field(value = "goods_id") String goodsId,
                                     @Field(value = "item_ids") String item_ids);

    @POST("api/shop/goods/goodsSpecs")
    @FormUrlEncoded
    Call<SpecsResp> getGoodsSpecs(@Field(value = "goods_id") String goodsId);


    @POST("api/shop/User/goodsCollection")
    @FormUrlEncoded
    Call<ReqErr> collectGoods(@Field(value = "goods_id") String goodsId);

    /**
     * coupon_id is a String. getCoupons and getCouponList differ in path and in getCoupons' extra
     * status filter, but both parse into TicketResp.
     */
    @POST("api/shop/coupon/create")
    @FormUrlEncoded
    Call<ReqErr> receiveCoupon(@Field(value = "coupon_id") String coupon_id);

    @GET("api/shop/Coupon/lists")
    Call<TicketResp> getCouponList(@Query(value = "page") String page);
}
