/*
 * Implements IAgent with no behaviour: every void method, including setUserData, sync and
 * sendFeedback beyond the interface, returns at once without using its arguments. The query
 * methods return fixed values, so callers get 0, null, true or false no matter what has been
 * called before.
 */
package com.duowan.qa.ybug;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.qa.ybug.bugInterface.IAgent;
import com.duowan.qa.ybug.bugInterface.PlatformCallback;
import com.duowan.qa.ybug.util.Environment;
import com.duowan.qa.ybug.util.UserStep;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * This agent does nothing.
 */
class NullAgentImpl implements IAgent {

    @Override
    public void log(String msg) {

    }

    @Override
    public void invoke() {

    }

    @Override
    public void startServiceWithEvent(int invokeEvent) {

    }
    @Override
    public int currentInvocationEvent() {
        // Zero is the value the IAgent contract gives for no invocation having been started.
        return 0;
    }

    @Override
    public void setBeforeSendingCallback(PlatformCallback beforeSendingCallback) {

    }

    @Override
    public void setAfterSendingCallback(PlatformCallback afterSendingCallback) {

    }

    @Override
    public void onDrawFrame(GL10 gl10) {

    }

    @Override
    public void onResume(Activity activity) {

    }
    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Fragment fragment) {

    }

    @Override
    public void onPause(Fragment fragment) {

    }

    @Override
    public UserStep getSteps() {
        // Returns null, so callers receiving this agent must handle a missing UserStep.
        return null;
    }

    @Override
    public void clearSteps() {

    }

    @Override
    public Environment getEnv() {
        // Also null, so environment info is never available through this agent.
        return null;
    }

    @Override
    public void addUserStep(String name) {

    }

    @Override
    public void onDispatchTouchEvent(Activity activity, MotionEvent event) {

    }

    @Override
    public void onDispatchKeyEvent(Activity activity, KeyEvent event) {

    }

    @Override
    public void addViewToSteps(View view) {

    }

    public void setUserData(String key, String value) {

    }

    public void removeUserData(String key) {

    }

    public void sync(boolean syncCurrentReports) {

    }

    public void removeAllUserData() {

    }

    public void setTrackingUserSteps(boolean trackingUserSteps) {

    }

    public void setTrackingCrashes(boolean trackingCrashes) {

    }

    public void setTrackingConsoleLog(boolean trackingConsoleLog) {

    }

    public void setUploadDataOnlyViaWiFi(boolean uploadDataOnlyViaWiFi) {

    }

    public void sendFeedback(String feedback, InputStream screenshot) {

    }

    public boolean isEnableUserSignIn() {
        // Always reports sign-in as enabled.
        return true;
    }

    @Override
    public boolean isStarted() {
        // Reports started even though nothing runs, while isYBugOk below reports false, so a
        // caller checking only isStarted treats this agent as active.
        return true;
    }

    @Override
    public boolean isYBugOk() {
        return false;
    }

    public void sendException(Throwable exception) {

    }
}
