/*
 * Reports camera authorization by asking a CameraController looked up through DartsApi, and
 * answers false when no controller is found.
 */
package com.cydemex.dreamer.live;

import bizapi.CameraController;

import com.yy.android.sniper.api.darts.DartsApi;

public final class CameraAuthChecker implements cameraauth.CameraAuthChecker {
    @Override
    public boolean checkCameraAuth() {
        CameraController cameraController = DartsApi.getDartsNullable(CameraController.class);
        return cameraController != null ? cameraController.checkCameraAuth() : false;
    }
}
