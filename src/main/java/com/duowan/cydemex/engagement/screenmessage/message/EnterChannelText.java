/*
 * Builds a welcome notice line whose text color follows the channel theme.
 */
package com.duowan.cydemex.engagement.screenmessage.message;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.yylove.theme.ChannelThemeManager;

public class EnterChannelText extends BaseChannelText {
    /**
     * Static and shared. Each new instance sets it to the theme color, or back to the
     * default welcome color when the theme has no color.
     */
    private static int TEXT_COLOR = GlobalAppManager.application().getResources().getColor(R.color.chat_text_welcome);

    public EnterChannelText(String text) {
        // Reading the theme here changes the shared color for every instance, including ones
        // already bound. Those pick up the new color the next time they are bound.
        checkChannelTheme();
        mDisplayText = new SpannableStringBuilder(text);
    }

    private void checkChannelTheme(){
        ChannelThemeManager manager = ChannelThemeManager.instance();
        if (manager.hasNormalTextColor()) {
            TEXT_COLOR = manager.getNormalTextColor();
        } else {
            TEXT_COLOR = GlobalAppManager.application().getResources().getColor(R.color.chat_text_welcome);
        }
    }

    @Override
    String getLogTag() {
        return "EnterChannelText";
    }

    @Override
    int getTextColor() {
        return TEXT_COLOR;
    }

    @Nullable
    @Override
    String getActivityMedalUrl() {
        // Notices carry no activity medal.
        return null;
    }

    @Override
    MsgType getMsgType() {
        // Welcome lines are stored under the notice tag key, the same key GiftMagicBeanAcquireText
        // uses.
        return MsgType.NOTICE;
    }
}
