/*
 * Callbacks from a countdown: one asks for a screenshot, the other reports the end.
 */
package com.cydemex.dreamer.startime;

public interface CountdownListener {

    /**
     * 需要获取屏幕截图
     */
    void onGetScreenshot();

    /**
     * 倒计时结束回调
     */
    void onCountdownFinish();
}
