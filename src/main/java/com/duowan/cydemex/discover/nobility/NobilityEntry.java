/*
 * Holds a noble ranking answer: a status code and a list of rows. Each row has a uid, nick,
 * avatar, a numeric value and a noble grade. Unlike DrareDexEntry, this class has a setter for
 * status. Setters store values unchecked, and getNobleList returns the stored list itself, not a
 * copy.
 */
package com.duowan.cydemex.discover.nobility;

import java.util.List;

public class NobilityEntry {
    private int status;
    private List<NobleListBean> nobleList;

    public List<NobleListBean> getNobleList() {
        return nobleList;
    }

    public int getStatus() {
        return status;
    }

    public void setNobleList(List<NobleListBean> nobleList) {
        this.nobleList = nobleList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class NobleListBean {
        private long uid;
        private String nick;
        private String avatar;
        /**
         * A double, so whole numbers above 2^53 cannot all be held exactly.
         */
        private double value;
        private int nobleGrade;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public int getNobleGrade() {
            return nobleGrade;
        }

        public long getUid() {
            return uid;
        }

        public double getValue() {
            return value;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setNobleGrade(int nobleGrade) {
            this.nobleGrade = nobleGrade;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
