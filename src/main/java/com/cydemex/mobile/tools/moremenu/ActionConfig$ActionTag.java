/*
 * Names the actions of a "more" menu, each paired with a string tag that getTagName returns.
 */
package com.cydemex.mobile.tools.moremenu;

public enum ActionConfig$ActionTag {
        LISTENSHOW("LISTENSHOW"),
        PRIVATECHAT("PRIVATECHAT"),
        CALLUP("CALLUP"),
        SUB_CHANNEL("SUB_CHANNEL"),
        HIDE_ELEMENTS("HIDE_ELEMENTS"),
        SHORTCUT("SHORTCUT"),
        AUDIO_MODE("AUDIO_MODE"),
        LIVE_MANAGE("LIVE_MANAGE"),
        APOWER_MIRROR("APOWER_MIRROR"),
        SCREEN_SWITCH("SCREEN_SWITCH"),
        STREAM_SWITCH("STREAM_SWITCH"),
        REPORT_USER("REPORT_USER"),
        CHIJI_MODE("CHIJI_MODE"),
        DRESS_UP("DRESS_UP"),
        FEED_BACK("FEED_BACK"),
        KE_FU("KE_FU"),
        BIG_CONSUMER_KE_FU("BIG_CONSUMER_KE_FU"),
        MASK_EFFECT("MASK_EFFECT");

        /**
         * Every tag string equals its constant's name, so for example SUB_CHANNEL.getTagName()
         * returns "SUB_CHANNEL", the same as name().
         */
        private String tagName;

        ActionConfig$ActionTag(String name) {
            tagName = name;
        }

        /**
         * Code that looks actions up by string can match these tags against name() or valueOf.
         */
        public String getTagName() {
            return tagName;
        }
    }
