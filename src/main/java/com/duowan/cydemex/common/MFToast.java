/*
 * Builds a toast with a custom view showing an icon and a message, centered on screen through
 * ToastCompat. makeText constructs a new instance, inflates the view, picks the icon by type and
 * configures the toast; show displays it. The static showError/showInfo/showOK/showWarning helpers
 * resolve string ids, do nothing when the context is null and always use LENGTH_SHORT. Nothing is
 * shared between instances, so a new toast does not cancel an earlier one through this class.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.util.FP;

import tv.athena.util.toast.ToastCompat;

@SuppressWarnings("deprecation")
public class MFToast {
    /**
     * Icon type codes that getIconResFromType maps to drawables.
     */
    public static final int ICON_ERROR = 2;
    public static final int ICON_INFO = 0;
    public static final int ICON_OK = 1;
    public static final int ICON_WARNING = 3;
    /**
     * Durations are handed to ToastCompat.setDuration unchanged; the show helpers use only
     * LENGTH_SHORT.
     */
    public static final int LENGTH_LONG = 5000;
    public static final int LENGTH_SHORT = 2000;
    private Context mContext;
    private int mDuration = 0;
    private View mToastView;
    private ToastCompat mToast;

    private MFToast(Context context, int icon, String message, int duration) {
        mContext = context;
        mDuration = duration;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mToastView = inflater.inflate(R.layout.common_mf_toast_view, null);
        // Returning true consumes every touch on the toast view.
        mToastView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View paramView, final MotionEvent paramMotionEvent) {
                return true;
            }
        });

        TextView tv = (TextView) mToastView.findViewById(R.id.tv_toast);
        ImageView iv = (ImageView) mToastView.findViewById(R.id.icon_toast);
        tv.setText(message);
        iv.setImageResource(getIconResFromType(icon));
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = new ToastCompat(mContext);
        mToast.setDuration(mDuration);
        mToast.setView(mToastView);
        // Centered, with no x or y offset.
        mToast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static void showError(Context cxt, int resId) {
        if (cxt == null) {
            return;
        }
        // getString throws Resources.NotFoundException for an unknown id.
        showError(cxt, cxt.getString(resId));
    }

    public static void showError(Context cxt, String text) {
        if (cxt == null) {
            return;
        }

        // Only the error helper skips null or empty text; the info, OK and warning helpers show
        // the toast even when the text is empty.
        if (FP.empty(text)) {
            return;
        }
        MFToast.makeText(cxt, ICON_ERROR, text, LENGTH_SHORT).show();
    }

    public static void showInfo(Context cxt, int resId) {
        if (cxt == null) {
            return;
        }
        showInfo(cxt, cxt.getString(resId));
    }

    public static void showInfo(Context cxt, String text) {
        if (cxt == null) {
            return;
        }

        MFToast.makeText(cxt, ICON_INFO, text, LENGTH_SHORT).show();
    }

    public static void showOK(Context cxt, int resId) {
        if (cxt == null) {
            return;
        }
        showOK(cxt, cxt.getString(resId));

    }

    public static void showOK(Context cxt, String text) {
        if (cxt == null) {
            return;
        }

        MFToast.makeText(cxt, ICON_OK, text, LENGTH_SHORT).show();
    }

    public static void showWarning(Context cxt, int resId) {
        if (cxt == null) {
            return;
        }

        showWarning(cxt, cxt.getString(resId));
    }

    public static void showWarning(Context cxt, String text) {
        if (cxt == null) {
            return;
        }

        MFToast.makeText(cxt, ICON_WARNING, text, LENGTH_SHORT).show();
    }

    private static int getIconResFromType(int type) {
        switch (type) {
            case ICON_INFO:
                return R.drawable.common_toast_info;
            case ICON_OK:
                return R.drawable.common_toast_ok;
            case ICON_ERROR:
                return R.drawable.common_toast_error;
            case ICON_WARNING:
                return R.drawable.common_toast_warning;
            // Any unknown type code falls back to the info icon.
            default:
                return R.drawable.common_toast_info;
        }
    }

    public static MFToast makeText(Context context, int icon, String message, int duration) {
        MFToast result = new MFToast(context, icon, message, duration);
        return result;
    }

    public void show() {
        if (mToast != null)
            mToast.show();
    }
}
