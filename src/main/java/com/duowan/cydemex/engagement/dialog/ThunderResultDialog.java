/*
 * Plays an SVGA animation in a full-window, undimmed dialog over a resumed VLActivity, and closes
 * the dialog when that animation reports it has finished. showDialog creates a new dialog, stores
 * it in the static instance, registers it with NotificationCenter and shows it, while show refuses
 * to display unless the stored activity is resumed. dismiss unregisters the observer and stops
 * playback, and clear also drops the static reference and the activity.
 */
package com.duowan.cydemex.engagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.svgaplay.SVGACallbacks;
import com.duowan.cydemex.svgaplay.SvgaPlayerNewUtil;
import com.opensource.svgaplayer.SVGAPlayer;
import com.yy.androidlib.util.notification.NotificationCenter;

public class ThunderResultDialog extends Dialog implements SVGACallbacks.OnSvgaFinishListener {

    private static final String TAG = "ThunderResultDialog";

    VLActivity mActivity;
    /**
     * Animation resource handed to the player; onSvgaFinish compares player ids with it, so only
     * this animation's finish closes the dialog.
     */
    int mSvgaRes;
    int mCount;

    SvgaPlayerNewUtil mSvgaUtil;
    /**
     * Dialog from the latest showDialog call; clear and the failure path in show use it.
     */
    static ThunderResultDialog instance;


    private ThunderResultDialog(Context context) {
        super(context);
    }

    /**
     * The fields are assigned before show because show reads mActivity, mSvgaRes and mCount right
     * away. The method returns without a dialog if the activity is null or not resumed.
     */
    public static void showDialog(VLActivity activity, int svgaRes, int count) {

        if (activity == null || activity.getActivityState() != VLActivity.ActivityState.ActivityResumed) {
            return;
        }

        instance = new ThunderResultDialog(activity);
        NotificationCenter.INSTANCE.addObserver(instance);
        instance.mSvgaRes = svgaRes;
        instance.mCount = count;
        instance.mActivity = activity;
        instance.show();
    }

    public static void clear() {
        if (instance != null) {
            if (instance.isShowing()) {
                instance.dismiss();
            }

            instance.mActivity = null;
            instance = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDialog();
    }

    /**
     * 初始化dialog
     */
    void initDialog() {
        // Runs in onCreate before any content view is set, so the feature request is still
        // allowed.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        this.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
        // Dropping the decor background and the dim flag leaves only the animation visible over
        // the activity.
        this.getWindow().getDecorView().setBackgroundDrawable(null);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.setCanceledOnTouchOutside(false);
    }


    @Override
    public void show() {

        // Checked again because show can be called outside showDialog, for example after the
        // activity paused; in that case a showing dialog is only hidden, not dismissed.
        if (mActivity == null || mActivity.getActivityState() != VLActivity.ActivityState.ActivityResumed) {
            MLog.error(TAG, "[show], wrong context");
            if (this.isShowing()) {
                this.hide();
            }

            return;
        }

        // If super.show throws, the catch unregisters the observer and clears the static instance,
        // in the same way clear() does.
        try {
            super.show();

        } catch (Exception e) {
            MLog.error(TAG, "[show], exception: %s", e);
            NotificationCenter.INSTANCE.removeObserver(this);

            if (instance != null) {

                if (instance.isShowing()) {
                    instance.dismiss();
                }

                instance.mActivity = null;
                instance = null;
            }

            return;
        }

        // The player util is built once on the dialog's content frame and reused, while each show
        // call adds the animation again.
        if (mSvgaUtil == null) {
            ViewGroup view = (ViewGroup) findViewById(android.R.id.content);
            mSvgaUtil = new SvgaPlayerNewUtil(view, mActivity);
        }

        mSvgaUtil.addSvga(mSvgaRes, mCount);
    }

    @Override
    public void onSvgaFinish(SVGAPlayer player) {
        // A null player is ignored, and a finish from any other animation leaves the dialog open.
        if (player == null) {
            return;
        }
        if (player.getId() == mSvgaRes) {
            dismiss();
            mActivity = null;
        }
    }

    @Override
    public void dismiss() {
        // Unregisters and stops playback before the window is removed; onSvgaFinish, clear and the
        // show failure path all end here.
        NotificationCenter.INSTANCE.removeObserver(this);
        if (mSvgaUtil != null) {
            mSvgaUtil.stopSvga();
        }
        super.dismiss();
    }
}
