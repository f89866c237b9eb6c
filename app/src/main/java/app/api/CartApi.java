/*
 * Retrofit calls for the shopping cart: listing it page by page, adding goods, changing a line's
 * quantity and deleting lines. Every method posts a form-encoded body and returns an unexecuted
 * Call, which the caller runs with execute or enqueue.
 */
package app.api;

import com.ralmetra.xper3.model.CardResp;
import com.ralmetra.xper3.model.CartAddResp;
import com.ralmetra.xper3.model.ReqErr;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CartApi {

    @POST("/api/shop/Cart/cartList")
    @FormUrlEncoded
    Call<CardResp> getCartList(@Field(value = "page") int page,
                               @Field(value = "pagesize") int page_size,
                               @Field(value = "delivery_way") int delivery_way);

    /**
     * Each int argument is always written into the form, while a String argument that is null is
     * left out of the body by Retrofit.
     */
    @POST("/api/shop/Cart/cartAdd")
    @FormUrlEncoded
    Call<CartAddResp> addToCart(@Field(value = "type") int type,
                                @Field(value = "goods_id") String goods_id,
                                @Field(value = "goods_num") int goods_num,
                                @Field(value = "item_ids") String item_ids,
                                @Field(value = "delivery_way") int delivery_way,
                                @Field(value = "buy_type") int buy_type);

    /**
     * cart_id picks the line and style is sent as text; the reply is only the shared ReqErr status
     * type.
     */
    @POST("/api/shop/Cart/cartGoodsnumEdit")
    @FormUrlEncoded
    Call<ReqErr> editCartQuantity(@Field(value = "cart_id") String cart_id,
                                  @Field(value = "style") String style);

    /**
     * cart_ids carries every line to delete in one String field, so removing several lines takes
     * one request.
     */
    @POST("/api/shop/Cart/cartEditDel")
    @FormUrlEncoded
    Call<ReqErr> deleteCartItems(@Field(value = "cart_ids") String cart_ids);

}
