/*
 * Settings value built through the nested Options builder. Options starts with tracking user steps
 * on, Wi-Fi-only upload off, version name and code null, and async start and foreground init off.
 * build() copies the builder's current values into a new PlatformOptions, so changing the builder
 * afterwards does not alter objects already built. PlatformConfiguration reads the tracking,
 * Wi-Fi-only and foreground-init values from the result when it is constructed.
 */
package com.duowan.qa.ybug.config;

import com.duowan.qa.ybug.bugInterface.PlatformCallback;

public class PlatformOptions {

    private boolean mTrackingUserSteps;
    private boolean mUploadDataOnlyViaWiFi;
    private String mVersionName;
    private Integer mVersionCode;
    private PlatformCallback mStartCallback;
    private boolean mStartAsync;
    /**
     * Protected rather than private, so subclasses and classes in this package can change it after
     * construction.
     */
    protected boolean foregroundInit;

    private boolean mCrashWithScreenshot;

    /**
     * options must be non-null. Every value is read from its fields when this constructor runs.
     */
    public PlatformOptions(Options options) {
        this.mTrackingUserSteps = options.mTrackingUserSteps;
        this.mVersionName = options.mVersionName;
        this.mVersionCode = options.mVersionCode;
        this.mUploadDataOnlyViaWiFi = options.mUploadDataOnlyViaWiFi;
        this.mStartAsync = options.mStartAsync;
        this.mStartCallback = options.mStartCallback;
        this.foregroundInit = options.foregroundInit;


    }





    public boolean isTrackingUserSteps() {
        return mTrackingUserSteps;
    }


    /**
     * Boxed so that null can mean no version code was given. The builder's int argument is
     * autoboxed.
     */
    public Integer getVersionCode() {
        return mVersionCode;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public boolean isUploadDataOnlyViaWiFi() {
        return mUploadDataOnlyViaWiFi;
    }

    public PlatformCallback getStartCallback() {
        return mStartCallback;
    }

    public boolean isStartAsync() {
        return mStartAsync;
    }

    public boolean isCrashWithScreenshot() {
        return mCrashWithScreenshot;
    }

    public boolean isForegroundInit() {
        return foregroundInit;
    }


    /**
     * Each setter returns this, so calls can be chained before build(). foregroundInit is also a
     * public field that can be set directly.
     */
    public static class Options {
        protected boolean mTrackingUserSteps = true;
        protected boolean mUploadDataOnlyViaWiFi = false;
        protected String mVersionName = null;
        protected Integer mVersionCode = null;
        protected PlatformCallback mStartCallback;
        protected boolean mStartAsync;
        public boolean foregroundInit;


        public PlatformOptions build() {
            return new PlatformOptions(this);
        }


        public Options trackingUserSteps(boolean track) {
            this.mTrackingUserSteps = track;
            return this;
        }

        /**
         * The int is autoboxed into the Integer field, so once this is called the value can no
         * longer be null.
         */
        public Options versionCode(int versionCode) {
            this.mVersionCode = versionCode;
            return this;
        }

        public Options versionName(String versionName) {
            this.mVersionName = versionName;
            return this;
        }

        public Options uploadDataOnlyViaWiFi(boolean mode) {
            this.mUploadDataOnlyViaWiFi = mode;
            return this;
        }

        public Options startAsync(boolean mStartAsync) {
            this.mStartAsync = mStartAsync;
            return this;
        }

        public Options startCallback(PlatformCallback startCallback) {
            this.mStartCallback = startCallback;
            return this;
        }


        public Options foregroundInit(boolean foregroundInit){

            this.foregroundInit = foregroundInit;
            return this;
        }
    }
}
