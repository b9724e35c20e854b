/*
 * Shows a modal loading box with a tip text, a spinning image and a cycling row of dots, and
 * closes it by hand, on timeout or on dismissal. showDialog posts self-reposting main-thread tasks
 * for the dots, the rotation and the timeout before calling show, and each task reaches the box
 * through the target passed to its run method. The volatile flag isPopupComponentDimissed records
 * whether show really went through. When show is skipped because state is saved, showDialog hides
 * at once to cancel the tasks it just posted. hideLoadingDialog and onDismiss both remove the
 * pending tasks, so the animations stop whichever path ends the box.
 */
package com.duowan.cydemex.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.engagement.view.BaseDialogFragment;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.weak.WeakRunnable;

import javax.annotation.Nonnull;

public class LoadingTipBox extends BaseDialogFragment {

    private static final String TAG = "LoadingTipBox";

    private String mTipText;
    /**
     * Dot refresh period in ms; with four dot states, one full cycle of the dots takes 800 ms.
     */
    private static int TEXT_UPDATE_TIME = 200;
    /**
     * Rotation frame period in ms; each frame turns the image by this value times 0.36 degrees, so
     * 14 ms gives 5.04 degrees and a full turn takes about one second.
     */
    private static int LOADING_UPDATE_TIME = 14;

    private static class RunnableTextUpdate extends WeakRunnable<LoadingTipBox> {
        @Override
        public void run(LoadingTipBox target) {
            try {
                StringBuilder sb = new StringBuilder();
                // Draws mTextUpdateTimes dots, then advances the count modulo 4, so the text
                // cycles "", ".", "..", "..." and back; from 3 the count goes to 4 % 4 = 0.
                int updateTimes = target.mTextUpdateTimes;
                for (int i = 0; i < updateTimes; i++) {
                    sb.append(".");
                }
                target.mTextDot.setText(sb.toString());
                target.mTextUpdateTimes++;
                target.mTextUpdateTimes = target.mTextUpdateTimes % 4;
                // Reposts itself, so the loop runs until removePendingRunnables takes it off the
                // main thread queue.
                YYTaskExecutor.postToMainThread(target.mRunnableTextUpdate, TEXT_UPDATE_TIME);
            } catch(Exception e) {
                MLog.error(TAG, "exp 1: %s", e.getMessage());
            }
        }

        public RunnableTextUpdate(LoadingTipBox target) {
            super(target);
        }
    }

    private static class RunnableLoading extends WeakRunnable<LoadingTipBox> {

        @Override
        public void run(LoadingTipBox target) {
            try {
                // Applies the current angle, then decreases it, so the image turns
                // counter-clockwise.
                target.mImageLoading.setRotation(target.mRotationDegree);
                target.mRotationDegree -= (LOADING_UPDATE_TIME * 0.36f);
                // Keeps the angle at or above zero: from 2.0 a step of 5.04 gives -3.04, which
                // wraps to 356.96.
                if (target.mRotationDegree < 0) {
                    target.mRotationDegree += 360f;
                }
                YYTaskExecutor.postToMainThread(target.mRunnableLoading, LOADING_UPDATE_TIME);
            } catch (Exception e) {
                MLog.error(TAG, "exp 2: %s", e.getMessage());
            }
        }

        public RunnableLoading(LoadingTipBox target) {
            super(target);
        }
    }

    private static class RunnableHide extends WeakRunnable<LoadingTipBox> {

        @Override
        public void run(LoadingTipBox target) {
            try {
                // Posted only by the three-argument showDialog with a positive timeout; it hides
                // the box first, then tells the timeout listener.
                target.hideLoadingDialog();
                if(target.timeoutListener != null) {
                    target.timeoutListener.onTimeout();
                }
            } catch (Exception e) {
                MLog.error(TAG, "exp 3: %s", e.getMessage());
            }
        }

        public RunnableHide(LoadingTipBox target) {
            super(target);
        }
    }

    private static class RunnableHandlerSuccess extends WeakRunnable<LoadingTipBox> {
        VLResHandler resHandler;

        @Override
        public void run(LoadingTipBox target) {
            try {
                // Skips the handler if the box is no longer showing when the timeout fires.
                if(!target.isShowing()) {
                    return;
                }
                target.hideLoadingDialog();
                if(resHandler != null) {
                    resHandler.handlerSuccess();
                }
            } catch (Exception e) {
                MLog.error(TAG, "exp 1: %s", e.getMessage());
            }
        }

        public RunnableHandlerSuccess(LoadingTipBox target, VLResHandler resHandler) {
            super(target);
            this.resHandler = resHandler;
        }
    }

    private ImageView mImageLoading;
    private TextView mTextDot;
    private int mTextUpdateTimes = 0;
    /**
     * Created anew by each four-argument showDialog with a positive timeout, and null until then.
     */
    private RunnableHandlerSuccess handlerSuccess;

    private Runnable mRunnableTextUpdate = new RunnableTextUpdate(this);
    private Runnable mRunnableLoading = new RunnableLoading(this);
    private Runnable mRunnableHide = new RunnableHide(this);

    /**
     * Current spinner angle in degrees; it starts at 360, which renders the same as 0.
     */
    private float mRotationDegree = 360f;

    /**
     * Set false only after super.show succeeds and set back to true in onDismiss; volatile so a
     * write on one thread is seen by others.
     */
    private volatile boolean isPopupComponentDimissed = true;

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnTimeoutListener {

        void onTimeout();
    }

    private OnTimeoutListener timeoutListener;

    private OnDismissListener mOnDismissListener;

    public LoadingTipBox() {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View lpView = inflater.inflate(R.layout.loading_tip_box, container, false);
        TextView tipTextView = lpView.findViewById(R.id.loadingTipBoxTextTip);
        // The tip is read only here, so setText must be called before the view is created for the
        // text to appear.
        tipTextView.setText(mTipText);
        mImageLoading = lpView.findViewById(R.id.loadingTipBoxImage);
        mTextDot = lpView.findViewById(R.id.loadingTipBoxDot);
        return lpView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MLog.debug(TAG, "onDismiss:");

        // Resets the flag and stops the tasks before notifying the listener, so the listener
        // already sees the box as dismissed.
        isPopupComponentDimissed = true;
        removePendingRunnables();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    public void setText(String text) {
        // Null or empty text becomes an empty tip.
        mTipText = StringUtils.isNullOrEmpty(text) ? "" : text;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Ignores a second show while one is in effect.
        if (!isPopupComponentDimissed){
            return ;
        }
        // Committing a fragment after state is saved throws, so the call is skipped and the flag
        // stays true; showDialog checks that flag to undo its setup.
        if (!manager.isStateSaved()) {
            super.show(manager, tag);
            isPopupComponentDimissed = false;
        }
        MLog.debug(TAG, "isPopupComponentDimissed:" + isPopupComponentDimissed);
    }

    public static LoadingTipBox showLoadingTipBox(FragmentManager fragmentManager, String tipText) {
       LoadingTipBox box = new LoadingTipBox();
        box.setText(tipText);
        // Uses a 20000 ms (20 s) timeout, and a null tag, so TAG is used as the tag.
        box.showDialog(fragmentManager, null, 20000);
        return box;
    }

    public void showDialog(@Nonnull FragmentManager fragmentManager,
                           String tag, @Nonnull int timeoutMillis) {
        // Guards against null despite the annotation; nothing is posted in that case.
        if (fragmentManager == null) {
            MLog.info(TAG, "fragmentManager is null 1");
            return;
        }
        if (isShowing()) {
            MLog.info(TAG, "isShowing, skip show 1");
            return;
        }

        // Tasks are posted before show; restarting the dot count at zero gives an empty first
        // text.
        mTextUpdateTimes = 0;
        YYTaskExecutor.postToMainThread(mRunnableTextUpdate, TEXT_UPDATE_TIME);
        YYTaskExecutor.postToMainThread(mRunnableLoading, LOADING_UPDATE_TIME);
        // A zero or negative timeout leaves the box up until it is hidden or dismissed.
        if (timeoutMillis > 0) {
            YYTaskExecutor.postToMainThread(mRunnableHide, timeoutMillis);
        }
        show(fragmentManager, (StringUtils.isNullOrEmpty(tag) ? TAG : tag));
        // show did not go through because state was saved, so the tasks just posted are removed.
        if (isPopupComponentDimissed) {
            hideLoadingDialog();
        }
    }

    /**
     * 弹出对话框
     *
     * @param @p fragmentManager 用来显示的
     * @param @p tag 标识TAG
     * @param @p timeoutMillis 超时时间
     */
    public void showDialog(@Nonnull FragmentManager fragmentManager,
                           String tag, @Nonnull int timeoutMillis, @Nonnull VLResHandler resHandler) {
        if (fragmentManager == null) {
            MLog.info(TAG, "fragmentManager is null 2");
            return;
        }
        if (isShowing()) {
            MLog.info(TAG, "isShowing, skip show 2");
            return;
        }

        mTextUpdateTimes = 0;
        YYTaskExecutor.postToMainThread(mRunnableTextUpdate, TEXT_UPDATE_TIME);
        YYTaskExecutor.postToMainThread(mRunnableLoading, LOADING_UPDATE_TIME);
        if(timeoutMillis > 0) {
            // Unlike the other overload, the timeout calls resHandler.handlerSuccess instead of
            // the timeout listener.
            handlerSuccess = new RunnableHandlerSuccess(this, resHandler);
            YYTaskExecutor.postToMainThread(handlerSuccess, timeoutMillis);
        }
        show(fragmentManager, (StringUtils.isNullOrEmpty(tag) ? TAG : tag));
        if (isPopupComponentDimissed) {
            hideLoadingDialog();
        }
    }


    private void removePendingRunnables() {
        YYTaskExecutor.removeRunnableFromMainThread(mRunnableLoading);
        YYTaskExecutor.removeRunnableFromMainThread(mRunnableHide);
        YYTaskExecutor.removeRunnableFromMainThread(mRunnableTextUpdate);
        YYTaskExecutor.removeRunnableFromMainThread(handlerSuccess);
    }

    public void hideLoadingDialog() {
        // Stops the tasks even when the box is not showing, which is how showDialog cleans up
        // after a skipped show.
        removePendingRunnables();
        MLog.info(TAG, "hide");

        // isShowing can be true from the flag alone before the fragment is attached, so the
        // fragment manager is checked too; dismissing with state loss allowed keeps a hide after a
        // state save from throwing.
        if (isShowing() && getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public boolean isShowing() {
        // && binds tighter than ||, so this is true when the dialog window is visible, or when
        // show went through but the dialog is not up or attached.
        return isAdded() && getDialog() != null && getDialog().isShowing()
                || !isPopupComponentDimissed;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    public void setOnTimeoutListener(OnTimeoutListener listener) {
        this.timeoutListener = listener;
    }

    /** The screen that showDialog(int) shows the box on. */
    private android.content.Context mHostContext;

    public LoadingTipBox(android.content.Context context) {
        // Only this constructor sets the host; the no-argument one leaves it null, so
        // showDialog(int) then only logs and setText(int) reads from the application.
        mHostContext = context;
    }

    public void setText(int resId) {
        // Falls back to the application for resources when no host was given.
        setText(mHostContext != null ? mHostContext.getString(resId)
                : com.duowan.cydemex.GlobalAppManager.application().getString(resId));
    }

    /** Shows the box on the screen given to the constructor; does nothing for another context. */
    public void showDialog(int timeoutMillis) {
        if (mHostContext instanceof android.support.v4.app.FragmentActivity) {
            showDialog(((android.support.v4.app.FragmentActivity) mHostContext).getSupportFragmentManager(),
                    null, timeoutMillis);
        } else {
            MLog.info(TAG, "no screen to show on");
        }
    }

    /** As showDialog(int), with the handler that runs when the box times out. */
    public void showDialog(int timeoutMillis, com.duowan.cydemex.vl.VLResHandler resHandler) {
        if (mHostContext instanceof android.support.v4.app.FragmentActivity) {
            showDialog(((android.support.v4.app.FragmentActivity) mHostContext).getSupportFragmentManager(),
                    null, timeoutMillis, resHandler);
        } else {
            MLog.info(TAG, "no screen to show on");
        }
    }

    /**
     * Same as hideLoadingDialog.
     */
    public void hideDialog() {
        hideLoadingDialog();
    }
}
