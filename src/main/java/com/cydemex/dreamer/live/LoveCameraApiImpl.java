/*
 * Answers the camera-permission check by looking up a CameraConfig through DartsApi and delegating
 * to it. When no CameraConfig is found, the check returns false.
 */
package com.cydemex.dreamer.live;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.dreamer.plugin.liveanchorapi.CameraConfig;

public final class LoveCameraApiImpl implements app.camera.CameraAuthChecker {
    @Override
    public boolean checkCameraAuth() {
        LogInjectManager.info("Inject_LoveCameraApiImpl", new Object[]{"checkCameraAuth"});
        CameraConfig config = DartsApi.getDartsNullable(CameraConfig.class);
        return config != null ? config.checkCameraAuth() : false;
    }
}
