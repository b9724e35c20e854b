/*
 * Starts the hot-patch check for the app, and should be called with the application object because
 * init casts its context to MakeFriendsApplication. It takes the installed versionName and drops a
 * "-SNAPSHOT" suffix, for example "2.3.1-SNAPSHOT" becomes "2.3.1". It then passes that version,
 * the market channel id and the current uid to PatchManager.runPatch. Any failure is only logged,
 * so startup carries on without patching.
 */
package com.duowan.cydemex.patch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.duowan.cydemex.MakeFriendsApplication;
import com.yy.andfix.patch.PatchManager;
import com.yy.androidlib.util.logging.Logger;

import nativemap.java.NativeMapModel;

public class PatchModel {

    /**
     * Saved from init and never cleared, so the static field holds the application context for the
     * life of the process.
     */
    private static Context context;

    public static void init(Context appContext){
        try {
            context = appContext;
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);

            String version = null;
            if (info != null && info.versionName != null) {
                if (info.versionName.contains("-SNAPSHOT")) {
                    // Cuts at the first '-', so "1.0-beta-SNAPSHOT" also becomes "1.0".
                    version = info.versionName.substring(0, info.versionName.indexOf('-'));
                } else {
                    version = info.versionName;
                }
            } else {
                version = "";
            }
            String market_channel_id = ((MakeFriendsApplication)appContext).getMarketChannelId();
            PatchManager.runPatch(context, 1, version, market_channel_id, String.valueOf(NativeMapModel.myUid()));
        } catch (Exception e) {
            Logger.error("PatchModel", e.getMessage());
        } catch (UnsatisfiedLinkError e) {
            Logger.error("PatchModel", e.getMessage());
        }

    }

}
