/*
 * Shows web pages one at a time in a full-screen, transparent dialog. showWebDialog loads the URL
 * into a shared static BuzWebView and, if asked, shows a loading tip. The dialog is only created
 * in DialogWebClient.onPageFinished, once the page has loaded without error and the top activity
 * is resumed. Requests made while a dialog is on screen wait in mPendingList. tryNext starts the
 * next one after a dismiss or a failed load. onCreateView moves the preloaded web view into the
 * dialog, and onDismiss destroys it, resets the static state and unbinds the close-window
 * subscription.
 */
package com.duowan.cydemex.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.event.JavaScripteProxyCallbacks_onCloseWindow_EventArgs;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.engagement.view.LoadingTip;
import com.duowan.cydemex.h5.BuzWebView;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.FP;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.LinkedList;

public class TransparentWebDialog extends BaseDialog implements EventCompat{
    private static final String TAG = "TransparentWebDialog";
    /**
     * Set from the start of a load until a dismiss or a failed load clears it; together with
     * mDialog it decides whether a new request waits in the queue.
     */
    private static boolean isShowing = false;

    public interface OnWebDialogDismissListener {
        void onWebDialogDismiss();
    }

    /**
     * save pending list
     */

    private static class DialogPendingInfo {
        public String mURL;
        public boolean mShowLoading;
        public OnWebDialogDismissListener mDismissListener;

    }

    /**
     * Requests that arrived while a dialog was on screen; tryNext takes them in arrival order.
     */
    private static LinkedList<DialogPendingInfo> mPendingList = new LinkedList<DialogPendingInfo>();

    /**
     * Single shared client that turns a finished page load into a shown dialog; initWebView
     * creates it once and then reuses it through update.
     */
    private static class DialogWebClient extends WebViewClient {

        private boolean mShowLoading;
        private boolean mLoadingError;
        /**
         * Stops a second onPageFinished for the same load from creating a second dialog.
         */
        private boolean mHasFinished;

        private OnWebDialogDismissListener mDismissListener;


        DialogWebClient(boolean showLoading, OnWebDialogDismissListener dismissListener) {
            mShowLoading = showLoading;
            mDismissListener = dismissListener;
            mLoadingError = false;
            mHasFinished = false;
        }

        /**
         * Clears the error and finished flags so a reused client treats the next load as new;
         * otherwise that load would end at the "page finish twice" check.
         */
        public void update(boolean showLoading, OnWebDialogDismissListener dismissListener) {
            mShowLoading = showLoading;
            mDismissListener = dismissListener;
            mLoadingError = false;
            mHasFinished = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (view != mWebView) return; // a page that a later request replaced
            if (mHasFinished) {
                MLog.error(TAG, "page finish twice");
                return;
            }
            mHasFinished = true;
            if (mLoading != null && mLoading.isShowing()) {
                mLoading.hideLoadingDialog();
            }
            // onReceivedError only sets the flag; the outcome is decided here when loading stops,
            // so a failed page gets no dialog and the queue moves on.
            if (mLoadingError) {
                MLog.error(TAG, "load page fail");
                if (mShowLoading) {
                    MFToast.showError(GlobalAppManager.application().getApplicationContext(), R.string.main_load_failed);
                }
                dealWithExceptionBreak();
                return;
            }
            // The activity may have been paused while the page loaded, so its state is checked
            // again before the dialog is shown.
            VLActivity activity = GlobalAppManager.getTopActivity();
            if (activity == null || activity.getActivityState() != VLActivity.ActivityState.ActivityResumed) {
                MLog.error(TAG, "can not show dialog with wrong activity status on page finish");
                dealWithExceptionBreak();
            } else {
                // Once mDialog is set, dealWithExceptionBreak no longer destroys mWebView, because
                // the dialog now shows that view.
                mDialog = new TransparentWebDialog();
                mDialog.setDismissListener(mDismissListener);
                mDialog.show(activity);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (view != mWebView) return;
            mLoadingError = true;
            MLog.error(TAG, "load page error errorCode:%d, desc:%s, url:%s", errorCode, description, failingUrl);
        }
    }

    /**
     * Static state shared by all requests: the dialog on screen, the web view being loaded and its
     * client.
     */
    private static TransparentWebDialog mDialog = null;
    private static BuzWebView mWebView = null;
    private static DialogWebClient mWebClient = null;

    private static LoadingTip mLoading = null;

    /**
     * This dialog's own web view, so onDismiss destroys the view it showed even if mWebView has
     * since been replaced by a newer load.
     */
    private BuzWebView mLocalWebView;

    /**
     * Creates a new BuzWebView on each call, which makes any earlier view no longer current. The
     * transparent background lets only the page's own pixels show.
     */
    private static void initWebView(final boolean showLoading, final OnWebDialogDismissListener dismissListener) {
        mWebView = new BuzWebView(GlobalAppManager.application().getApplicationContext());
        if (mWebClient == null) {
            mWebClient = new DialogWebClient(showLoading, dismissListener);
        } else {
            mWebClient.update(showLoading, dismissListener);
        }
        mWebView.setBackgroundColor(0x00000000);
        mWebView.setWebViewClient(mWebClient);
    }

    public synchronized static void showWebDialog(final String mURL, final boolean mShowLoading) {
        showWebDialog(mURL, mShowLoading, null);
    }

    /**
     * Both overloads lock on the class, so checking and changing the static state cannot
     * interleave between callers that use these methods.
     */
    public synchronized static void showWebDialog(final String mURL, final boolean mShowLoading, final OnWebDialogDismissListener dismissListener) {
        try {

            // An empty URL is ignored and nothing is queued or shown.
            if (FP.empty(mURL)) {
                MLog.error(TAG, "showWebDialog with empty url");
                return;
            }

            MLog.info(TAG, "[showWebDialog], url: %s", mURL);
            // Only a dialog already on screen causes queuing. If A is still loading when B
            // arrives, initWebView swaps in B's view and B's listener, so A's callbacks hit the
            // view check and only B is shown.
            if (isShowing && mDialog != null && mDialog.isShown()) {
                DialogPendingInfo info = new DialogPendingInfo();
                info.mURL = mURL;
                info.mShowLoading = mShowLoading;
                info.mDismissListener = dismissListener;
                mPendingList.addLast(info);
                return;
            }

            // Set before the activity check so that dealWithExceptionBreak can clear it and move
            // on to the next request.
            isShowing = true;
            VLActivity activity = GlobalAppManager.getTopActivity();
            if (activity == null || activity.getActivityState() != VLActivity.ActivityState.ActivityResumed) {
                MLog.error(TAG, "get null current mActivity");
                dealWithExceptionBreak();
                return;
            }
            // The loading tip is created once and reused until onDismiss clears it.
            if (mLoading == null && mShowLoading) {
                mLoading = new LoadingTip();
                mLoading.setText(activity.getResources().getString(R.string.common_loading));
            }
            // Loading starts before any dialog exists; onPageFinished creates the dialog.
            initWebView(mShowLoading, dismissListener);
            mWebView.loadUrl(mURL);
            if (mShowLoading) {
                mLoading.showDialog(activity.getSupportFragmentManager(), null, 0);
            }
        } catch (Exception e) {
            MLog.error(TAG, "[showWebDialog3], exception: %s", e);
            dealWithExceptionBreak();
        }
    }

    /**
     * Starts the next queued request or, when none is left, drops the static web view and client.
     */
    private static void tryNext() {
        DialogPendingInfo info = null;
        if (mPendingList.size() > 0) {
            info = mPendingList.pop();
        }
        if (info != null) {
            showWebDialog(info.mURL, info.mShowLoading, info.mDismissListener);
        } else {
            mWebView = null;
            mWebClient = null;
        }
    }

    /**
     * Cleanup after a failed or refused load: it destroys the web view only while no dialog holds
     * it, then clears the flag and advances the queue. If the top activity stays unresumed, this
     * and showWebDialog call each other until the queue is empty.
     */
    private static void dealWithExceptionBreak() {
        if (mWebView != null && mDialog == null) {
            mWebView.destroy();
            mWebView = null;
        }
        clearFlags();
        tryNext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes this dialog to the close-window bus event; onDismiss unbinds it.
        onEventBind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NotificationCenter.INSTANCE.addObserver(this);
        // Returns no view when the static web view has already been cleared.
        if (mWebView == null) {
            MLog.error(this, "onCreateView with null WebView");
            return null;
        }
        mLocalWebView = mWebView;
        MLog.info(TAG, "WebView progress=" + mLocalWebView.getProgress());
        // Transparent window with no dimming, so the page appears straight over the activity.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setDimAmount(0);

        // A view can have only one parent, so it is detached from any earlier parent before it is
        // added here.
        ViewGroup parent = (ViewGroup) mLocalWebView.getParent();
        if (parent != null) {
            parent.removeView(mLocalWebView);
        }
        if (container != null)
            container.addView(mLocalWebView);

        return mLocalWebView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart because the dialog window exists by then; it covers the whole screen.
        int screenWidth = DimensionUtil.getScreenWidth(getActivity());
        int screenHeight = DimensionUtil.getScreenHeight(getActivity());
        getDialog().getWindow().setLayout(screenWidth, screenHeight);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    /**
     * Copied from the request by onPageFinished and called on dismiss.
     */
    private OnWebDialogDismissListener mDismissListener;

    /**
     * Order matters here: notify the listener, destroy this dialog's view, and clear mWebView only
     * if it is still that view, so a newer load survives. Then hide the tip, reset the static
     * dialog and flag, and start the next request before unbinding.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        MLog.debug(this, "onDismiss web view is null:%s", mWebView == null);
        super.onDismiss(dialogInterface);
        if (mDismissListener != null) {
            mDismissListener.onWebDialogDismiss();
        }
        if (mLocalWebView != null) {
            ViewGroup parent = (ViewGroup) mLocalWebView.getParent();
            if (parent != null) {
                parent.removeView(mLocalWebView);
            }
            mLocalWebView.destroy();
            if (mWebView == mLocalWebView) {
                mWebView = null;
            }
        }
        mLocalWebView = null;
        if (mLoading != null) {
            mLoading.hideLoadingDialog();
            mLoading = null;
        }
        mDialog = null;
        isShowing = false;
        tryNext();
        onEventUnBind();
    }

    /**
     * Resets only the showing flag; the static views are left to the callers.
     */
    private static void clearFlags() {
        isShowing = false;
    }

    @BusEvent
    public void onCloseWindow(JavaScripteProxyCallbacks_onCloseWindow_EventArgs e) {
        // The dismiss runs onDismiss, which does all cleanup and starts the next queued page.
        this.dismiss();
    }


    @Override
    public void onEventBind() {
        // The binder is created once and reused on each bind.
        if (mTransparentWebDialogSniperEventBinder == null) {
            mTransparentWebDialogSniperEventBinder = new TransparentWebDialog$$EventBinder();
        }
        mTransparentWebDialogSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mTransparentWebDialogSniperEventBinder != null) {
            mTransparentWebDialogSniperEventBinder.unBindEvent();
        }
    }

    public void setDismissListener(OnWebDialogDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    private EventBinder mTransparentWebDialogSniperEventBinder;
}
