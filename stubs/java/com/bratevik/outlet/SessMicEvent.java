/*
 * Stand-in for the YY protocol SDK's mic-queue events (id evtType_Mic), plain holders.
 */
package com.bratevik.outlet;

import java.util.ArrayList;
import java.util.List;

public class SessMicEvent {

    public static final int evtType_Mic = 20002;

    public static class ETSessMic {
        public boolean isMicListChanged;
        public List<Long> micList = new ArrayList<>();
        public boolean isMutiMicListChanged;
        public List<Long> mutiMicList = new ArrayList<>();
    }

    public static class ETSessMicPush2MutiMic extends ETSessMic {
    }

    public static class ETSessMicAddBatch extends ETSessMic {
        public List<Long> uids = new ArrayList<>();
    }

    public static class ETSessMicLeave extends ETSessMic {
        public List<Long> uids = new ArrayList<>();
    }

    public static class ETSessMicKick extends ETSessMic {
        public long admin_uid;
        public long uid;
    }

    public static class ETSessMicKickAll extends ETSessMic {
        public long admin_uid;
    }

    public static class ETSessMicTimeout extends ETSessMic {
        public long uid;
    }
}
