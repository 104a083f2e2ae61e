/*
 * Declares presenters for password, WeChat and SMS login, registration, password reset and phone
 * binding, each answering through OnResponse.
 */
package com.pelnerix.android.contract;

public interface LoginContract {
    interface LoginPresenter {
        void login(String account, String psw,OnResponse onResponse);
        void wechatLogin(String uid, OnResponse onResponse);
    }

    /**
     * sendCode is declared separately in several presenters with the same (phone, callback)
     * signature, so each screen's presenter implements its own code request.
     */
    interface RegisterPresenter {
        void register(String phone, String passWord, String confirmPassword, String setPhone, String code, String uid, OnResponse onResponse);
        void sendCode(String phone,OnResponse onResponse);
    }

    interface ForgetPswPresenter {
        void forget(String phone, String code, String inputPsw, String confirmPsw,OnResponse onResponse);
        void sendCode(String phone,OnResponse onResponse);
    }

    interface SMSLoginPresenter {
        void smsLogin(String code, String phone, OnResponse onResponse);
        void sendCode(String phone,OnResponse onResponse);
    }

    interface MotifiyMobilePresenter {
        void bindMobile(String uid, String code, String phone, OnResponse onResponse);
        void changeBindMobile(String uid, String code, String phone, OnResponse onResponse);
        void sendCode(String phone,OnResponse onResponse);
        /**
         * Unlike sendCode, this takes ucode and uid rather than a phone number.
         */
        void sendChangeBindCode(String ucode, String uid, OnResponse onResponse);
    }


}
