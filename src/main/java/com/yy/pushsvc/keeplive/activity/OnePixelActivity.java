package com.yy.pushsvc.keeplive.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import com.yy.pushsvc.receiver.PushScreenChangedReceiver;

/**
 * Its lifecycle methods are implemented natively. checkScreenOn is the Java helper that closes the
 * activity once the device is usable again.
 */
public class OnePixelActivity extends Activity {
    private static final String TAG = "OnePixelActivity";
    private static long startTime = 0;

    private PushScreenChangedReceiver.ScreenStateListener screenStateListener = null;

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onRestart();

    @Override
    protected native void onResume();

    @Override
    protected native void onDestroy();

    /**
     * 检测屏幕状态是否是亮屏或解锁
     */
    private void checkScreenOn() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as screen off, and the activity stays open.
        boolean isScreenOn = null != powerManager && powerManager.isScreenOn();
        if (isScreenOn) {

            KeyguardManager keyguardManager = (KeyguardManager) getBaseContext().getSystemService(KEYGUARD_SERVICE);
            boolean  isLocked = keyguardManager.inKeyguardRestrictedInputMode();
            // Screen on and unlocked: the activity is not needed and finishes at once.
            if (!isLocked) {
                finish();
            } else {
                // Screen on but locked: finishing waits for ACTION_USER_PRESENT. The listener is
                // created once and the receiver ignores duplicates, so repeated checks do not
                // stack listeners.
                if (screenStateListener == null) {
                    screenStateListener = new PushScreenChangedReceiver.ScreenStateListener() {
                        @Override
                        public void onScreenOn() {}

                        @Override
                        public void onScreenOff() {}

                        @Override
                        public void onUserPresent() {
                            finish();
                        }
                    };
                }

                PushScreenChangedReceiver.addScreenStateListener(screenStateListener);
            }
        }
    }
}
