/*
 * Server-side graffiti settings. The outer class wraps an optional GraffitiBean and turns it into
 * yes/no answers: one master switch and three type-hiding checks, each backed by its own list.
 * Every getter, setter and check logs its call through LogInjectManager. @Keep stops shrinking
 * tools from removing or renaming these classes and members. The members keep their plain bean
 * names, in the form such tools need for reflection-based mapping.
 */
package com.cydemex.mobile.room.graffiti;

import androidx.annotation.Keep;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import java.util.List;

@Keep
public class GraffitiServerConfig {

    /**
     * Null until setGraffiti runs. While null, isMasterSwitch gives true and every isNotShowTab
     * variant gives true for any type.
     */
    private GraffitiBean graffiti;

    public GraffitiBean getGraffiti() {
        LogInjectManager.info("Inject_GraffitiServerConfig", new Object[]{"getGraffiti"});
        return graffiti;
    }

    /** A missing graffiti section counts as switched on. */
    public boolean isMasterSwitch() {
        LogInjectManager.info("Inject_GraffitiServerConfig", new Object[]{"isMasterSwitch"});
        GraffitiBean bean = this.graffiti;
        return bean == null || bean.isMasterSwitch();
    }

    /**
     * Checks notShowGrabLoveType4ValreLin. A missing section or list hides every type; otherwise
     * only listed types are hidden. With [2, 5], type 5 gives true and type 3 gives false.
     */
    public boolean isNotShowTab(int type) {
        LogInjectManager.info("Inject_GraffitiServerConfig", new Object[]{"isNotShowTab", Integer.valueOf(type)});
        GraffitiBean bean = this.graffiti;
        // The int is boxed to an Integer, so contains compares by value. An empty list hides
        // nothing, while a null list hides everything.
        return bean == null || bean.notShowGrabLoveType4ValreLin == null
                || this.graffiti.notShowGrabLoveType4ValreLin.contains(type);
    }

    /**
     * Same rule as isNotShowTab, but reads notShowGrabLoveType4Dreamer. With [1] there, type 1
     * gives true, type 2 gives false, and a null list gives true for both.
     */
    public boolean isNotShowTabInDreamer(int type) {
        LogInjectManager.info("Inject_GraffitiServerConfig", new Object[]{"isNotShowTabInDreamer", Integer.valueOf(type)});
        GraffitiBean bean = this.graffiti;
        return bean == null || bean.notShowGrabLoveType4Dreamer == null
                || this.graffiti.notShowGrabLoveType4Dreamer.contains(type);
    }

    /**
     * Same rule again, but reads notShowGrabLoveType4Yomi. A missing bean or list hides every
     * type, so a section that is present but lacks this list still hides all tabs.
     */
    public boolean isNotShowTabInYomi(int type) {
        LogInjectManager.info("Inject_GraffitiServerConfig", new Object[]{"isNotShowTabInYomi", Integer.valueOf(type)});
        GraffitiBean bean = this.graffiti;
        return bean == null || bean.notShowGrabLoveType4Yomi == null
                || this.graffiti.notShowGrabLoveType4Yomi.contains(type);
    }

    public void setGraffiti(GraffitiBean graffiti) {
        LogInjectManager.info("Inject_GraffitiServerConfig", new Object[]{"setGraffiti", graffiti});
        this.graffiti = graffiti;
    }

    @Override
    public String toString() {
        // Uses the bean's own toString, so nested settings appear inline, or "null" when the
        // section is absent.
        return "GraffitiServerConfig{graffiti=" + graffiti + "}";
    }

    @Keep
    public static class GraffitiBean {

        /**
         * Defaults to false inside a bean, whereas a missing bean counts as switched on.
         */
        private boolean masterSwitch;

        /**
         * Has a getter and a setter but no query method in the outer class.
         */
        private List<Integer> notShowGrabLoveType;

        private List<Integer> notShowGrabLoveType4Dreamer;

        private List<Integer> notShowGrabLoveType4ValreLin;

        /**
         * Read directly by isNotShowTabInYomi through field access, since the bean has a setter
         * for it but no getter.
         */
        private List<Integer> notShowGrabLoveType4Yomi;

        public List<Integer> getNotShowGrabLoveType() {
            LogInjectManager.info("Inject_GraffitiServerConfig$GraffitiBean", new Object[]{"getNotShowGrabLoveType"});
            return notShowGrabLoveType;
        }

        public List<Integer> getNotShowGrabLoveType4Dreamer() {
            LogInjectManager.info("Inject_GraffitiServerConfig$GraffitiBean",
                    new Object[]{"getNotShowGrabLoveType4Dreamer"});
            return notShowGrabLoveType4Dreamer;
        }

        public List<Integer> getNotShowGrabLoveType4ValreLin() {
            LogInjectManager.info("Inject_GraffitiServerConfig$GraffitiBean",
                    new Object[]{"getNotShowGrabLoveType4YYLive"});
            return notShowGrabLoveType4ValreLin;
        }

        public boolean isMasterSwitch() {
            LogInjectManager.info("Inject_GraffitiServerConfig$GraffitiBean", new Object[]{"isMasterSwitch"});
            return masterSwitch;
        }

        public void setMasterSwitch(boolean masterSwitch) {
            LogInjectManager.info("Inject_GraffitiServerConfig$GraffitiBean",
                    new Object[]{"setMasterSwitch", Boolean.valueOf(masterSwitch)});
            this.masterSwitch = masterSwitch;
        }

        public void setNotShowGrabLoveType(List<Integer> notShowGrabLoveType) {
            LogInjectManager.info("Inject_GraffitiServerConfig$GraffitiBean",
                    new Object[]{"setNotShowGrabLoveType", notShowGrabLoveType});
            this.notShowGrabLoveType = notShowGrabLoveType;
        }

        public void setNotShowGrabLoveType4Dreamer(List<Integer> notShowGrabLoveType4Dreamer) {
            LogInjectManager.info("Inject_GraffitiServerConfig$GraffitiBean",
                    new Object[]{"setNotShowGrabLoveType4Dreamer", notShowGrabLoveType4Dreamer});
            this.notShowGrabLoveType4Dreamer = notShowGrabLoveType4Dreamer;
        }

        public void setNotShowGrabLoveType4ValreLin(List<Integer> notShowGrabLoveType4ValreLin) {
            LogInjectManager.info("Inject_GraffitiServerConfig$GraffitiBean",
                    new Object[]{"setNotShowGrabLoveType4YYLive", notShowGrabLoveType4ValreLin});
            this.notShowGrabLoveType4ValreLin = notShowGrabLoveType4ValreLin;
        }

        public void setNotShowGrabLoveType4Yomi(List<Integer> notShowGrabLoveType4Yomi) {
            LogInjectManager.info("Inject_GraffitiServerConfig$GraffitiBean",
                    new Object[]{"setNotShowGrabLoveType4Yomi", notShowGrabLoveType4Yomi});
            this.notShowGrabLoveType4Yomi = notShowGrabLoveType4Yomi;
        }

        @Override
        public String toString() {
            // Lists all five fields, including the general list that no query reads.
            return "GraffitiBean{masterSwitch=" + masterSwitch + ", notShowGrabLoveType=" + notShowGrabLoveType
                    + ", notShowGrabLoveType4ValreLin=" + notShowGrabLoveType4ValreLin + ", notShowGrabLoveType4Dreamer="
                    + notShowGrabLoveType4Dreamer + ", notShowGrabLoveType4Yomi=" + notShowGrabLoveType4Yomi + "}";
        }
    }
}
