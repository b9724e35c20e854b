/*
 * Plain data holder for a status, a message, an int redPoint, the current and next noble entries
 * and a user-info object, with a getter and setter per field. Every accessor first passes a tag,
 * its own name and, for setters, the new value to LogInjectManager.info, then reads or writes the
 * field directly with no checks. The androidx @Keep annotation on the outer class and the two bean
 * classes stops code shrinking from removing or renaming them and their members, so their names
 * survive in the built app.
 */
package com.cydemex.mobile.channel.entranceshow;

import androidx.annotation.Keep;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

@Keep
public class MyNobleInfo {
    /**
     * Nested objects start as null and int fields as 0 until a setter runs. No constructor is
     * declared, so only the implicit no-argument one exists.
     */
    private CurNobleBean curNoble;
    private String msg;
    private NextNobleBean nextNoble;
    private int redPoint;
    private int status;
    private UserInfo2 userInfo;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this object.
     */
    public CurNobleBean getCurNoble() {
        LogInjectManager.info("Inject_MyNobleInfo", "getCurNoble");
        return curNoble;
    }

    public String getMsg() {
        LogInjectManager.info("Inject_MyNobleInfo", "getMsg");
        return msg;
    }

    public NextNobleBean getNextNoble() {
        LogInjectManager.info("Inject_MyNobleInfo", "getNextNoble");
        return nextNoble;
    }

    public int getRedPoint() {
        LogInjectManager.info("Inject_MyNobleInfo", "getRedPoint");
        return redPoint;
    }

    public int getStatus() {
        LogInjectManager.info("Inject_MyNobleInfo", "getStatus");
        return status;
    }

    public UserInfo2 getUserInfo() {
        LogInjectManager.info("Inject_MyNobleInfo", "getUserInfo");
        return userInfo;
    }

    /**
     * Stores the reference as passed; null is accepted and later returned by getCurNoble.
     */
    public void setCurNoble(CurNobleBean curNoble) {
        LogInjectManager.info("Inject_MyNobleInfo", "setCurNoble", curNoble);
        this.curNoble = curNoble;
    }

    public void setMsg(String msg) {
        LogInjectManager.info("Inject_MyNobleInfo", "setMsg", msg);
        this.msg = msg;
    }

    public void setNextNoble(NextNobleBean nextNoble) {
        LogInjectManager.info("Inject_MyNobleInfo", "setNextNoble", nextNoble);
        this.nextNoble = nextNoble;
    }

    /**
     * Any int is accepted; no range is enforced here or in setStatus.
     */
    public void setRedPoint(int redPoint) {
        LogInjectManager.info("Inject_MyNobleInfo", "setRedPoint", redPoint);
        this.redPoint = redPoint;
    }

    public void setStatus(int status) {
        LogInjectManager.info("Inject_MyNobleInfo", "setStatus", status);
        this.status = status;
    }

    public void setUserInfo(UserInfo2 userInfo) {
        LogInjectManager.info("Inject_MyNobleInfo", "setUserInfo", userInfo);
        this.userInfo = userInfo;
    }

    /**
     * Static nested class, so instances carry no reference to a MyNobleInfo and can be built on
     * their own. Its LogInjectManager tag uses the binary name with a dollar sign, as does
     * NextNobleBean's.
     */
    @Keep
    public static class CurNobleBean {
        private int countdown;
        /**
         * curHold and curOpen are Strings while holdScore and openScore are ints, and nothing here
         * converts between them.
         */
        private String curHold;
        private String curOpen;
        /**
         * expire and countdown are plain ints with no unit or range checked here.
         */
        private int expire;
        private int holdScore;
        private String iconUrl;
        private int nobleId;
        private String nobleName;
        private int openScore;

        public int getCountdown() {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "getCountdown");
            return countdown;
        }

        public String getCurHold() {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "getCurHold");
            return curHold;
        }

        public String getCurOpen() {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "getCurOpen");
            return curOpen;
        }

        public int getExpire() {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "getExpire");
            return expire;
        }

        public int getHoldScore() {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "getHoldScore");
            return holdScore;
        }

        public String getIconUrl() {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "getIconUrl");
            return iconUrl;
        }

        public int getNobleId() {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "getNobleId");
            return nobleId;
        }

        public String getNobleName() {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "getNobleName");
            return nobleName;
        }

        public int getOpenScore() {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "getOpenScore");
            return openScore;
        }

        /**
         * Setters in this bean only assign; nothing keeps countdown, expire or the score pairs
         * consistent with each other.
         */
        public void setCountdown(int countdown) {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "setCountdown", countdown);
            this.countdown = countdown;
        }

        public void setCurHold(String curHold) {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "setCurHold", curHold);
            this.curHold = curHold;
        }

        public void setCurOpen(String curOpen) {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "setCurOpen", curOpen);
            this.curOpen = curOpen;
        }

        public void setExpire(int expire) {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "setExpire", expire);
            this.expire = expire;
        }

        public void setHoldScore(int holdScore) {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "setHoldScore", holdScore);
            this.holdScore = holdScore;
        }

        public void setIconUrl(String iconUrl) {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "setIconUrl", iconUrl);
            this.iconUrl = iconUrl;
        }

        public void setNobleId(int nobleId) {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "setNobleId", nobleId);
            this.nobleId = nobleId;
        }

        public void setNobleName(String nobleName) {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "setNobleName", nobleName);
            this.nobleName = nobleName;
        }

        public void setOpenScore(int openScore) {
            LogInjectManager.info("Inject_MyNobleInfo$CurNobleBean", "setOpenScore", openScore);
            this.openScore = openScore;
        }
    }

    /**
     * Has the five fields holdScore, iconUrl, nobleId, nobleName and openScore that CurNobleBean
     * also has, but none of countdown, curHold, curOpen or expire. The two classes share no
     * supertype, so values must be copied field by field between them.
     */
    @Keep
    public static class NextNobleBean {
        private int holdScore;
        private String iconUrl;
        private int nobleId;
        private String nobleName;
        private int openScore;

        /**
         * Returns 0 until setHoldScore is called, like every int getter in these classes.
         */
        public int getHoldScore() {
            LogInjectManager.info("Inject_MyNobleInfo$NextNobleBean", "getHoldScore");
            return holdScore;
        }

        public String getIconUrl() {
            LogInjectManager.info("Inject_MyNobleInfo$NextNobleBean", "getIconUrl");
            return iconUrl;
        }

        public int getNobleId() {
            LogInjectManager.info("Inject_MyNobleInfo$NextNobleBean", "getNobleId");
            return nobleId;
        }

        public String getNobleName() {
            LogInjectManager.info("Inject_MyNobleInfo$NextNobleBean", "getNobleName");
            return nobleName;
        }

        public int getOpenScore() {
            LogInjectManager.info("Inject_MyNobleInfo$NextNobleBean", "getOpenScore");
            return openScore;
        }

        public void setHoldScore(int holdScore) {
            LogInjectManager.info("Inject_MyNobleInfo$NextNobleBean", "setHoldScore", holdScore);
            this.holdScore = holdScore;
        }

        public void setIconUrl(String iconUrl) {
            LogInjectManager.info("Inject_MyNobleInfo$NextNobleBean", "setIconUrl", iconUrl);
            this.iconUrl = iconUrl;
        }

        /**
         * Not checked against CurNobleBean's nobleId; the two beans can hold any ids, equal or
         * not.
         */
        public void setNobleId(int nobleId) {
            LogInjectManager.info("Inject_MyNobleInfo$NextNobleBean", "setNobleId", nobleId);
            this.nobleId = nobleId;
        }

        public void setNobleName(String nobleName) {
            LogInjectManager.info("Inject_MyNobleInfo$NextNobleBean", "setNobleName", nobleName);
            this.nobleName = nobleName;
        }

        public void setOpenScore(int openScore) {
            LogInjectManager.info("Inject_MyNobleInfo$NextNobleBean", "setOpenScore", openScore);
            this.openScore = openScore;
        }
    }

    public static class UserInfo2 {
    }
}
