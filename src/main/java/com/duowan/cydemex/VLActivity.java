/*
 * Base activity that records its lifecycle in an ActivityState field and uses it to gate dialogs,
 * key handling and UI refreshes. onCreate registers a weak reference in a static list, shows a
 * one-time prompt passed in the intent, and schedules notifyReload. notifyReload computes data in
 * onUpdatePrepare from one scheduled block, then stores it and calls onUpdateUi from a second
 * block, only while resumed. onResume repeats onUpdateUi whenever prepared data exists, so a
 * refresh skipped while paused happens on return. Dialog helpers run directly on the main thread
 * or else through VLScheduler, and onDestroy cancels the blocks kept in mScheduledBlocks.
 */
package com.duowan.cydemex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.vl.VLBlock;
import com.duowan.cydemex.vl.VLDebug;
import com.duowan.cydemex.vl.VLDialog;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.vl.VLScheduler;
import com.duowan.cydemex.vl.VLUtils;
import com.duowan.cydemex.vl.VLViewServer;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 基础Activity，增加了activity状态记录
 */
@Deprecated
public class VLActivity extends RxFragmentActivity {

    public static final String KEY_VIEW_PROMPT = "key_view_prompt";

    private static final String TAG                 = "VLActivity";
    /**
     * Time of the first volume-down press; 0 means no press is pending, and key-up resets it to 0.
     */
    private long           mVolDownKeyTs            = 0;
    private String         mClassName               = this.getClass().getName();
    private ActivityState  mActivityState           = ActivityState.ActivityInited;
    public FragmentManager mFragmentManager;
    /**
     * onDestroy cancels every block in this list while synchronized on the activity, so code that
     * adds to it should hold the same lock.
     */
    protected List<VLBlock> mScheduledBlocks        = new ArrayList<>();
    private AlertDialog mAlertDialog;

    /**
     * Set by notifyReload's second block; once non-null, every onResume calls onUpdateUi.
     */
    protected Object mPreparedData;

    private WeakReference<VLActivity> mWeakReference;
    /**
     * True from onSaveInstanceState until the next onResume; onKeyUp consumes keys while it is
     * set.
     */
    private boolean isSavedInstanceState;

    /**
     * Shared by all instances; each onCreate adds that activity's weak reference.
     */
    private static List<WeakReference<VLActivity>> mActivityWeaks = new ArrayList<>();

    public VLActivity() {
        super();
        mFragmentManager = getSupportFragmentManager();
        MLog.verbose(TAG, "Activity construct : " + mClassName + "()");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWeakReference = new WeakReference<>(this);
        mActivityWeaks.add(mWeakReference);

        mActivityState = ActivityState.ActivityCreated;

        String prompt = getIntent().getStringExtra(KEY_VIEW_PROMPT);
        // An empty or missing extra shows nothing.
        if (prompt != null && prompt.length() > 0) {
            if (mAlertDialog == null) {
                mAlertDialog = new AlertDialog.Builder(VLActivity.this).create();
            }
            this.showAlertDialog(mAlertDialog, null, prompt, true, null);
            // Cleared on the same intent so that a later onCreate with this intent skips the
            // prompt.
            getIntent().putExtra(KEY_VIEW_PROMPT, "");
        }

        VLScheduler.instance.schedule(0, 0, new VLBlock() {
            @Override
            public void process(boolean canceled) {
                notifyReload();
            }
        });
    }

    public boolean isRunning() {
        // True only for Started, Resumed and Paused. Inited, Created, Stopped, Restarted and
        // Destroyed all give false.
        if (mActivityState == ActivityState.ActivityStarted) {
            return true;
        } else if (mActivityState == ActivityState.ActivityResumed) {
            return true;
        } else if (mActivityState == ActivityState.ActivityPaused) {
            return true;
        }
        return false;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide from, so nothing happens.
        if (view == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mActivityState = ActivityState.ActivityStarted;

        MLog.verbose(TAG, "Activity start : " + mClassName + ".onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSavedInstanceState = false;
        mActivityState = ActivityState.ActivityResumed;

        // Covers data prepared while the activity was not resumed, when notifyReload skipped
        // onUpdateUi.
        if (mPreparedData != null) {
            onUpdateUi();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityState = ActivityState.ActivityPaused;

    }

    @Override
    protected void onStop() {
        super.onStop();

        mActivityState = ActivityState.ActivityStopped;
        MLog.verbose(TAG, "Activity stop : " + mClassName + ".onStop()");
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog does not outlive its window.
        if (null != mAlertDialog && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

        if (VLDebug.isDebug()) {
            VLViewServer.get(this).removeWindow(this);
        }

        // Set before the blocks are cancelled, so isFinished is already true while that runs and
        // the dialog helpers become no-ops.
        mActivityState = ActivityState.ActivityDestroyed;
        MLog.info(TAG, "Activity destroy : " + mClassName + ".onDestroy()");
        synchronized (this) {
            for (VLBlock block : mScheduledBlocks) {
                VLScheduler.instance.cancel(block, true);
            }
        }
        try {
            super.onDestroy();
        } catch (Exception e) {
            MLog.error(TAG, "exp 1: %s", e.getMessage());
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // onStart follows and replaces this with ActivityStarted.
        mActivityState = ActivityState.ActivityRestarted;
    }

    @Deprecated
    public void showOkCancelDialog(final String title,
                                   final CharSequence msg,
                                   final String positive, final String negative,
                                   final boolean resetTaskAfterOk, final VLResHandler handler) {
        // Checked at call time only; a block already scheduled still runs after destruction unless
        // it was cancelled.
        if (isFinished()) {
            return;
        }

        if (VLUtils.threadInMain()) {
            VLDialog.showOkCancelDialog(this, title, msg, positive, negative, resetTaskAfterOk, handler);
        } else {
            // Off the main thread the dialog is posted through VLScheduler with (0, 0) scheduling.
            VLScheduler.instance.schedule(0, 0, new VLBlock() {
                @Override
                public void process(boolean canceled) {
                    VLDialog.showOkCancelDialog(VLActivity.this, title, msg, positive, negative, resetTaskAfterOk, handler);
                }
            });
        }
    }

    @Deprecated
    public void showAlertDialog(final String msg,
                                final CharSequence button,
                                final boolean slientMode, final VLResHandler handler) {
        if (isFinished()) {
            return;
        }

        if (VLUtils.threadInMain()) {
            VLDialog.showAlertDialog(this, msg, button, slientMode, handler);
        } else {
            VLScheduler.instance.schedule(0, 0, new VLBlock() {
                @Override
                public void process(boolean canceled) {
                    VLDialog.showAlertDialog(VLActivity.this, msg, button, slientMode, handler);
                }
            });
        }
    }

    /**
     * Reuses the given AlertDialog through showAlertDialogNow instead of creating a new one, as
     * onCreate does with mAlertDialog.
     */
    public void showAlertDialog(final AlertDialog alertDialog,
                                final String msg,
                                final CharSequence button,
                                final boolean slientMode, final VLResHandler handler) {
        if (isFinished()) {
            return;
        }

        if (VLUtils.threadInMain()) {
            VLDialog.showAlertDialogNow(alertDialog, msg, button, slientMode, handler);
        } else {
            VLScheduler.instance.schedule(0, 0, new VLBlock() {
                @Override
                public void process(boolean canceled) {
                    VLDialog.showAlertDialogNow(alertDialog, msg, button, slientMode, handler);
                }
            });
        }
    }

    protected void restart() {
        // The same intent is reused, so its extras carry over into the new instance.
        Intent start = getIntent();

        start.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        this.finish();
        // finish is called before startActivity, and the no-animation flag hides the swap.
        this.startActivity(start);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The zero check keeps the time of the first press when the key repeats.
        if (keyCode == event.KEYCODE_VOLUME_DOWN && mVolDownKeyTs == 0) {
            mVolDownKeyTs = System.currentTimeMillis();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns true, marking the event handled, without calling super while the activity is not
        // running or its state has been saved.
        if (!isRunning() || isSavedInstanceState) {
            return true;
        }

        // reset the volume-down press timestamp
        if (keyCode == event.KEYCODE_VOLUME_DOWN && mVolDownKeyTs != 0) {
            mVolDownKeyTs = 0;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Builds an explicit intent with this activity as the context.
     */
    public void startActivity(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    /**
     * Marks the state as saved; key-up events are swallowed until the next resume.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isSavedInstanceState = true;
    }

    public ActivityState getActivityState() {
        return mActivityState;
    }

    protected boolean isFinished() {
        // An activity that is finishing but not yet destroyed still counts as not finished.
        return mActivityState == ActivityState.ActivityDestroyed;
    }

    protected boolean isPause() {
        return mActivityState == ActivityState.ActivityPaused;
    }

    /**
     * reload prepared data.
     */
    public void notifyReload() {
        // The outer block calls onUpdatePrepare; its result is handed to a second block posted
        // with (0, 0) scheduling, which stores it in mPreparedData and calls onUpdateUi only in
        // the Resumed state.
        VLScheduler.instance.schedule(0, 2, new VLBlock() {
            @Override
            public void process(boolean canceled) {
                final Object obj = onUpdatePrepare();
                VLScheduler.instance.schedule(0, 0, new VLBlock() {
                    @Override
                    public void process(boolean canceled) {
                        mPreparedData = obj;
                        if (mActivityState != ActivityState.ActivityResumed) {
                            return;
                        }
                        onUpdateUi();
                    }
                });
            }
        });
    }

    /**
     * capsule prepared data.
     */
    protected Object onUpdatePrepare() {
        // Never returns null by default, so after the first reload every onResume calls
        // onUpdateUi.
        return new Object();
    }

    /**
     * update ui data.
     */
    protected void onUpdateUi() {

    }

    /**
     * show the soft keyboard.
     */
    public void showKeyboard() {
        // Changes the window's soft input mode only; no view is focused.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Updated by each lifecycle callback; a restart goes Stopped, Restarted, Started.
     */
    public enum ActivityState {
        ActivityInited, // 在构造函数中即为inited状态
        ActivityCreated,
        ActivityStarted,
        ActivityResumed,
        ActivityPaused,
        ActivityStopped,
        ActivityRestarted,
        ActivityDestroyed,
    }

    /** The app's model of the class, from the model manager. */
    public <T extends com.duowan.cydemex.vl.VLModel> T getModel(Class<T> cls) {
        // Delegates to GlobalAppManager.getModel with the requested class.
        return GlobalAppManager.getModel(cls);
    }
}
