/*
 * Holds the settings for a monitoring SDK as plain public fields, which a nested Builder fills in.
 * Callers chain Builder setters and then call create(). create() checks the required values and
 * copies them into a new instance. Optional values that are unset, empty or zero keep the field
 * defaults.
 */
package com.yy.mobile.catonmonitorsdk.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * All fields are public and mutable, so an instance returned by create() can still be changed
 * afterwards without any of the builder's checks.
 */
public class CatonConfiguration {
    public String uploadUrl = "";
    public String getTicketUrl = "";
    public String appId = "";
    public String appName = "";
    public String appVersion = "";
    public int catonFileMax = 0;
    public int saveFileMax = 0;
    public boolean isSaveCaton = false;
    public boolean isLogsSwitchOpen = false;
    /**
     * This is null only on an instance made with new directly; create() throws rather than leave
     * it null.
     */
    public Context mAppContext;
    public long mSampleInterval = 0L;

    /**
     * The setters store values without checking them and return this for chaining; all validation
     * waits until create().
     */
    public static class Builder {
        private Context mAppContext;
        private String uploadUrl = "";
        private String getTicketUrl = "";
        private String appId = "";
        private String appName = "";
        private String appVersion = "";
        private int catonFileMax = 0;
        private int saveFileMax = 0;
        private boolean isSaveCaton = false;
        private boolean isLogsSwitchOpen = false;
        private long mSampleInterval = 0L;

        /**
         * The required values are checked in a fixed order: context, appId, appName, appVersion.
         * The first missing one throws a NullPointerException naming it, so if both appId and
         * appName are missing, only appId is reported. TextUtils.isEmpty treats null and "" alike.
         */
        public CatonConfiguration create() {

            CatonConfiguration data = new CatonConfiguration();
            if (this.mAppContext != null) {
                data.mAppContext = this.mAppContext;
            } else {
                throw new NullPointerException("mAppContext Can not be null");
            }
            if (!TextUtils.isEmpty(appId)) {
                data.appId = this.appId;
            } else {
                throw new NullPointerException("appId Can not be empty");
            }

            if (!TextUtils.isEmpty(this.appName)) {
                data.appName = this.appName;
            } else {
                throw new NullPointerException("appName Can not be empty");
            }
            if (!TextUtils.isEmpty(this.appVersion)) {
                data.appVersion = this.appVersion;
            } else {
                throw new NullPointerException("appVersion Can not be empty");
            }
            // A null or empty URL is skipped, so the field stays "" rather than becoming null.
            if (!TextUtils.isEmpty(this.uploadUrl)) {
                data.uploadUrl = this.uploadUrl;
            }
            if (!TextUtils.isEmpty(this.getTicketUrl)) {
                data.getTicketUrl = this.getTicketUrl;
            }

            // Zero counts as unset, and skipping the copy gives the same 0 default anyway.
            // Negative values pass through: setCatonFileMax(-1) yields -1.
            if (catonFileMax != 0) {
                data.catonFileMax = this.catonFileMax;
            }

            if (saveFileMax != 0) {
                data.saveFileMax = this.saveFileMax;
            }

            if (mSampleInterval != 0) {
                data.mSampleInterval = this.mSampleInterval;
            }
            // Booleans have no unset state, so they are always copied.
            data.isSaveCaton = this.isSaveCaton;

            data.isLogsSwitchOpen = this.isLogsSwitchOpen;
            return data;
        }

        public Builder setUploadUrl(String url) {
            this.uploadUrl = url;
            return this;
        }

        /**
         * The value goes into the getTicketUrl field despite this setter's shorter name.
         */
        public Builder setTicketUrl(String ticketUrl) {
            this.getTicketUrl = ticketUrl;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppContext(Context appContext) {
            this.mAppContext = appContext;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setCatonFileMax(int max) {
            this.catonFileMax = max;
            return this;
        }

        public Builder setSaveFileMax(int max) {
            this.saveFileMax = max;
            return this;
        }

        public Builder setIsSaveCaton(boolean isSaveCaton) {
            this.isSaveCaton = isSaveCaton;
            return this;
        }

        public Builder setIsLogsSwitchOpen(boolean isLogsSwitchOpen) {
            this.isLogsSwitchOpen = isLogsSwitchOpen;
            return this;
        }

        public Builder setSampleInterval(long sampleInterval) {
            this.mSampleInterval = sampleInterval;
            return this;
        }

    }
}
