/*
 * Holds a user record with head picture and nickname plus two strings, data and codeimg; every
 * field is read-only here and stays null until filled from outside.
 */
package com.pelnerix.android.bean.mine;

public class MyQrCode {

    private UserInfoBean userInfo;
    private String data;
    private String codeimg;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getData() {
        return data;
    }

    public String getCodeimg() {
        return codeimg;
    }

    public static class UserInfoBean {

        private String head_pic;
        private String nickname;

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
