/*
 * Holds three string-keyed maps in public fields. They can be read or assigned directly or through
 * the getters and setters, which store and return the same map objects.
 */
package com.lanvitec.activity.api.actinfo;

import java.util.Map;

public class CommDailyPkInfo {
    public Map<String, String> mData;
    public Map<String ,Long> mIntInfo;
    public Map<String ,String> mStrInfo;

    public Map<String, String> getData() {
        return mData;
    }

    public Map<String, Long> getIntInfo() {
        return mIntInfo;
    }

    public Map<String, String> getStrInfo() {
        return mStrInfo;
    }

    public void setData(Map<String, String> mData) {
        this.mData = mData;
    }

    public void setIntInfo(Map<String, Long> mIntInfo) {
        this.mIntInfo = mIntInfo;
    }

    public void setStrInfo(Map<String, String> mStrInfo) {
        this.mStrInfo = mStrInfo;
    }
}
