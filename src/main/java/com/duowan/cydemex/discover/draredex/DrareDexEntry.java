/*
 * Holds one weekly ranking answer: a week number, a status code and two lists, one of host rows
 * and one of user rows. Every setter stores the value it receives as it is, with no check. The
 * lists are never copied, so a caller and this entry share the same list objects. Status has a
 * getter but no setter, so no method here can change it.
 */
package com.duowan.cydemex.discover.draredex;

import java.util.List;

public class DrareDexEntry {
    private int week;
    /**
     * Both lists stay null until their setters run, so a caller should check for null before
     * looping over them.
     */
    private List<CompereDrareDexBean> compereDrareDex;
    private List<UserDrareDexBean> userDrareDex;

    /**
     * Returns the stored list itself, so any change made through it shows up in this entry.
     */
    public List<CompereDrareDexBean> getCompereDrareDex() {
        return compereDrareDex;
    }

    public List<UserDrareDexBean> getUserDrareDex() {
        return userDrareDex;
    }

    public int getWeek() {
        return week;
    }

    /** The server's answer code: 0 when the lists are good. */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setCompereDrareDex(List<CompereDrareDexBean> compereDrareDex) {
        this.compereDrareDex = compereDrareDex;
    }

    public void setUserDrareDex(List<UserDrareDexBean> userDrareDex) {
        this.userDrareDex = userDrareDex;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    /**
     * One user's row: avatar, uid and nick, plus propId and sendCount. A row built with the
     * default constructor holds zeros and null strings until its setters run.
     */
    public static class UserDrareDexBean {
        private String avatar;
        private long uid;
        /**
         * propId is an int here but a long in CompereDrareDexBean. Moving a value from that class
         * into this one needs an explicit narrowing cast.
         */
        private int propId;
        private String nick;
        /**
         * A long, like recvCount in the host row, so counts beyond the int range fit.
         */
        private long sendCount;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public int getPropId() {
            return propId;
        }

        public long getSendCount() {
            return sendCount;
        }

        public long getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPropId(int propId) {
            this.propId = propId;
        }

        public void setSendCount(long sendCount) {
            this.sendCount = sendCount;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }
    }

    /**
     * A host row. It has the same avatar, uid, nick and propId fields as the user row, plus
     * ifSubscribe, sid, ssid and recvCount.
     */
    public static class CompereDrareDexBean {
        /**
         * An int, not a boolean; no method here reads it as a flag or limits its range.
         */
        private int ifSubscribe;
        private long sid;
        private long recvCount;
        private long ssid;
        /**
         * propId is a long here, while UserDrareDexBean stores it as an int.
         */
        private long propId;
        private String avatar;
        private long uid;
        private String nick;

        public String getAvatar() {
            return avatar;
        }

        public int getIfSubscribe() {
            return ifSubscribe;
        }

        public String getNick() {
            return nick;
        }

        /**
         * Passing this value to UserDrareDexBean.setPropId needs an (int) cast, which keeps only
         * the low 32 bits: 4294967297 becomes 1.
         */
        public long getPropId() {
            return propId;
        }

        public long getRecvCount() {
            return recvCount;
        }

        public long getSid() {
            return sid;
        }

        public long getSsid() {
            return ssid;
        }

        public long getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIfSubscribe(int ifSubscribe) {
            this.ifSubscribe = ifSubscribe;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPropId(long propId) {
            this.propId = propId;
        }

        public void setRecvCount(long recvCount) {
            this.recvCount = recvCount;
        }

        public void setSid(long sid) {
            this.sid = sid;
        }

        public void setSsid(long ssid) {
            this.ssid = ssid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }
    }
}
