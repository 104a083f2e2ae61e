/*
 * Retrofit endpoints for the cart and checkout flow: list, add, edit and delete cart entries,
 * build an order confirmation, change its address, create the order, start an Alipay or WeChat
 * payment, and query each payment's status. The payment calls send the order identifier as
 * "order". The status queries name it "order_sn" for Alipay and "orderSn" for WeChat, so the field
 * names are not interchangeable.
 */
package com.pelnerix.android.api;

import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.shopcar.AliPayData;
import com.pelnerix.android.bean.shopcar.AlipayStatus;
import com.pelnerix.android.bean.shopcar.ChangeAddressBean;
import com.pelnerix.android.bean.shopcar.ConfirmOrderBean;
import com.pelnerix.android.bean.shopcar.CreateOrderBean;
import com.pelnerix.android.bean.shopcar.DeleteShopCarBean;
import com.pelnerix.android.bean.shopcar.EditShopCarBean;
import com.pelnerix.android.bean.shopcar.ShopCarList;
import com.pelnerix.android.bean.shopcar.WeiPayData;
import com.pelnerix.android.bean.shopcar.WeiPayStatus;
import com.pelnerix.library.network.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * addShopCar, editShopCar, confirmOrder, changeAddress and addOrder take caller-built maps whose
 * keys must match the server's field names, and Retrofit rejects null keys or values. Every other
 * call takes fixed named fields. The returned Observables send nothing until subscribed, and each
 * subscription sends a new request. Re-subscribing to addOrder or a payment call therefore repeats
 * that request.
 */
public interface ShopCarApi {

    //购物车列表
    @FormUrlEncoded
    @POST("appinter/Cart/index")
    Observable<HttpResult<ShopCarList>> shopCarlist(@Field("uid") String uid);

    //添加到购物车
    @FormUrlEncoded
    @POST("appinter/Cart/create?")
    Observable<HttpResult<EmptyBean>> addShopCar(@FieldMap Map<String, String> params);

    //编辑购物车
    @FormUrlEncoded
    @POST("appinter/Cart/update?")
    Observable<HttpResult<EditShopCarBean>> editShopCar(@FieldMap Map<String, String> params);

    //删除购物车
    @FormUrlEncoded
    @POST("appinter/Cart/delete?")
    Observable<HttpResult<DeleteShopCarBean>> deleteShopCar(@Field("uid") String uid, @Field("id") String id);

    //确认订单
    @FormUrlEncoded
    @POST("appinter/Order/account?")
    Observable<HttpResult<ConfirmOrderBean>> confirmOrder(@FieldMap Map<String, String> params);

    //修改地址
    @FormUrlEncoded
    @POST("appinter/Order/changeAddress")
    Observable<HttpResult<ChangeAddressBean>> changeAddress(@FieldMap Map<String, String> params);

    //创建订单
    @FormUrlEncoded
    @POST("appinter/order/addOrder?")
    Observable<HttpResult<CreateOrderBean>> addOrder(@FieldMap Map<String, String> params);

    //支付宝支付
    @FormUrlEncoded
    @POST("appinter/AlipayMood/pay?")
    Observable<HttpResult<AliPayData>> aliPay(@Field("uid") String uid, @Field("order") String order);

    //微信支付
    @FormUrlEncoded
    @POST("appinter/Order/weiPay")
    Observable<HttpResult<WeiPayData>> weiPay(@Field("uid") String uid, @Field("order") String order);

    //查询支付宝支付状态
    @FormUrlEncoded
    @POST("appinter/AlipayMood/findPay")
    Observable<HttpResult<AlipayStatus>> findPay(@Field("uid") String uid, @Field("order_sn") String order_sn);

    //查询微信支付状态
    @FormUrlEncoded
    @POST("appinter/Order/orderQuery")
    Observable<HttpResult<WeiPayStatus>> weiPaySelect(@Field("uid") String uid, @Field("orderSn") String order);
}
