/*
 * Immutable set of push option flags and numbers, built through Builder; every build logs the
 * resulting values through PushLog using toString.
 */
package com.yy.base;

import com.yy.pushsvc.util.PushLog;

public final class OptionConfig {
    public final int optDelayPush;

    public final boolean optScreenOn;

    public final int optLockTimePeriod;

    public final boolean optOnepixlOn;

    public final boolean optScreenUnLock;

    public final boolean optInnerOnShow;

    /**
     * Copies each builder field, which are all primitives, so later builder changes do not affect
     * this object.
     */
    public OptionConfig(Builder builder) {
        this.optDelayPush = builder.optDelayPush;
        this.optScreenOn = builder.optScreenOn;
        this.optLockTimePeriod = builder.optLockTimePeriod;
        this.optOnepixlOn = builder.optOnepixlOn;
        this.optScreenUnLock = builder.optScreenUnLock;
        this.optInnerOnShow = builder.optInnerOnShow;
    }

    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();
        sb.append("OptionConfig{");
        sb.append("optDelayPush=").append(optDelayPush);
        sb.append(", optScreenOn=").append(optScreenOn);
        sb.append(", optLockTimePeriod=").append(optLockTimePeriod);
        sb.append(", optOnepixlOn=").append(optOnepixlOn);
        sb.append(", optScreenUnLock=").append(optScreenUnLock);
        sb.append(", optInnerOnShow=").append(optInnerOnShow);
        sb.append("}");

        return sb.toString();
    }

    /**
     * Mutable staging object; its fields start at the defaults below and are read directly by the
     * OptionConfig constructor.
     */
    public static class Builder {

        /**
         * These apply when a setter is not called: zero delay, all flags false and a lock time
         * period of 5.
         */
        private int optDelayPush = 0;

        private boolean optScreenOn = false;

        private int optLockTimePeriod = 5;

        private boolean optOnepixlOn = false;

        private boolean optScreenUnLock = false;

        private boolean optInnerOnShow = false;

        /**
         * Each call creates a new OptionConfig from the current values, so one builder can produce
         * several configs. The log line is written every time, including for the default that
         * AppInfo falls back on.
         */
        public OptionConfig build() {
            final OptionConfig optionConfig = new OptionConfig(this);
            PushLog.inst().log("OptionConfig AB:" + optionConfig);
            return optionConfig;
        }

        /**
         * Setters return the builder for chaining and do no range checks, so negative values pass
         * through unchanged.
         */
        public Builder setOptDelayPush(final int optDelayPush) {
            this.optDelayPush = optDelayPush;
            return this;
        }

        public Builder setOptInnerOnShow(boolean optInnerOnShow) {
            this.optInnerOnShow = optInnerOnShow;
            return this;
        }

        public Builder setOptLockTimePeriod(int optLockTimePeriod) {
            this.optLockTimePeriod = optLockTimePeriod;
            return this;
        }

        public Builder setOptOnepixlOn(boolean optOnepixlOn) {
            this.optOnepixlOn = optOnepixlOn;
            return this;
        }

        public Builder setOptScreenOn(boolean optScreenOn) {
            this.optScreenOn = optScreenOn;
            return this;
        }

        public Builder setOptScreenUnLock(boolean optScreenUnLock) {
            this.optScreenUnLock = optScreenUnLock;
            return this;
        }
    }
}
