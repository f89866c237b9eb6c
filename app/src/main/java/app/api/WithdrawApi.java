/*
 * Retrofit calls for the balance ledger and withdrawals: a paged balance log, a withdrawal request
 * and a paged withdrawal history.
 */
package app.api;

import com.ralmetra.xper3.model.BalanceIOResp;
import com.ralmetra.xper3.model.WithdrawListResp;
import com.ralmetra.xper3.model.WithdrawResp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WithdrawApi {

    @POST("/api/shop/Algorithmuser/moneylog")
    @FormUrlEncoded
    Call<BalanceIOResp> getBalanceLog(@Field(value = "page") int page);

    /**
     * types is an int and always sent. money and the account fields are Strings, so null ones such
     * as card or zfb are left out of the form.
     */
    @POST("/api/shop/Algorithmuser/reflect")
    @FormUrlEncoded
    Call<WithdrawResp> applyWithdraw(@Field(value = "types") int type, @Field(value = "money") String money,
                                     @Field(value = "info") String info, @Field(value = "card") String cardN,
                                     @Field(value = "thats") String bankN, @Field(value = "name") String name,
                                     @Field(value = "zfb") String zfbN);

    @GET("/api/shop/Algorithmuser/reflectLog")
    Call<WithdrawListResp> getWithdrawLog(@Query(value = "page") int page);

}
