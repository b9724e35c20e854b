/*
 * Holds one record as plain mutable fields: nine int and long values, five strings and three maps.
 * Each field has a getter and a setter that return or assign it directly. The nested builder
 * collects the same values and copies them onto a new instance in build. Nothing is validated, so
 * unset numbers stay 0 and unset strings and maps stay null.
 */
package com.lanvitec.activity.api.actinfo;

import java.util.Map;

public class ActBarInfo {
    private int actOpenStatus;
    private int result;
    private long topSid;
    private long subSid;
    private int terminal;
    private long topMicUid;
    private long actid;
    private long time;
    private int priority;
    private String main;
    private String fullSrcUrl;
    private String newActUrl;
    private String mainversion;
    private String sChannelInfoStr;
    /**
     * The maps are stored by reference. Setters and the builder keep the object they are given,
     * and getters return that same object, so a change made through any holder is seen by all of
     * them.
     */
    private Map<String , Long> mIntInfo;
    private Map<String, String> mData;
    private Map<String, String> mUrlMap;



    public int getActOpenStatus() {
        return actOpenStatus;
    }

    public long getActid() {
        return actid;
    }

    /**
     * Returns the stored map itself, or null if none was set.
     */
    public Map<String, String> getData() {
        return mData;
    }

    public String getFullSrcUrl() {
        return fullSrcUrl;
    }

    public Map<String, Long> getIntInfo() {
        return mIntInfo;
    }

    public String getMain() {
        return main;
    }

    public String getMainversion() {
        return mainversion;
    }

    public String getNewActUrl() {
        return newActUrl;
    }

    public int getPriority() {
        return priority;
    }

    public int getResult() {
        return result;
    }

    public long getSubSid() {
        return subSid;
    }

    public int getTerminal() {
        return terminal;
    }

    public long getTime() {
        return time;
    }

    public long getTopMicUid() {
        return topMicUid;
    }

    public long getTopSid() {
        return topSid;
    }

    public Map<String, String> getUrlMap() {
        return mUrlMap;
    }

    public String getsChannelInfoStr() {
        return sChannelInfoStr;
    }

    public void setActOpenStatus(int actOpenStatus) {
        this.actOpenStatus = actOpenStatus;
    }

    public void setActid(long actid) {
        this.actid = actid;
    }

    /**
     * The setters drop the field's m prefix (setData, setIntInfo, setUrlMap), while the builder
     * keeps it (withMData, withMIntInfo, withMUrlMap); both forms assign the same field.
     */
    public void setData(Map<String, String> mData) {
        this.mData = mData;
    }

    public void setFullSrcUrl(String fullSrcUrl) {
        this.fullSrcUrl = fullSrcUrl;
    }

    public void setIntInfo(Map<String, Long> mIntInfo) {
        this.mIntInfo = mIntInfo;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setMainversion(String mainversion) {
        this.mainversion = mainversion;
    }

    public void setNewActUrl(String newActUrl) {
        this.newActUrl = newActUrl;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTopMicUid(long topMicUid) {
        this.topMicUid = topMicUid;
    }

    public void setTopSid(long topSid) {
        this.topSid = topSid;
    }

    public void setUrlMap(Map<String, String> mUrlMap) {
        this.mUrlMap = mUrlMap;
    }

    public void setsChannelInfoStr(String sChannelInfoStr) {
        this.sChannelInfoStr = sChannelInfoStr;
    }

    /**
     * Each with method assigns one field and returns this, so calls chain; fields start at Java
     * defaults until set.
     */
    public static final class ActBarInfoBuilder {
        private int actOpenStatus;
        private int result;
        private long topSid;
        private long subSid;
        private int terminal;
        private long topMicUid;
        private long actid;
        private long time;
        private int priority;
        private String main;
        private String fullSrcUrl;
        private String newActUrl;
        private String mainversion;
        private String sChannelInfoStr;
        private Map<String, Long> mIntInfo;
        private Map<String, String> mData;
        private Map<String, String> mUrlMap;

        private ActBarInfoBuilder() {
        }

        /**
         * The constructor is private, so this factory is the only way to obtain a builder.
         */
        public static ActBarInfoBuilder anActBarInfo() {
            return new ActBarInfoBuilder();
        }

        public ActBarInfoBuilder withActOpenStatus(int actOpenStatus) {
            this.actOpenStatus = actOpenStatus;
            return this;
        }

        public ActBarInfoBuilder withActid(long actid) {
            this.actid = actid;
            return this;
        }

        public ActBarInfoBuilder withFullSrcUrl(String fullSrcUrl) {
            this.fullSrcUrl = fullSrcUrl;
            return this;
        }

        public ActBarInfoBuilder withMData(Map<String, String> mData) {
            this.mData = mData;
            return this;
        }

        public ActBarInfoBuilder withMIntInfo(Map<String, Long> mIntInfo) {
            this.mIntInfo = mIntInfo;
            return this;
        }

        public ActBarInfoBuilder withMUrlMap(Map<String, String> mUrlMap) {
            this.mUrlMap = mUrlMap;
            return this;
        }

        public ActBarInfoBuilder withMain(String main) {
            this.main = main;
            return this;
        }

        public ActBarInfoBuilder withMainversion(String mainversion) {
            this.mainversion = mainversion;
            return this;
        }

        public ActBarInfoBuilder withNewActUrl(String newActUrl) {
            this.newActUrl = newActUrl;
            return this;
        }

        public ActBarInfoBuilder withPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public ActBarInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public ActBarInfoBuilder withSChannelInfoStr(String sChannelInfoStr) {
            this.sChannelInfoStr = sChannelInfoStr;
            return this;
        }

        public ActBarInfoBuilder withSubSid(long subSid) {
            this.subSid = subSid;
            return this;
        }

        public ActBarInfoBuilder withTerminal(int terminal) {
            this.terminal = terminal;
            return this;
        }

        public ActBarInfoBuilder withTime(long time) {
            this.time = time;
            return this;
        }

        public ActBarInfoBuilder withTopMicUid(long topMicUid) {
            this.topMicUid = topMicUid;
            return this;
        }

        public ActBarInfoBuilder withTopSid(long topSid) {
            this.topSid = topSid;
            return this;
        }

        /**
         * Creates a fresh ActBarInfo and copies all 17 fields through its setters, so one builder
         * can produce several instances. The maps are shared with every instance built, not
         * copied.
         */
        public ActBarInfo build() {
            ActBarInfo actBarInfo = new ActBarInfo();
            actBarInfo.setActOpenStatus(actOpenStatus);
            actBarInfo.setResult(result);
            actBarInfo.setTopSid(topSid);
            actBarInfo.setSubSid(subSid);
            actBarInfo.setTerminal(terminal);
            actBarInfo.setTopMicUid(topMicUid);
            actBarInfo.setActid(actid);
            actBarInfo.setTime(time);
            actBarInfo.setPriority(priority);
            actBarInfo.setMain(main);
            actBarInfo.setFullSrcUrl(fullSrcUrl);
            actBarInfo.setNewActUrl(newActUrl);
            actBarInfo.setMainversion(mainversion);
            actBarInfo.setsChannelInfoStr(sChannelInfoStr);
            actBarInfo.setIntInfo(mIntInfo);
            actBarInfo.setData(mData);
            actBarInfo.setUrlMap(mUrlMap);
            return actBarInfo;
        }
    }
}
