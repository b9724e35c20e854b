/*
 * Shows text toasts built from a shared custom layout, plus one separate icon-and-text tip. Every
 * text overload ends in the three-argument makeToast, which cancels the toast held in the static
 * field before inflating a new view. A new message therefore replaces the previous one instead of
 * queueing behind it. Overloads differ only in where the context comes from (the caller's, or the
 * application from GlobalAppManager) and whether the duration is given or taken from DURATION.
 */
package com.duowan.cydemex.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;

import tv.athena.util.toast.ToastCompat;

public class ToastUtil {

    /**
     * Passed unchanged to setDuration by every overload that takes no duration.
     */
    private static final int DURATION = 50;
    /**
     * The last toast made by makeToast; only that method reads or replaces it, so the next call
     * cancels this one.
     */
    private static Toast toast;

    public static void showNetworkError(Context context) {
        Toast toast = makeToast(context, context.getString(R.string.common_network_error));
        toast.show();
    }

    private static Toast makeToast(Context context, String msg, int time) {

        // only one toast is visible at a time
        if (toast != null) {
            // Cancelling must happen before the field is overwritten below; otherwise the old
            // reference is lost and that toast stays on screen.
            toast.cancel();
        }

        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.common_toast_view, null);
        final TextView tv = view.findViewById(R.id.tv_toast);
        tv.setText(msg);

        toast = new ToastCompat(context);
        toast.setView(view);
        toast.setDuration(time);
        return toast;
    }

    /**
     * img and text are resource ids. This toast is never stored in the static field, so it neither
     * cancels the text toasts nor is cancelled by them.
     */
    public static void showSpecialSeatTip(int img, int text) {
        Context context = GlobalAppManager.application();
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.engagement_special_seat_tip, null);

        ImageView icon = (ImageView) view.findViewById(R.id.img_icon);
        icon.setImageResource(img);

        TextView tip = (TextView) view.findViewById(R.id.txt_content);
        tip.setText(text);

        Toast toast = new ToastCompat(context);
        // Vertically centred with no offset; the text toasts keep the default position.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }


    /**
     * With the application context, the static field never holds the caller's context. The
     * three-argument show also passes the application context.
     */
    private static Toast makeToast(Context context, String msg) {
        return makeToast(context.getApplicationContext(), msg, DURATION);
    }

    /**
     * show text with the default duration
     *
     * @param context
     * @param textId
     */
    public static void show(Context context, int textId) {
        Toast toast = makeToast(context, context.getString(textId));
        toast.show();
    }

    /**
     * show text with Toast.
     * 
     * @param context
     * @param textId
     * @param durition Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void show(Context context, int textId, int durition) {
        // Skips the two-argument makeToast and passes the caller's duration straight through,
        // switching to the application context itself.
        Toast toast = makeToast(context.getApplicationContext(), context.getString(textId), durition);
        toast.show();
    }

    /**
     * show text with Toast.
     *
     * @param context
     * @param text
     */
    public static void showToast(String text) {
        // The context comes from GlobalAppManager.application(), so callers need no Context of
        // their own.
        makeToast(GlobalAppManager.application(), text).show();
    }

    /** A notice to the user, shown as a short toast. */
    public static void showInfo(String text) {
        showToast(text);
    }

    public static void showToast(String text, int duration) {
        makeToast(GlobalAppManager.application(), text, duration).show();
    }

    /**
     * Same as showToast(String, int).
     */
    public static void show(String text, int duration) { showToast(text, duration); }

    public static void showToast(int textId) {
        // textId is resolved against the application's resources before delegating, so it must be
        // a string resource.
        showToast(GlobalAppManager.application().getString(textId));
    }

    public static void showToast(int textId, int duration) {
        showToast(GlobalAppManager.application().getString(textId), duration);
    }

    public static void show(Context context, String text) {
        // Goes through the two-argument makeToast, so the text uses the application context and
        // the DURATION value.
        Toast toast = makeToast(context, text);
        toast.show();
    }
}
