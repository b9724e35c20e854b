/*
 * Step callbacks for the in-room newcomer guide. Steps 1 and 4 sit in separate nested interfaces
 * so each can be implemented on its own.
 */
package com.duowan.cydemex.engagement;

/**
 * 房间内新人引导流程的步骤回调
 */
public interface GreenNewCallback {

    void showGNStep2();

    void showGNStep3();

    void hideGNStep3();

    interface GreenNewStep1Callback {
        void showGNStep1();
    }
    interface GreenNewGNStep4 {
        void showGNStep4();
    }
}
