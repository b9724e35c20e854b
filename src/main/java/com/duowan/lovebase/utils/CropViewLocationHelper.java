/*
 * Keeps three Location2 references in static fields behind a single shared instance; onRelease
 * clears all three to null, and since the fields are static the reset reaches every user of the
 * class at once.
 */
package com.duowan.lovebase.utils;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.cydemex.gameapi.service.Location2;

public final class CropViewLocationHelper {
    public static final CropViewLocationHelper INSTANCE = new CropViewLocationHelper();
    private static Location2 firstLocation;
    private static Location2 secondLocation;
    private static Location2 thirdLocation;

    private CropViewLocationHelper() {
    }

    public final void onRelease() {
        LogInjectManager.info("Inject_CropViewLocationHelper", "onRelease");
        firstLocation = (Location2) null;
        secondLocation = (Location2) null;
        thirdLocation = (Location2) null;
    }
}
