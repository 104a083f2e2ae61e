/*
 * Retrofit endpoints for account flows: registration, password login, password reset, SMS-code
 * login, third-party sign-in, and changing the bound phone. A verification code is requested first
 * from a getCode endpoint and then submitted with the mobile number to the matching action. The
 * third-party flow runs in order: weiXinLogin turns a code into an openid bean, getCode sends a
 * code to the phone, and bindMobile submits code, mobile and openid together.
 */
package com.pelnerix.android.api;

import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.login.ForgetBean;
import com.pelnerix.android.bean.login.LoginBean;
import com.pelnerix.android.bean.login.RegisterCode;
import com.pelnerix.android.bean.login.WeChatLoginData;
import com.pelnerix.android.bean.login.WeChatLoginOpenID;
import com.pelnerix.android.bean.mine.ChangeMobileBean;
import com.pelnerix.library.network.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * forgetGetCode and mobileLoginGetCode post to the same path with the same single field, so they
 * send identical requests. They differ only by name.
 */
public interface LoginApi {

    /**
     * The caller's map supplies every registration field along with its key name. Retrofit rejects
     * a null key or value before anything is sent.
     */
    @FormUrlEncoded
    @POST("appinter/Register/create")
    Observable<HttpResult<EmptyBean>> create(@FieldMap Map<String, String> params);

    /**
     * Password login returns the same LoginBean as mobileLogin, so both login routes can share one
     * result handler.
     */
    @FormUrlEncoded
    @POST("appinter/AutoLogin/index")
    Observable<HttpResult<LoginBean>> login(@FieldMap Map<String, String> params);

    //忘记密码
    @FormUrlEncoded
    @POST("appinter/Register/edit")
    Observable<HttpResult<ForgetBean>> forget(@FieldMap Map<String, String> params);

    //忘记密码获取验证码
    @FormUrlEncoded
    @POST("appinter/AutoLogin/getCode")
    Observable<HttpResult<EmptyBean>> forgetGetCode(@Field("mobile") String mobile);

    //手机号登录获取验证码
    @FormUrlEncoded
    @POST("appinter/AutoLogin/getCode")
    Observable<HttpResult<EmptyBean>> mobileLoginGetCode(@Field("mobile") String mobile);

    //手机号 登录
    @FormUrlEncoded
    @POST("appinter/AutoLogin/mobileLogin")
    Observable<HttpResult<LoginBean>> mobileLogin(@FieldMap Map<String, String> params);

    //第三方登录 注册获取openid
    @FormUrlEncoded
    @POST("appinter/AutoLogin/weiXinLogin")
    Observable<HttpResult<WeChatLoginOpenID>> weiXinLogin(@Field("code") String code);

    //第三方登录 获取绑定手机验证码
    @FormUrlEncoded
    @POST("appinter/Register/getCode?")
    Observable<HttpResult<RegisterCode>> getCode(@Field("mobile") String mobile);

    //第三方登录 绑定手机号
    @FormUrlEncoded
    @POST("appinter/AutoLogin/bindMobile")
    Observable<HttpResult<WeChatLoginData>> bindMobile(@Field("code") String code, @Field("mobile") String mobile, @Field("openid") String openid);

    //我的 修改绑定手机
    @FormUrlEncoded
    @POST("appinter/User/userChangePhone")
    Observable<HttpResult<ChangeMobileBean>> changeBindMobile(@Field("uid") String uid, @Field("mobile") String mobile, @Field("code") String code);
}
