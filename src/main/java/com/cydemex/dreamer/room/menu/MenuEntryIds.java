/*
 * Keeps four fixed menu entry ids, one per entry. Each static getter logs its own getter name
 * through LogInjectManager and then returns its constant, so every call gives the same value.
 */
package com.cydemex.dreamer.room.menu;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public abstract class MenuEntryIds {
    /**
     * The ids are distinct: camera option is 2, beauty 3, camera 4 and image camera 5.
     */
    private static final int cameraOptEntryId = 2;
    private static final int beautyEntryId = 3;
    private static final int cameraEntryId = 4;
    private static final int imageCameraEntryId = 5;


    public static final int getBeautyEntryId() {
        LogInjectManager.info("Inject_ConstantsKt", new Object[]{"getENTRY_ID_BEAUTY"});
        return beautyEntryId;
    }


    public static final int getCameraEntryId() {
        LogInjectManager.info("Inject_ConstantsKt", new Object[]{"getENTRY_ID_CAMERA"});
        return cameraEntryId;
    }


    public static final int getCameraOptEntryId() {
        LogInjectManager.info("Inject_ConstantsKt", new Object[]{"getENTRY_ID_CAMERAOPT"});
        return cameraOptEntryId;
    }


    public static final int getImageCameraEntryId() {
        LogInjectManager.info("Inject_ConstantsKt", new Object[]{"getENTRY_ID_IMAGE_CAMERA"});
        return imageCameraEntryId;
    }
}
