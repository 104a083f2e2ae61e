/*
 * Retrofit endpoints behind the personal section: profile, team members, assets and wallet
 * transfers, passwords, shipping addresses, collections and browsing history, sign-in tasks,
 * withdrawal banking, feedback, messages and orders. Almost every call identifies the user by a
 * uid form field. Paged lists add a page field, except orderlist, which pages with p and filters
 * by type. The image uploads userImg, formUpload and feedbackUpload are multipart and take a list
 * of already built MultipartBody.Part objects instead of form fields.
 */
package com.pelnerix.android.api;

import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.home.SendChangeBindCode;
import com.pelnerix.android.bean.mine.AddBankList;
import com.pelnerix.android.bean.mine.AuthBean;
import com.pelnerix.android.bean.mine.BindBankData;
import com.pelnerix.android.bean.mine.CollectData;
import com.pelnerix.android.bean.mine.DelVisitBean;
import com.pelnerix.android.bean.mine.FootPrintData;
import com.pelnerix.android.bean.mine.GameDetailData;
import com.pelnerix.android.bean.mine.GodCouponData;
import com.pelnerix.android.bean.mine.MessageData;
import com.pelnerix.android.bean.mine.MotifDefaultAddressBean;
import com.pelnerix.android.bean.mine.MyAddressList;
import com.pelnerix.android.bean.mine.MyAssetsData;
import com.pelnerix.android.bean.mine.MyFansData;
import com.pelnerix.android.bean.mine.MyLogistics;
import com.pelnerix.android.bean.mine.MyQrCode;
import com.pelnerix.android.bean.mine.MyWalletData;
import com.pelnerix.android.bean.mine.MyaddressEditBean;
import com.pelnerix.android.bean.mine.OrderDetail;
import com.pelnerix.android.bean.mine.OrderList;
import com.pelnerix.android.bean.mine.RecruitCommunity;
import com.pelnerix.android.bean.mine.ServerChangeData;
import com.pelnerix.android.bean.mine.SignActionData;
import com.pelnerix.android.bean.mine.SignBean;
import com.pelnerix.android.bean.mine.UpLoadFeedBackImg;
import com.pelnerix.android.bean.mine.UpLoadImg;
import com.pelnerix.android.bean.mine.UserInfo;
import com.pelnerix.library.network.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * getCode and getCode2 hit the same path with the same fields and differ only in the response type
 * they parse. upGroup and userGroup also share a path, but upGroup adds groupId and parentId.
 * changConch and changErc have the same comment but post to different paths. signIn sends its date
 * under the field name "data". Order calls name the id "id", except refundOrder, which uses
 * "orderId", and logistics, which uses "orderid". Field names must stay exactly as written.
 */
public interface MineApi {

    //我的
    @FormUrlEncoded
    @POST("appinter/User/index?")
    Observable<HttpResult<UserInfo>> mineInfo(@Field("uid") String uid);

    //修改头像 昵称 性别
    @FormUrlEncoded
    @POST("appinter/User/userInfo")
    Observable<HttpResult<EmptyBean>> motifyUserInfo(@FieldMap Map<String, String> params);

    //我的团队
    @FormUrlEncoded
    @POST("appinter/User/myuser?")
    Observable<HttpResult<MyFansData>> myFans(@Field("uid") String uid, @Field("page") int page);

    //获取验证码
    @FormUrlEncoded
    @POST("appinter/User/getCode")
    Observable<HttpResult<EmptyBean>> getCode(@Field("uid") String uid, @Field("mobile") String mobile);

    //修改绑定手机获取验证码
    @FormUrlEncoded
    @POST("appinter/User/getCode")
    Observable<HttpResult<SendChangeBindCode>> getCode2(@Field("uid") String uid, @Field("mobile") String mobile);

    //我的资产
    @FormUrlEncoded
    @POST("appinter/User/allMoney")
    Observable<HttpResult<MyAssetsData>> allMoney(@FieldMap Map<String, String> params);

    //获取bankInfo
    @FormUrlEncoded
    @POST("appinter/User/bankInfo?")
    Observable<HttpResult<AddBankList>> bankInfo(@Field("uid") String uid);

    //获取我的邀请码
    @FormUrlEncoded
    @POST("appinter/User/myCode?")
    Observable<HttpResult<MyQrCode>> qrcode(@Field("uid") String uid);

    //我的资产 零钱    碳积分    消费券   零售券
    @FormUrlEncoded
    @POST("appinter/User/myBag")
    Observable<HttpResult<MyWalletData>> myBag(@FieldMap Map<String, Object> params);

    //我的资产 转币
    @FormUrlEncoded
    @POST("appinter/User/changConch")
    Observable<HttpResult<EmptyBean>> changConch(@FieldMap Map<String, String> params);

    //我的资产 转币
    @FormUrlEncoded
    @POST("appinter/User/changErc")
    Observable<HttpResult<EmptyBean>> changErc(@FieldMap Map<String, String> params);

    //设置 修改登录密码
    @FormUrlEncoded
    @POST("appinter/User/changeLoginPass")
    Observable<HttpResult<EmptyBean>> changeLoginPass(@Field("uid") String uid, @Field("old_password") String old_password
            , @Field("new_password") String new_password, @Field("new_password_confirm") String confirm);

    //设置 设置简单登录密码
    @FormUrlEncoded
    @POST("appinter/User/setLoginPass")
    Observable<HttpResult<EmptyBean>> setLoginPass(@Field("uid") String uid
            , @Field("new_password") String new_password, @Field("new_password_confirm") String confirm);

    //设置 支付密码
    @FormUrlEncoded
    @POST("appinter/User/userPassWord")
    Observable<HttpResult<EmptyBean>> userPassWord(@FieldMap Map<String, String> params);

    //设置 修改支付密码
    @FormUrlEncoded
    @POST("appinter/User/changePassWord")
    Observable<HttpResult<EmptyBean>> changePassWord(@FieldMap Map<String, String> params);

    //get收货地址
    @FormUrlEncoded
    @POST("appinter/User/addressList")
    Observable<HttpResult<MyAddressList>> addressList(@Field("uid") String uid);

    //getCodeaddress编辑
    @FormUrlEncoded
    @POST("appinter/User/addressUp")
    Observable<HttpResult<MyaddressEditBean>> addressUp(@FieldMap Map<String, String> params);

    //get收地址添加
    @FormUrlEncoded
    @POST("appinter/User/addressAdd")
    Observable<HttpResult<EmptyBean>> addressAdd(@FieldMap Map<String, String> params);

    //get收地址设置默认
    @FormUrlEncoded
    @POST("appinter/User/addressDef")
    Observable<HttpResult<MotifDefaultAddressBean>> addressDef(@Field("uid") String uid, @Field("id") String id);

    //get收地址删除
    @FormUrlEncoded
    @POST("appinter/User/addressDel")
    Observable<HttpResult<EmptyBean>> addressDel(@Field("uid") String uid, @Field("id") String id);

    //点摇
    @FormUrlEncoded
    @POST("appinter/User/userGroup?")
    Observable<HttpResult<EmptyBean>> upGroup(@Field("uid") String uid, @Field("groupId") String groupId, @Field("parentId") String parentId);

    //我的 收藏
    @FormUrlEncoded
    @POST("appinter/User/showCollect?")
    Observable<HttpResult<CollectData>> showCollect(@Field("uid") String uid);

    //我的 足迹
    @FormUrlEncoded
    @POST("appinter/User/showVisit?")
    Observable<HttpResult<FootPrintData>> showVisit(@Field("uid") String uid);

    //我的 广告
    @FormUrlEncoded
    @POST("appinter/active/wklist?")
    Observable<HttpResult<GameDetailData>> wklist(@Field("uid") String uid);

    //我的 删除我的足迹
    @FormUrlEncoded
    @POST("appinter/User/delVisit?")
    Observable<HttpResult<DelVisitBean>> delVisit(@Field("uid") String uid, @Field("visitId") String visitId);

    //我的 删除我的收藏
    @FormUrlEncoded
    @POST("appinter/User/delCollect?")
    Observable<HttpResult<EmptyBean>> delCollect(@Field("uid") String uid, @Field("collectId") String collectId);

    //提现填写信息
    @FormUrlEncoded
    @POST("appinter/User/userBank?")
    Observable<HttpResult<EmptyBean>> userBank(@FieldMap Map<String, Object> params);

    //提现绑定信息
    @FormUrlEncoded
    @POST("appinter/User/userBankInfo?")
    Observable<HttpResult<BindBankData>> userBankInfo(@Field("uid") String uid);

    //做任务签到获取领取天数
    @FormUrlEncoded
    @POST("appinter/User/showSignIn?")
    Observable<HttpResult<SignBean>> showSignIn(@Field("uid") String uid);

    //做任务商家入驻服务 提交
    @FormUrlEncoded
    @POST("appinter/User/authentication?")
    Observable<HttpResult<AuthBean>> authentication(@FieldMap Map<String, String> params);

    //提交头像
    @Multipart
    @POST("appinter/User/userImg")
    Observable<HttpResult<UpLoadImg>> userImg(@Part List<MultipartBody.Part> files);

    //做任务签到
    @FormUrlEncoded
    @POST("appinter/User/signIn?")
    Observable<HttpResult<SignActionData>> signIn(@Field("uid") String uid, @Field("data") String date);

    //做任务商家入驻照片上传
    @Multipart
    @POST("appinter/User/idcodeimg?")
    Observable<HttpResult<UpLoadImg>> formUpload(@Part List<MultipartBody.Part> files);

    //做任务提现
    @FormUrlEncoded
    @POST("appinter/User/withdraw?")
    Observable<HttpResult<EmptyBean>> withdraw(@Field("uid") String uid, @Field("id") String id, @Field("money") String money);

    //意见反馈
    @FormUrlEncoded
    @POST("appinter/User/getNote")
    Observable<HttpResult<EmptyBean>> feedback(@FieldMap Map<String, String> params);

    //上传意见反馈图片
    @Multipart
    @POST("appinter/User/upload")
    Observable<HttpResult<UpLoadFeedBackImg>> feedbackUpload(@Part List<MultipartBody.Part> files);

    //我的 推荐社群
    @FormUrlEncoded
    @POST("appinter/User/userGroup?")
    Observable<HttpResult<RecruitCommunity>> userGroup(@Field("uid") String uid);

    //我的补货服务中心
    @FormUrlEncoded
    @POST("appinter/User/serverChange")
    Observable<HttpResult<ServerChangeData>> serverChange(@Field("uid") String uid);

    //消息中心推送日志
    @FormUrlEncoded
    @POST("appinter/User/pushLog")
    Observable<HttpResult<MessageData>> pushLog(@Field("uid") String uid, @Field("page") int page);

    //订单列表
    @FormUrlEncoded
    @POST("appinter/User/orderApi")
    Observable<HttpResult<OrderList>> orderlist(@Field("uid") String uid, @Field("type") int type, @Field("p") int p);

    //订单物流
    @FormUrlEncoded
    @POST("appinter/User/logistics?")
    Observable<HttpResult<MyLogistics>> logistics(@Field("uid") String uid, @Field("orderid") String orderid);

    //订单详情
    @FormUrlEncoded
    @POST("appinter/User/orderDetails")
    Observable<HttpResult<OrderDetail>> orderDetails(@Field("uid") String uid, @Field("id") String orderid);

    //订单确认收货
    @FormUrlEncoded
    @POST("appinter/User/confirmReceipt")
    Observable<HttpResult<EmptyBean>> confirmReceipt(@Field("uid") String uid, @Field("id") String orderid);

    //订单取消订单
    @FormUrlEncoded
    @POST("appinter/User/orderCanel")
    Observable<HttpResult<EmptyBean>> orderCanel(@Field("uid") String uid, @Field("id") String orderid);

    //订单申请退款
    @FormUrlEncoded
    @POST("appinter/User/refundOrder")
    Observable<HttpResult<EmptyBean>> refundOrder(@Field("uid") String uid, @Field("orderId") String orderid, @Field("userNote") String userNote);

    //订单删除
    @FormUrlEncoded
    @POST("appinter/User/delectOrder")
    Observable<HttpResult<EmptyBean>> delectOrder(@Field("uid") String uid, @Field("id") String orderid);

    //团长如果优惠卷 actId
    @FormUrlEncoded
    @POST("appinter/Cj/sqlist")
    Observable<HttpResult<GodCouponData>> sqlist(@Field("uid") String uid, @Field("type") String type);
}
