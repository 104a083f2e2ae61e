/*
 * Retrofit declarations for shop endpoints: a paged shop list sent as a single page form field,
 * and a shop goods query. Each returns an RxJava Observable wrapping its bean in HttpResult.
 */
package com.pelnerix.android.api;

import com.pelnerix.android.bean.business.BusinessData;
import com.pelnerix.android.bean.business.ShopDetail;
import com.pelnerix.library.network.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BusinessApi {

    @FormUrlEncoded
    @POST("appinter/Shop/index")
    Observable<HttpResult<BusinessData>> businesslist(@Field("page") int page);

    /**
     * Each map entry becomes one form field named by its key. Retrofit rejects null keys or
     * values.
     */
    @FormUrlEncoded
    @POST("appinter/Shop/goods")
    Observable<HttpResult<ShopDetail>> shopDetail(@FieldMap Map<String, Object> params);
}
