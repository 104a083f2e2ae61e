/*
 * Retrofit declaration of a single form-encoded POST that fetches one page of partner goods,
 * returned as an Observable of HttpResult.
 */
package com.pelnerix.android.api;

import com.pelnerix.android.bean.coopreate.CoopreateList;
import com.pelnerix.library.network.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CooperateApi {

    @FormUrlEncoded
    @POST("appinter/GoodsActive/partnerGoods")
    Observable<HttpResult<CoopreateList>> coopreatelist(@Field("page") int page);

}
