/*
 * Start, stop, hide and show operations for a talk button view.
 */
package com.cydemex.mobile.media.mic;

public interface TalkButtonView {

    void startTalking();

    void stopTalking();

    void hideTalkButton();

    void showTalkButton();
}
