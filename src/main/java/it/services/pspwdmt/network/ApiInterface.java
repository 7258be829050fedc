/*
 * Declares the partner's PPI/DMT endpoints as Retrofit form posts. Gson turns each JSON reply into
 * a JsonObject, and RetrofitClient supplies the implementation. Each method only builds a Call;
 * nothing is sent until the caller enqueues or executes it. Transfers run in two steps: first an
 * OTP request for a beneficiary and amount, whose reply carries a stateresp. Then comes the
 * matching transfer call, which takes that stateresp and the typed OTP alongside the same
 * beneficiary, amount and mode fields.
 */
package it.services.pspwdmt.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Every call carries the partner's id and key; all but getToken also the token it returned.
 */
public interface ApiInterface {

    /**
     * The only call without a Token header; it takes just the merchant code.
     */
    @FormUrlEncoded
    @POST("api/ppi/token")
    Call<JsonObject> getToken(@Header("Partner-Id") String partnerId, @Header("Api-Key") String partnerApiKey,
                              @Field("merchant_code") String merchantCode);

    /**
     * Posts the remitter's mobile together with site and flag fields.
     */
    @FormUrlEncoded
    @POST("api/ppi/remitter/query")
    Call<JsonObject> queryMobile(@Field("mobile") String mobile, @Header("Token") String token,
                                 @Header("Partner-Id") String partnerId, @Header("Api-Key") String partnerApiKey,
                                 @Field("merchant_code") String merchantCode, @Field("site") String site,
                                 @Field("flag") String flag);

    /**
     * The bank list depends on no remitter: only the token, partner credentials and merchant code
     * are sent.
     */
    @FormUrlEncoded
    @POST("api/ppi/banks")
    Call<JsonObject> getBankListPayWorld(@Header("Token") String token, @Header("Partner-Id") String partnerId,
                                         @Header("Api-Key") String partnerApiKey,
                                         @Field("merchant_code") String merchantCode);

    /**
     * BeneListPayWorldFragment shows the reply's "data" array, reading name, bank_name,
     * account_no, ifsc and bene_id from each entry.
     */
    @FormUrlEncoded
    @POST("api/ppi/beneficiary/list")
    Call<JsonObject> getBeneListPayWorld(@Field("mobile") String mobile, @Header("Token") String token,
                                         @Header("Partner-Id") String partnerId, @Header("Api-Key") String partnerApiKey,
                                         @Field("merchant_code") String merchantCode);

    /**
     * bank_id carries the chosen CommonPPIListModel's bank code, not its name.
     */
    @FormUrlEncoded
    @POST("api/ppi/beneficiary/add")
    Call<JsonObject> addBenePayWorld(@Field("mobile") String mobile, @Header("Token") String token,
                                     @Header("Partner-Id") String partnerId, @Header("Api-Key") String partnerApiKey,
                                     @Field("merchant_code") String merchantCode, @Field("bank_id") String bankId,
                                     @Field("account_no") String accountNo, @Field("ifsc") String ifsc,
                                     @Field("name") String name);

    /**
     * BeneListPayWorldFragment sends site as an empty string and mode as "imps". It reads
     * stateresp from a reply whose response_code is "1".
     */
    @FormUrlEncoded
    @POST("api/ppi/transfer/otp")
    Call<JsonObject> sendTransactionOtp(@Field("mobile") String mobile, @Header("Token") String token,
                                        @Header("Partner-Id") String partnerId, @Header("Api-Key") String partnerApiKey,
                                        @Field("merchant_code") String merchantCode, @Field("site") String site,
                                        @Field("bene_id") String beneId, @Field("amount") String amount,
                                        @Field("mode") String mode);

    /**
     * Same fields as sendTransactionOtp, on the loadpay path; BeneListPayWorldFragment picks this
     * one when ServiceActivity.isLoadAndPay is set.
     */
    @FormUrlEncoded
    @POST("api/ppi/loadpay/otp")
    Call<JsonObject> sendTransactionLoadAndPayOtp(@Field("mobile") String mobile, @Header("Token") String token,
                                                  @Header("Partner-Id") String partnerId, @Header("Api-Key") String partnerApiKey,
                                                  @Field("merchant_code") String merchantCode, @Field("site") String site,
                                                  @Field("bene_id") String beneId, @Field("amount") String amount,
                                                  @Field("mode") String mode);

    /**
     * stateresp is the value returned by the OTP request, sent back with the OTP.
     */
    @FormUrlEncoded
    @POST("api/ppi/transfer")
    Call<JsonObject> doDmtTransaction(@Field("mobile") String mobile, @Header("Token") String token,
                                      @Header("Partner-Id") String partnerId, @Header("Api-Key") String partnerApiKey,
                                      @Field("merchant_code") String merchantCode, @Field("site") String site,
                                      @Field("bene_id") String beneId, @Field("amount") String amount,
                                      @Field("mode") String mode, @Field("stateresp") String stateResp,
                                      @Field("otp") String otp);

    /**
     * Load-and-pay counterpart of doDmtTransaction, with identical fields.
     */
    @FormUrlEncoded
    @POST("api/ppi/loadpay")
    Call<JsonObject> doDmtTransactionLoadAndPay(@Field("mobile") String mobile, @Header("Token") String token,
                                                @Header("Partner-Id") String partnerId, @Header("Api-Key") String partnerApiKey,
                                                @Field("merchant_code") String merchantCode, @Field("site") String site,
                                                @Field("bene_id") String beneId, @Field("amount") String amount,
                                                @Field("mode") String mode, @Field("stateresp") String stateResp,
                                                @Field("otp") String otp);
}
