/*
 * Holds a phone string and one nested profile with head picture, user name, vipState, idnum, sex,
 * paypwd and hasPwd as strings, and is_renzheng as an int.
 */
package com.pelnerix.android.bean.mine;

public class UserInfo {

    private String phone;
    private UserinfoBean userinfo;

    public String getPhone() {
        return phone;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {

        private String head_pic;
        private String user_name;
        private String vipState;
        private String idnum;
        private String sex;
        /**
         * paypwd and hasPwd are strings, not booleans; this class assigns no flag meaning to their
         * text.
         */
        private String paypwd;
        private String hasPwd;
        /**
         * is_renzheng is an int whose values this class does not define.
         */
        private int is_renzheng;

        public String getHead_pic() {
            return head_pic;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getVipState() {
            return vipState;
        }

        public String getIdnum() {
            return idnum;
        }

        public String getSex() {
            return sex;
        }

        public String getPaypwd() {
            return paypwd;
        }

        public String getHasPwd() {
            return hasPwd;
        }

        public int getIs_renzheng() {
            return is_renzheng;
        }
    }
}
