package com.duowan.qa.ybug.bugInterface;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.qa.ybug.util.Environment;
import com.duowan.qa.ybug.util.UserStep;

import javax.microedition.khronos.opengles.GL10;

/**
 * Agent interface.
 */
public interface IAgent {

    /** logs a message. */
    void log(String msg);

    /**
     * Invokes the YBug.
     */
    void invoke();

    /**
     * start the ybug on event
     */
    void startServiceWithEvent(int invokeEvent);

    /**
     * @return should return the last started invocation method, or 0 if there's
     *         none
     */
    int currentInvocationEvent();

    /**
     * Sets a callback which is to be invoked before sending a report.
     */
    void setBeforeSendingCallback(PlatformCallback beforeSendingCallback);

    /**
     * Sets a callback which is to be invoked after sending a report.
     */
    void setAfterSendingCallback(PlatformCallback afterSendingCallback);

    /** called on each GL frame, used to capture the GL buffer */
    void onDrawFrame(GL10 gl);

    /** should be called when any activity inside the application resumes or pauses */
    void onResume(Activity activity);
    /**
     * Pairs with onResume(Activity) and should be called for every activity.
     */
    void onPause(Activity activity);

    /** should be called when any fragment inside the application resumes or pauses */
    void onResume(Fragment activity);
    void onPause(Fragment activity);

    /**
     * Allows retrieving the captured user steps.
     */
    UserStep getSteps();

    /** clear the captured steps upto this point */
    void clearSteps();

    /** Gets the environment info for the current device. */
    Environment getEnv();

    /**
     * Adds a step by name to the captured user steps.
     */
    void addUserStep(String name);

    /**
     * Receives an activity's touch and key events as they are dispatched.
     */
    void onDispatchTouchEvent(Activity activity, MotionEvent dispatchTouchEvent);
    void onDispatchKeyEvent(Activity activity, KeyEvent event);

    /**
     * Adds the given view as a user step.
     */
    void addViewToSteps(View view);

    /**
     * NullAgentImpl returns true here but false from isYBugOk, so the two methods answer different
     * questions.
     */
    boolean isStarted();

    boolean isYBugOk();
}
