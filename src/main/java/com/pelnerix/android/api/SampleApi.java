/*
 * Declares one form-encoded login call that posts username and password fields to us/login.do and
 * yields LoginData inside HttpResult.
 */
package com.pelnerix.android.api;

import com.pelnerix.android.bean.LoginData;
import com.pelnerix.library.network.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SampleApi {

    @FormUrlEncoded
    @POST("us/login.do")
    Observable<HttpResult<LoginData>> login(@Field("username") String username, @Field("password") String password);
}
