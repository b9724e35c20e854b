/*
 * Holds start-up settings built through a fluent Builder that extends PlatformOptions.Options: a
 * log level and a map of named integer limits. The Builder re-declares the inherited setters so
 * each delegates to the parent and returns this typed as Builder, which keeps chained calls such
 * as logLevel after versionName compiling. The extra-options map starts with fixed defaults, and
 * extraOptions only lets callers change existing keys to positive values. build() passes the
 * Builder to the constructor, which copies the log level and takes over the map.
 */
package com.duowan.qa.ybug.util;

import android.util.Log;

import com.duowan.qa.ybug.bugInterface.PlatformCallback;
import com.duowan.qa.ybug.config.PlatformOptions;
import com.duowan.qa.ybug.ui.UiConfiguration;

import java.util.HashMap;

/**
 * configuration
 */
public class YBugOptions extends PlatformOptions {

    /**
     * Holds the builder's map object itself, so later extraOptions calls on the same builder also
     * change these options.
     */
    private HashMap<String, Integer> extraOptions;

    private int mLogLevel;

    public YBugOptions(Builder builder) {
        super(builder);
        mLogLevel = builder.mLogLevel;
        extraOptions = builder.extraOptions;
    }

    /**
     * Ignores the options passed in and always returns a default UiConfiguration.
     */
    public static UiConfiguration formUiConfiguration(YBugOptions options) {
        return new UiConfiguration();
    }

    public static class Builder extends PlatformOptions.Options {
        /**
         * Prefilled by ExtraOptions; its keys are the only ones extraOptions accepts.
         */
        private HashMap<String, Integer> extraOptions = new ExtraOptions();

        /**
         * Defaults to Log.DEBUG unless logLevel is called.
         */
        private int mLogLevel = Log.DEBUG;

        public Builder extraOptions(String extraOptionsName, int value) {
            // Unknown keys are rejected, so a caller can only override defaults; zero or negative
            // values are rejected too, for example ("BTGNetworkLogCapacityKey", 0) throws.
            if (!extraOptions.containsKey(extraOptionsName)) {
                throw new IllegalArgumentException("illegal key: " + extraOptionsName);
            }
            if (value <= 0) {
                throw new IllegalArgumentException("extraOptions's value should > 0 !");
            }

            extraOptions.put(extraOptionsName, value);
            return this;
        }

        @Override
        public YBugOptions build() {
            return new YBugOptions(this);
        }


        @Override
        public Builder foregroundInit(boolean isOnlyInit) {
            this.foregroundInit = isOnlyInit;
            return this;
        }

        /**
         * 设置日志级别
         */
        public Builder logLevel(int logLevel) {
            mLogLevel = logLevel;
            return this;
        }

        @Override
        public Builder startAsync(boolean startAsync) {
            super.startAsync(startAsync);
            return this;
        }

        @Override
        public Builder startCallback(PlatformCallback startCallback) {
            super.startCallback(startCallback);
            return this;
        }

        @Override
        public Builder uploadDataOnlyViaWiFi(boolean uploadDataOnlyViaWiFi) {
            super.uploadDataOnlyViaWiFi(uploadDataOnlyViaWiFi);
            return this;
        }

        @Override
        public Builder versionCode(int versionCode) {
            super.versionCode(versionCode);
            return this;
        }

        @Override
        public Builder versionName(String versionName) {
            super.versionName(versionName);
            return this;
        }

        /**
         * The key constants are private, so callers outside must pass the literal key strings to
         * extraOptions.
         */
        class ExtraOptions extends HashMap<String, Integer> {
            // 用户步骤log上限
            private static final String UserStepLogCapacityKey = "BTGUserStepLogCapacityKey";
            private static final String NetworkLogCapacityKey = "BTGNetworkLogCapacityKey";

            ExtraOptions() {
                put(UserStepLogCapacityKey, 1000);
                // Network log limit default of 20, beside the user-step limit of 1000.
                put(NetworkLogCapacityKey, 20);
            }
        }
    }

    /**
     * Returns the live map, not a copy; changes made through it are seen by anything else holding
     * it.
     */
    public HashMap<String, Integer> getExtraOptions() {
        return extraOptions;
    }

    public int getLogLevel() {
        return mLogLevel;
    }
}
