/*
 * Retrofit endpoints that take their full or relative URL at call time through @Url. They return a
 * raw ResponseBody, so callers parse the payload themselves. Each of the two POST methods sends a
 * single form-encoded field, named token or custom_key.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AdModule_Interface {


    @GET()
    Call<ResponseBody> getApi(@Url String url);


    @FormUrlEncoded
    @POST()
    Call<ResponseBody> postLoginApi(@Url String api_link, @Field("token") String value);
    @FormUrlEncoded
    @POST()
    Call<ResponseBody> postLoginApi_custom(@Url String api_link, @Field("custom_key") String value);



}
