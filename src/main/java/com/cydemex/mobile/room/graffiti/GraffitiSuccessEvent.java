/*
 * Immutable event carrying one success flag, set at construction and read through getSuccess,
 * which logs each read.
 */
package com.cydemex.mobile.room.graffiti;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public final class GraffitiSuccessEvent {

    private final boolean success ;

    public GraffitiSuccessEvent(boolean success) {
        this.success = success;
    }

    public final boolean getSuccess() {
        LogInjectManager.info("Inject_GraffitiServerConfigEvent", new Object[]{"getSuccess"});
        return success;
    }
}
