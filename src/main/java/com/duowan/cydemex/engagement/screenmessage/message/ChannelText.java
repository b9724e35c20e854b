/*
 * Root type for channel message texts that draw themselves into TextViews.
 */
package com.duowan.cydemex.engagement.screenmessage.message;

import android.widget.TextView;

public abstract class ChannelText {
    public abstract void updateView(TextView textView);
}
