/*
 * Declares what the in/out channel view must do: play a user-arrival animation, clear in/out
 * messages, and apply a theme.
 */
package com.duowan.yylove.engagement.view.viewcallback;

import android.graphics.drawable.Drawable;

import com.duowan.yylove.engagement.data.InOutMessage;

public interface InOutChannelViewCallback {
    void startComeUserAnimation(InOutMessage inOutMessage, int redId);
    void clearInOutMessages();
    void adaptTheme(Drawable drawable, boolean isCharm, int channelTopic);

}
