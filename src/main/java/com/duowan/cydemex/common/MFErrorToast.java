package com.duowan.cydemex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.prelogin.preloginprocessmodel.MemOpt;
import com.duowan.cydemex.prelogin.preloginprocessmodel.ProcessUtils;
import com.duowan.cydemex.vl.VLApplication;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Only one toast exists at a time. The window manager, context, view, timer and shown flag are
 * static, and every new instance overwrites them.
 */
public class MFErrorToast {

    // WindowManager that toast view show on.
    private static WindowManager mWdm;
    // Context that toast view belong to.
    private static Context mContext;
    // Toast view layout that contains an ImageView and a TextView.
    private static View mToastView;

    // Toast display durations in milliseconds
    public static final int LENGTH_SHORT = 2000;
    public static final int LENGTH_LONG = 3500;

    // Timer to hide toast view.
    private static Timer mTimer;

    // toast show time
    private int mShowTime;
    // toast icon
    private ImageView mIcon;

    /**
     * This flag is shared by all instances. show() sets it; hideToast() and every constructor
     * reset it.
     */
    private static boolean mIsShow;

    private WindowManager.LayoutParams mParams;

    // toast layout
    private LinearLayout mLayout;

    // Toast background alpha.
    private final int BACKGROUND_ALPHA = 90;

    /**
     * Create an error toast with black background and error icon.
     *
     * @param context     Context that toast show on.
     * @param text        Text that toast show.
     * @param showTimeout Time that toast stays on screen.
     */
    public static MFErrorToast makeErrText(Context context,
                                           String text, int showTimeout) {
        // makeText paints the background red first, then this call replaces it with black.
        MFErrorToast result = makeText(context, text, showTimeout);
        result.setBackgroundColorId(R.color.prelogin_errtoast_black);
        result.setIcon(R.drawable.common_tipbar_err);
        return result;
    }

    /**
     * Create a success toast with green background and ok icon.
     */
    public static MFErrorToast makeOkText(Context context,
                                          String text, int showTimeout) {
        MFErrorToast result = makeText(context, text, showTimeout);
        result.setBackgroundColorId(R.color.prelogin_errtoast_green);
        result.setIcon(R.drawable.common_tipbar_ok);
        return result;
    }

    /**
     * Create a success toast with green background and ok icon from styled text.
     */
    public static MFErrorToast makeOkText(Context context,
                                          SpannableStringBuilder text, int showTimeout) {
        // makeText only accepts a String, so the styled variant builds the instance directly to
        // keep its spans.
        MFErrorToast result = new MFErrorToast(context, text, showTimeout);
        result.setBackgroundColorId(R.color.prelogin_errtoast_green);
        result.setIcon(R.drawable.common_tipbar_ok);
        return result;
    }

    /**
     * Create a toast with red background.
     */
    public static MFErrorToast makeText(Context context,
                                        String text, int showTimeout) {
        MFErrorToast result = new MFErrorToast(context, text, showTimeout);
        result.setBackgroundColorId(R.color.prelogin_errtoast_red);
        return result;
    }

    public static boolean isShowing() {
        return mIsShow;
    }

    /**
     * Hide TMF error toast view.
     */
    public static void hideToast() {
        // The view is removed whenever it was shown. Any exception from
        // removeView is swallowed so the reset below always runs.
        if (mIsShow) {
            if (mToastView != null) {
                try {
                    mWdm.removeView(mToastView);
                } catch (Exception e) {

                }
            }
        }

        // The state is cleared even when no removal happened, so a later show() is not blocked.
        mToastView = null;
        mIsShow = false;
        mContext = null;
        mWdm = null;
        // Cancelling ends the timer's thread. Each show() creates a new timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Constructor
     *
     * @param context     Context context
     * @param text        Message String
     * @param showTimeout Time that toast stays on screen
     */
    private MFErrorToast(Context context, String text, int showTimeout) {
        hideToast();
        // This overwrites the shared static fields, so a later hideToast() acts on this toast's
        // view.
        mContext = context;
        mShowTime = showTimeout;
        mIsShow = false;

        mWdm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mToastView = inflater.inflate(R.layout.common_error_toast_view, null);
        mLayout = mToastView.findViewById(R.id.layout);
        mIcon = mToastView.findViewById(R.id.img_icon);

        TextView tv = mToastView.findViewById(R.id.tv_toast);
        tv.setText(text);

        // getDimension returns pixels, but setTextSize(float) takes scaled pixels, so the size
        // goes through ProcessUtils.px2dip first.
        int tSize = (int) context.getResources().getDimension(R.dimen.prelogin_error_toast_text_size);
        int tHeight = (int) context.getResources().getDimension(R.dimen.prelogin_error_toast_height);
        tv.setTextSize(ProcessUtils.px2dip(context, tSize));
        tv.setHeight(tHeight);
        setParams();
    }

    /**
     * Same as the String constructor, but the text keeps its spans.
     */
    private MFErrorToast(Context context, SpannableStringBuilder ssb, int showTimeout) {
        hideToast();
        mContext = context;
        mShowTime = showTimeout;
        mIsShow = false;

        mWdm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mToastView = inflater.inflate(R.layout.common_error_toast_view, null);
        mLayout = mToastView.findViewById(R.id.layout);
        mIcon = mToastView.findViewById(R.id.img_icon);

        TextView tv = mToastView.findViewById(R.id.tv_toast);
        tv.setText(ssb);

        int tSize = (int) context.getResources().getDimension(R.dimen.prelogin_error_toast_text_size);
        int tHeight = (int) context.getResources().getDimension(R.dimen.prelogin_error_toast_height);
        tv.setTextSize(ProcessUtils.px2dip(context, tSize));
        tv.setHeight(tHeight);
        setParams();
    }

    /**
     * Set toast parameters.
     */
    private void setParams() {

        mParams = new WindowManager.LayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        mWdm.getDefaultDisplay().getMetrics(dm);
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is the default display's full pixel width; the height wraps the content.
        mParams.width = dm.widthPixels;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.windowAnimations = R.style.PopToast;
        // A toast-type window. NOT_TOUCHABLE and NOT_FOCUSABLE leave touches and focus to the
        // activity underneath.
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        mParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.TOP;
        mParams.y = 0;
    }

    /**
     * Hide toast view after it show on screen for mShowTime.
     */
    public void show() {
        // If the context is not the current activity, nothing is added and no hide is scheduled.
        if (mContext != VLApplication.instance().getCurrentActivity()) {
            return;
        }

        // Repeated show() calls are ignored. Every constructor resets the flag, so this only
        // guards the most recently created toast.
        if (mIsShow) {
            return;
        }
        mIsShow = true;
        if (mContext == VLApplication.instance().getCurrentActivity()) {
            mWdm.addView(mToastView, mParams);
        }
        // The timer fires on a background thread, so the hide is posted to the main looper, where
        // window views are removed.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MFErrorToast.hideToast();
                    }
                });
            }
        }, mShowTime);
    }

    /**
     * Get Context.
     *
     * @return mContext Context object belong to this object.
     */
    private Context getContext() {
        return mContext;
    }

    /**
     * Set background color.
     *
     * @param colorId color layout will use.
     */
    private void setBackgroundColorId(int colorId) {
        // A zero id leaves the layout's own background unchanged.
        if (colorId != 0) {
            mLayout.setBackgroundColor(mContext.getResources().getColor(colorId));
        }
    }

    /**
     * Set icon.
     *
     * @param iconId icon id to show on toast view.
     */
    private void setIcon(int iconId) {
        // A zero id leaves the icon untouched. makeText never calls this, so plain toasts keep the
        // layout's icon state.
        if (iconId != 0) {
            Bitmap bm = MemOpt.readBitMap(mContext, iconId);
            BitmapDrawable bd = new BitmapDrawable(mContext.getResources(), bm);
            mIcon.setBackgroundDrawable(bd);
            mIcon.setVisibility(View.VISIBLE);
        }
    }

}
