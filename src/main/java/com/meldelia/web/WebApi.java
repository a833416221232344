/*
 * Declares the HTTP endpoints that Retrofit turns into calls on the base path RetrofitHelper
 * builds. Form posts send their map as a url-encoded body, and GET calls put their ids into the
 * path. Every call except the labels call takes its Authorization header from the caller. The
 * declared reply type picks the converter that reads the body.
 */
package com.meldelia.web;

import com.meldelia.model.Downtiers;
import com.meldelia.model.EmailVerify;
import com.meldelia.model.ProductShowListDelete;
import com.meldelia.model.ProductTierModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The Retrofit calls of the app; paths are relative to the stored base path.
 */
public interface WebApi {

    /**
     * Object replies are read by Gson into plain maps and lists, so callers pick the fields out by
     * key.
     */
    @FormUrlEncoded
    @POST("share_url")
    Call<Object> getShareUrl(@FieldMap Map<String, String> params, @Header("Content-Type") String contentType,
                             @Header("Authorization") String authorization);

    @GET("contact_phone/{company_id}")
    Call<Object> getContactUS(@Path("company_id") String companyId, @Header("Content-Type") String contentType,
                              @Header("Authorization") String authorization);

    /**
     * Typed as String so that the body arrives unparsed, as the JSON text that
     * parseSharaPermission reads.
     */
    @FormUrlEncoded
    @POST("sharing_permission")
    Call<String> loadSharingPermission(@FieldMap Map<String, String> params, @Header("Content-Type") String contentType,
                                       @Header("Authorization") String authorization);

    @GET("down_tiers/{user_id}")
    Call<Downtiers> getDownTierList(@Path("user_id") String userId, @Header("Content-Type") String contentType,
                                    @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("email_verification")
    Call<EmailVerify> getEmailVerification(@FieldMap Map<String, String> params, @Header("Content-Type") String contentType,
                                           @Header("Authorization") String authorization);

    /**
     * Posts to the same path as getProductListShow but reads the reply as ProductTierModel.
     */
    @FormUrlEncoded
    @POST("products")
    Call<ProductTierModel> getProductTierListWithUser(@FieldMap Map<String, String> params,
                                                      @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("products")
    Call<ProductShowListDelete> getProductListShow(@FieldMap Map<String, String> params,
                                                   @Header("Authorization") String authorization);

    /**
     * Retrofit URL-encodes both path values before building the request.
     */
    @GET("labels/{company_code}/{locale}")
    Call<LangModel> getLanguageData(@Path("company_code") String companyCode, @Path("locale") String locale);
}
