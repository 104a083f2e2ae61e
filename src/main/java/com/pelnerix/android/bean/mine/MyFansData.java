/*
 * Holds a fan page: the viewer's own profile, a count, a list under myfid and a list under
 * first_leader. Entries in both lists carry a head picture, nickname, user id and zcheng, but as
 * two separate classes.
 */
package com.pelnerix.android.bean.mine;

import java.util.List;

public class MyFansData {

    private UserinforBean userinfor;
    /**
     * count is a string and is not tied to the size of either list in this class.
     */
    private String count;
    private List<MyfidBean> myfid;
    private List<FirstLeaderBean> first_leader;

    public UserinforBean getUserinfor() {
        return userinfor;
    }

    public String getCount() {
        return count;
    }

    public List<MyfidBean> getMyfid() {
        return myfid;
    }

    public List<FirstLeaderBean> getFirst_leader() {
        return first_leader;
    }

    /**
     * The viewer's own profile: head picture, nickname and idnum, all strings.
     */
    public static class UserinforBean {

        private String head_pic;
        private String nickname;
        private String idnum;

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIdnum() {
            return idnum;
        }
    }

    /**
     * MyfidBean and FirstLeaderBean declare the same fields yet are different types, so one piece
     * of code cannot take both without copying values or a shared wrapper.
     */
    public static class MyfidBean {

        private String head_pic;
        private String nickname;
        private String user_id;
        private String zcheng;

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getZcheng() {
            return zcheng;
        }
    }

    public static class FirstLeaderBean {

        private String head_pic;
        private String nickname;
        private String user_id;
        private String zcheng;

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getZcheng() {
            return zcheng;
        }
    }
}
