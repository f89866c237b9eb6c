/*
 * Retrofit calls for checkout, orders, addresses and after-sale returns. Checkout calls are keyed
 * by cart ids and price inputs, order calls by order_id, and return calls either by an order and
 * goods id pair or by return_id. Ids are ints in some calls and Strings in others, so callers must
 * convert each one to match the signature.
 */
package app.api;

import com.ralmetra.xper3.model.AddressDelResp;
import com.ralmetra.xper3.model.AddressResp;
import com.ralmetra.xper3.model.BusinessAddressResp;
import com.ralmetra.xper3.model.FreightResp;
import com.ralmetra.xper3.model.OrderConfirm;
import com.ralmetra.xper3.model.OrderCreateResp;
import com.ralmetra.xper3.model.OrderDetailResp;
import com.ralmetra.xper3.model.OrderListResp;
import com.ralmetra.xper3.model.OrderVerfyResp;
import com.ralmetra.xper3.model.RealtimePriceResp;
import com.ralmetra.xper3.model.RefundDetailResp;
import com.ralmetra.xper3.model.RefundTypeResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.model.ReturnInfo;
import com.ralmetra.xper3.model.ReturnOrderList;
import com.ralmetra.xper3.model.ReturnReasonResp;
import com.ralmetra.xper3.model.WpayUniformResp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApi {

    /**
     * Returns are only paged; no status filter is sent, unlike getOrders.
     */
    @POST("/api/shop/user/returnList")
    @FormUrlEncoded
    Call<ReturnOrderList> getReturnList(@Field(value = "page") int page);

    @POST("/api/shop/user/orders")
    @FormUrlEncoded
    Call<OrderListResp> getOrders(@Field(value = "status") int status,
                                  @Field(value = "page") int page);

    /**
     * Shares the /api/shop/Pay/pay path and fields with createWxPayment. The two differ only in
     * how the reply is parsed, as ReqErr here and as WpayUniformResp there, so the same request
     * can be read either as a bare status or as that payment payload.
     */
    @POST("/api/shop/Pay/pay")
    @FormUrlEncoded
    Call<ReqErr> payOrder(@Field(value = "order_id") int order_id,
                          @Field(value = "type") int type,
                          @Field(value = "pay_type") int pay_type);

    /**
     * freight and goods_price are Strings, so amounts travel as text, not floating point, while
     * coupon_id and the two flags are ints that are always posted.
     */
    @POST("/api/shop/Order/orderGetTotalprice")
    @FormUrlEncoded
    Call<RealtimePriceResp> getTotalPrice(@Field(value = "is_balance") int isBalance,
                                          @Field(value = "is_reduction") int isReduction,
                                          @Field(value = "coupon_id") int ticketId,
                                          @Field(value = "freight") String freight,
                                          @Field(value = "goods_price") String goodsPrice);


    /**
     * order_goods_id is a String while order_id is an int, and the same pair plus return_type keys
     * getReturnInfo.
     */
    @POST("/api/shop/user/returnType")
    @FormUrlEncoded
    Call<RefundTypeResp> getRefundTypes(@Field(value = "order_id") int order_id,
                                        @Field(value = "order_goods_id") String goods_id);

    @POST("/api/shop/user/returnInfo")
    @FormUrlEncoded
    Call<ReturnInfo> getReturnInfo(@Field(value = "order_id") int order_id,
                                   @Field(value = "order_goods_id") String order_goods_id,
                                   @Field(value = "return_type") int return_type);

    /**
     * address_id is a String and is dropped from the form when null. order carries the order
     * contents in one String field, and the int fields delivery_way, is_balance, is_reduction,
     * pay_way and is_memberupgrade are always sent.
     */
    @POST("/api/shop/Order/orderAdd")
    @FormUrlEncoded
    Call<OrderCreateResp> createOrder(@Field(value = "delivery_way") int delivery_way,
                                      @Field(value = "address_id") String address_id,
                                      @Field(value = "is_balance") int is_balance,
                                      @Field(value = "is_reduction") int is_reduction,
                                      @Field(value = "order") String order,
                                      @Field(value = "pay_way") int pay_way,
                                      @Field(value = "is_memberupgrade") int is_memberupgrade);

    /**
     * The goods key is posted as goods_id here, whereas getRefundTypes and getReturnInfo post it
     * as order_goods_id. price is a String, and image and description are omitted when null.
     */
    @POST("/api/shop/user/applyReturn")
    @FormUrlEncoded
    Call<ReqErr> applyReturn(@Field(value = "order_id") int order_id,
                             @Field(value = "goods_id") String goods_id,
                             @Field(value = "return_type") int return_type,
                             @Field(value = "image") String imgs,
                             @Field(value = "aftersale_status") int aftersale_status,
                             @Field(value = "reason_id") int reason_id,
                             @Field(value = "price") String price,
                             @Field(value = "description") String description);

    @POST("/api/shop/user/comment")
    @FormUrlEncoded
    Call<ReqErr> submitComment(@Field(value = "id") int goods_id,
                               @Field(value = "content") String content,
                               @Field(value = "images") String images);

    /**
     * return_address_id is a String and is dropped when null, and getRetreatAddress reads the
     * business address for the same return_id.
     */
    @POST("/api/shop/user/returnShip")
    @FormUrlEncoded
    Call<ReqErr> shipReturn(@Field(value = "return_id") int return_id,
                            @Field(value = "shipnum") String shipnum,
                            @Field(value = "logistics") String logistics,
                            @Field(value = "return_address_id") String return_address_id);

    /**
     * orderId is a String here but an int in cancelOrder, confirmReceipt and deleteOrder.
     */
    @POST("/api/shop/user/orderDetail")
    @FormUrlEncoded
    Call<OrderDetailResp> getOrderDetail(
            @Field(value = "order_id") String orderId);

    /**
     * Both ids are Strings, and a null address_id leaves that field out of the form.
     */
    @POST("/api/shop/Order/orderFreight")
    @FormUrlEncoded
    Call<FreightResp> getFreight(@Field(value = "cart_ids") String cart_ids,
                                 @Field(value = "address_id") String address_id);

    /**
     * Every field here is a String, including is_default, so each is sent as text and any null one
     * is omitted.
     */
    @POST("/api/shop/Useraddress/create")
    @FormUrlEncoded
    Call<ReqErr> saveAddress(@Field(value = "id") String id,
                             @Field(value = "consignee") String consignee,
                             @Field(value = "province") String province,
                             @Field(value = "city") String city,
                             @Field(value = "district") String district,
                             @Field(value = "address") String address,
                             @Field(value = "mobile") String mobile,
                             @Field(value = "is_default") String isDefault);

    @POST("/api/shop/user/returnCancel")
    @FormUrlEncoded
    Call<ReqErr> cancelReturn(@Field(value = "return_id") int return_id);

    @POST("/api/shop/user/returnReason")
    @FormUrlEncoded
    Call<ReturnReasonResp> getReturnReasons(@Field(value = "return_type") int return_type,
                                            @Field(value = "aftersale_status") int aftersale_status);

    @POST("/api/shop/Pay/pay")
    @FormUrlEncoded
    Call<WpayUniformResp> createWxPayment(@Field(value = "order_id") int order_id,
                                          @Field(value = "type") int type,
                                          @Field(value = "pay_type") int pay_type);

    @POST("/api/shop/Useraddress/delete")
    @FormUrlEncoded
    Call<AddressDelResp> deleteAddress(@Field(value = "id") String id);

    @POST("/api/shop/user/returnReceiving")
    @FormUrlEncoded
    Call<ReqErr> confirmReturnReceipt(@Field(value = "return_id") int return_id);

    /**
     * The only GET in this interface: pid goes into the query string and is omitted when null.
     */
    @GET("/api/shop/Address/index")
    Call<AddressResp> getAddresses(
            @Query("pid") String pid);

    @POST("/api/shop/user/returnRowInfo")
    @FormUrlEncoded
    Call<RefundDetailResp> getReturnDetail(@Field(value = "return_id") int return_id);

    /**
     * orderId is a String, and the reply is OrderVerfyResp, not the plain ReqErr status that
     * payOrder returns.
     */
    @POST("/api/shop/Order/orderPay")
    @FormUrlEncoded
    Call<OrderVerfyResp> verifyOrderPay(
            @Field(value = "order_id") String orderId);

    @POST("/api/shop/user/confirmReceipt")
    @FormUrlEncoded
    Call<ReqErr> confirmReceipt(@Field(value = "order_id") int order_id);

    /**
     * cart_ids carries all selected lines as one String, under the same field name that getFreight
     * posts.
     */
    @POST("/api/shop/Order/orderConfirm")
    @FormUrlEncoded
    Call<OrderConfirm> getOrderConfirm(@Field(value = "cart_ids") String cart_ids);

    @POST("/api/shop/user/deleteOrder")
    @FormUrlEncoded
    Call<ReqErr> deleteOrder(@Field(value = "order_id") int order_id);

    @POST("/api/shop/user/retreatAddress")
    @FormUrlEncoded
    Call<BusinessAddressResp> getRetreatAddress(@Field(value = "return_id") int return_id);

    @POST("/api/shop/user/cancelOrder")
    @FormUrlEncoded
    Call<ReqErr> cancelOrder(@Field(value = "order_id") int order_id);

}
