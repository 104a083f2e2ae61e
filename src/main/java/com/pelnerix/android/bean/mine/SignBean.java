/*
 * Holds a sign-in page: head picture, nickname, idnum and jifen as strings, an int is_qd, and a
 * log list whose entries hold date, description, fuhao and points strings.
 */
package com.pelnerix.android.bean.mine;

import java.io.Serializable;
import java.util.List;

public class SignBean {

    private String head_pic;
    private String nickname;
    private String idnum;
    private String jifen;
    /**
     * is_qd is an int; its values are not defined in this class.
     */
    private int is_qd;
    private List<LogBean> log;

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIdnum() {
        return idnum;
    }

    public String getJifen() {
        return jifen;
    }

    public int getIs_qd() {
        return is_qd;
    }

    public List<LogBean> getLog() {
        return log;
    }

    /**
     * Only LogBean is Serializable; the outer SignBean is not.
     */
    public static class LogBean implements Serializable {

        private String date;
        private String desc;
        /**
         * fuhao and points are separate strings; nothing here combines them.
         */
        private String fuhao;
        private String points;

        public String getDate() {
            return date;
        }

        public String getDesc() {
            return desc;
        }

        public String getFuhao() {
            return fuhao;
        }

        public String getPoints() {
            return points;
        }
    }
}
