/*
 * Declares the presenter interfaces behind the user-centre screens: profile, real-name check,
 * fans, community, QR code, collections, sign-in, addresses, orders, logistics, bank cards,
 * feedback, passwords, assets, messages, withdrawal, wallet, coupons and currency exchange. Each
 * method hands its outcome to the OnResponse passed last, via success or fail, instead of
 * returning it. Three interfaces declare the same upLoadImage(List<MultipartBody.Part>,
 * OnResponse) signature, separate from the calls that take image addresses as strings.
 */
package com.pelnerix.android.contract;

import java.util.List;

import okhttp3.MultipartBody;

public interface MineContract {
    interface MinePresenter {
        void getUserInfo(String uid, OnResponse onResponse);
    }


    interface RealNamePresenter {
        /**
         * Takes the two images as address strings rather than files; the files themselves go
         * through upLoadImage on this same interface.
         */
        void authentication(String uid, String realName, String cardNumber, String positiveImgUrl, String otherImgUrl, OnResponse onResponse);
        /**
         * Each MultipartBody.Part in the list is one form part of an okhttp3 multipart request
         * body.
         */
        void upLoadImage(List<MultipartBody.Part> list, OnResponse onResponse);
    }

    interface MyFansPresenter{
        void getMyFansData(String uid, int page, OnResponse onResponse);
    }

    interface RecruitCommunityPresenter{
        void upGroup(String uid, String group, String name, OnResponse onResponse);
        void userGroup(String uid, OnResponse onResponse);
    }

    interface QrCodePresenter{
        void getQrCode(String uid, OnResponse onResponse);
    }

    interface CollectPresenter {
        void getCollectData(String uid, OnResponse onResponse);
        void getVisitData(String uid, OnResponse onResponse);
        void delCollect(String uid, String collectId, OnResponse onResponse);
        void delVisit(String uid, String visitId, OnResponse onResponse);
    }

    interface SignPresenter{
        void Signin(String uid, String signType, OnResponse onResponse);
        void getSignData(String uid, OnResponse onResponse);
    }

    interface AddAddressPresenter{
        /**
         * isDefault is an int flag rather than a boolean; editAddress has the same parameters plus
         * addId identifying the address being changed.
         */
        void addAddress(String uid, String name, String phone, String region, String city, String country, String detail, int isDefault, OnResponse onResponse);
        void editAddress(String uid, String addId, String name, String phone, String region, String city, String country, String detail, int isDefault, OnResponse onResponse);
    }

    interface MyAddressPresenter{
        void getAddressList(String uid, OnResponse onResponse);
        void motifDefaultAddress(String uid, String addressId, OnResponse onResponse);
        void delAddress(String uid, String addressId, OnResponse onResponse);
    }

    interface OrderDetailPresenter {
        void getOrderDetail(String uid, String orderSn, OnResponse onResponse);
        void cancelOrder(String uid, String orderSn, OnResponse onResponse);
        void confirmReceipt(String uid, String orderSn, OnResponse onResponse);
        /**
         * Refund is the only order action here that carries a free-text reason.
         */
        void refundOrder(String uid, String orderSn, String reason, OnResponse onResponse);
        void delectOrder(String uid, String orderSn, OnResponse onResponse);
    }

    interface EditUserInfoPresenter{
        /**
         * 修改我的个人信息
         * @param uid
         * @param nickname
         * @param sex
         * @param headertu
         */
        void motifiyUserInfo(String uid, String nickname, String sex, String headertu, OnResponse onResponse);

        void upLoadImage(List<MultipartBody.Part> list, OnResponse onResponse);
    }

    interface MyOrderListPresenter{
        /**
         * Filters by status and pages through results; the four order actions below repeat
         * OrderDetailPresenter's signatures, all keyed by uid and orderSn.
         */
        void getOrderList(String uid, int status, int page, OnResponse onResponse);
        void cancelOrder(String uid, String orderSn, OnResponse onResponse);
        void confirmReceipt(String uid, String orderSn, OnResponse onResponse);
        void refundOrder(String uid, String orderSn, String reason, OnResponse onResponse);
        void delectOrder(String uid, String orderSn, OnResponse onResponse);
    }

    interface LogisticsDetailPresenter {
        void getLogisticsData(String uid, String orderSn, OnResponse onResponse);
    }

    interface AddBankCardPresenter {
        /**
         * Carries a code argument beside the card details; getCode on this interface takes the uid
         * and a phone number, matching the phone passed here.
         */
        void bindCard(String uid, String name, String cardNumber, String nickname, String phone, String code, String branch, OnResponse onResponse);
        void getCode(String uid, String phone, OnResponse onResponse);
        void getAddBankList(String uid, OnResponse onResponse);
    }

    interface FeedBackPresenter {
        void feedBack(String uid, String content, String way, OnResponse onResponse);
        void upLoadImage(List<MultipartBody.Part> list, OnResponse onResponse);
    }

    /**
     * Two flows: setPsw takes only the new password twice, while motifyPsw also requires the old
     * one.
     */
    interface MotifiyLoginPswPresenter {
        /*设置新密码*/
        void setPsw(String uid, String newPsw, String confirmPsw, OnResponse onResponse);
        /*修改密码*/
        void motifyPsw(String uid, String oldPsw, String inputNew, String confirmNew, OnResponse onResponse);
    }

    /**
     * Same split for the payment password: setPsw without the old value, changePassWord with it.
     */
    interface SettingAndMotifiyPayPswPresenter{
        /*设置支付密码*/
        void setPsw(String uid, String inputPsw, String confirmPsw, OnResponse onResponse);
        /*修改支付密码*/
        void changePassWord(String uid, String oldPsw, String newPsw, String confirmPsw, OnResponse onResponse);
    }

    interface GameDetailPresenter {
        void getGameDetailData(String uid, OnResponse onResponse);
    }

    interface MyAssetsPresenter {
        void getMyAssetsData(String uid, int type, int page, OnResponse onResponse);
    }

    interface MyMessagePswPresenter {
        /**
         * 获取消息列表
         * @param uid
         * @param type
         */
        void getMessage(String uid, int type, OnResponse onResponse);
    }

    interface CashWithdrawalPresenter {
        void getBindBankData(String uid, OnResponse onResponse);
        /**
         * Carries a token string beside the amount, and the amount is passed as a String rather
         * than a number.
         */
        void withDrawal(String uid, String money, String token, OnResponse onResponse);
    }

    interface MyWalletPresenter {
        /**
         * Filters by both type and status, and is paged.
         */
        void getMyWalletData(String uid, int type, int status, int page, OnResponse onResponse);
    }

    interface MyGodCouponPresenter {
        void getGodCouponData(String uid, String by, OnResponse onResponse);
    }

    interface MeiBeiExchangeECCPresenter {
        void getServerChange(String uid, OnResponse onResponse);

        void meibeiChangeEcc(String uid, String amount, String pid, String safeCode, OnResponse onResponse);
    }

    interface ECCExChangeMeibeiPresenter {
        /**
         * The reverse direction takes both a serve string and an int serveCode in addition to pid,
         * type, safeCode and amount.
         */
        void eccChangeMeibei(String uid, String pid, String type, String safeCode, String amount, String serve, int serveCode, OnResponse onResponse);
    }




}
