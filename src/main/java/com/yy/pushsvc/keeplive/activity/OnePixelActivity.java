/*
 * Keeps a 1x1 window open while the screen is off and closes it once the device is on and
 * unlocked. onCreate, onRestart and onResume each call checkScreenOn. When the screen is on but
 * still locked, that method registers a listener with PushScreenChangedReceiver so the
 * user-present broadcast finishes the activity. onDestroy reports the time since the latest
 * onCreate.
 */
package com.yy.pushsvc.keeplive.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.os.PowerManager;

import com.yy.pushsvc.receiver.PushScreenChangedReceiver;
import com.yy.pushsvc.util.PushThreadPool;

/**
 * A one-pixel window shown while the screen is off, so the push process is kept; checkScreenOn
 * closes it once the device is usable again, and its time on screen is reported when it goes.
 */
public class OnePixelActivity extends Activity {
    private static final String TAG = "OnePixelActivity";
    /**
     * Static, so it holds the time of the most recent onCreate across instances, and onDestroy
     * measures from it.
     */
    private static long startTime = 0;

    private PushScreenChangedReceiver.ScreenStateListener screenStateListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The window is anchored at the top-left corner with a 1x1 size, so it covers practically
        // nothing.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        startTime = System.currentTimeMillis();
        checkScreenOn();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        checkScreenOn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkScreenOn();
    }

    @Override
    protected void onDestroy() {
        // The duration is computed here at destroy time, and only the report goes to the pool. For
        // example, created at 1000 ms and destroyed at 61000 ms reports "60000".
        PushThreadPool.getPool().execute(new OnePixelActivity$1(this, System.currentTimeMillis() - startTime));
        super.onDestroy();
    }

    /**
     * 检测屏幕状态是否是亮屏或解锁
     */
    private void checkScreenOn() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as screen off, so nothing happens and the window stays.
        boolean isScreenOn = null != powerManager && powerManager.isScreenOn();
        if (isScreenOn) {

            KeyguardManager keyguardManager = (KeyguardManager) getBaseContext().getSystemService(KEYGUARD_SERVICE);
            boolean  isLocked = keyguardManager.inKeyguardRestrictedInputMode();
            if (!isLocked) {
                // The screen is on and unlocked, so the window closes immediately.
                finish();
            } else {
                // The listener is built once per instance and reused, so later checks pass the
                // same object and addScreenStateListener skips it when already present.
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
