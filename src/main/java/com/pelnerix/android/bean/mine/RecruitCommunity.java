/*
 * Holds a content string plus two group records, user_group and parents, each holding only a group
 * id string.
 */
package com.pelnerix.android.bean.mine;

public class RecruitCommunity {

    private String content;
    private UserGroupBean user_group;
    private ParentsBean parents;

    public String getContent() {
        return content;
    }

    public UserGroupBean getUser_group() {
        return user_group;
    }

    public ParentsBean getParents() {
        return parents;
    }

    /**
     * UserGroupBean and ParentsBean share one field but are separate types, so comparing their ids
     * means reading each getter.
     */
    public static class UserGroupBean {

        private String group_id;

        public String getGroup_id() {
            return group_id;
        }
    }

    public static class ParentsBean {

        private String group_id;

        public String getGroup_id() {
            return group_id;
        }
    }
}
