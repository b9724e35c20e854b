/*
 * Callbacks a talk button view handles, plus access to its Android Context.
 */
package com.cydemex.mobile.media.mic;

import android.content.Context;

public interface ContextTalkButtonView {

    void startTalking();

    void stopTalking();

    void hideTalkButton();

    void showTalkButton();

    Context getContext();
}
