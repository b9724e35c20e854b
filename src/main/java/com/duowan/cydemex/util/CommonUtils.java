package com.duowan.cydemex.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;

import com.ixrozo.model.SwitchManager;

import java.io.ByteArrayOutputStream;

/**
 * Small helpers of the message and about screens: whether a received message may raise a local
 * notification (the user's push switches), the developer info of the about screen, and the
 * base64 form of a picked picture.
 */
public class CommonUtils {

    /** A page of the parents-mode password check loads a url holding this once the password is right. */
    public static final String PARENTSMODE_VERIFY_PSW_CALLBACK = "parentsmode_verify_psw_callback";

    /** An unread whisper pushes while push is on. */
    /**
     * The half-second game's pointer values count thousandths of a second (the pointer view turns
     * 45 degrees a second): 500 is 0.5 seconds.
     */
    public static float getSecondsFromPoint(long pointerValue) {
        return pointerValue / 1000f;
    }

    /** The pointer value as seconds with one decimal, as the pointer view shows them. */
    public static String getSecondsString(long pointerValue) {
        return String.format(java.util.Locale.US, "%.1f", getSecondsFromPoint(pointerValue));
    }

    public static boolean needHandlerImPushMsg(long uid) {
        return SwitchManager.INSTANCE.isPushOpen();
    }

    /** Feed replies, comments and likes push while push is on and one of the feed notices is. */
    public static boolean needHandlerFeedPushMsg() {
        SwitchManager switches = SwitchManager.INSTANCE;
        return switches.isPushOpen()
                && (switches.isFeedReplyNoticeOn() || switches.isFeedCommitNoticeOn() || switches.isFeedLoveNoticeOn());
    }

    /** System (friend request) messages push while push is on. */
    public static boolean needHandlerSysPushMsg() {
        return SwitchManager.INSTANCE.isPushOpen();
    }

    /** Version, package and device of this build, one item a line. */
    public static String getDevelopSeeAPPInfo(Context context) {
        StringBuilder info = new StringBuilder();
        info.append("version: ").append(VersionUtils.getAppVersion(context)).append('\n');
        info.append("package: ").append(context.getPackageName()).append('\n');
        info.append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        info.append("android: ").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(')');
        return info.toString();
    }

    /** JPEG (quality 80) of the bitmap in base64, without line breaks. */
    public static String bitmap2Base64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Opens the screen that binds a phone number to the account (BindCellphoneActivity of
     * prelogin, named by class name since this utility sits below the screens).
     */
    public static void toBindPhoneNumberActivity(Activity activity) {
        activity.startActivity(new android.content.Intent().setClassName(activity, "com.duowan.cydemex.prelogin.BindCellphoneActivity"));
    }
}
