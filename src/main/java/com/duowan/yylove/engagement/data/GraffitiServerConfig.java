/*
 * Wraps an optional graffiti section holding a master switch and a list of love type codes; when
 * the section is absent, both isMasterSwitch and isShowTab return true.
 */
package com.duowan.yylove.engagement.data;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class GraffitiServerConfig {
    private GraffitiBean graffiti;

    public GraffitiBean getGraffiti() {
        return graffiti;
    }

    /**
     * A missing section counts as switched on.
     */
    public boolean isMasterSwitch() {
        return graffiti == null || graffiti.isMasterSwitch();
    }

    public boolean isShowTab(int loveType) {
        // contains autoboxes loveType to Integer, so with notShowGrabLoveType [1, 3], isShowTab(3)
        // is true and isShowTab(2) is false.
        return graffiti == null || graffiti.getNotShowGrabLoveType().contains(loveType);
    }

    public void setGraffiti(GraffitiBean graffiti) {
        this.graffiti = graffiti;
    }

    @Override
    public String toString() {
        return "GraffitiServerConfig{" +
                "graffiti=" + graffiti +
                '}';
    }

    @Keep
    public static class GraffitiBean {

        private boolean masterSwitch;
        private List<Integer> notShowGrabLoveType;

        public List<Integer> getNotShowGrabLoveType() {
            return notShowGrabLoveType;
        }

        public boolean isMasterSwitch() {
            return masterSwitch;
        }

        public void setMasterSwitch(boolean masterSwitch) {
            this.masterSwitch = masterSwitch;
        }

        public void setNotShowGrabLoveType(List<Integer> notShowGrabLoveType) {
            this.notShowGrabLoveType = notShowGrabLoveType;
        }

        @Override
        public String toString() {
            return "GraffitiBean{" +
                    "masterSwitch=" + masterSwitch +
                    ", notShowGrabLoveType=" + notShowGrabLoveType +
                    '}';
        }
    }
}
