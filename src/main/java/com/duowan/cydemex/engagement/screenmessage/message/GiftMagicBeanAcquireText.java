/*
 * Builds a fixed congratulation notice that reports how many magic beans a gift banner earned. The
 * number and its unit are shown in a second color.
 */
package com.duowan.cydemex.engagement.screenmessage.message;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class GiftMagicBeanAcquireText extends BaseChannelText {

    private static final String TAG = "GiftMagicBeanAcquireText";

    private static final int TEXT_COLOR = Color.parseColor("#fd3152");

    public GiftMagicBeanAcquireText(long beanCount) {
        String firstPart = "恭喜你本次赠送礼物横幅获得了 ";
        String magicBeanCountStr = String.valueOf(beanCount);
        String secondPart = "颗魔豆";
        String fullText = new StringBuilder(firstPart)
                .append(magicBeanCountStr)
                .append(secondPart).toString();

        mDisplayText = new SpannableStringBuilder(fullText);

        // Example: the prefix is 15 characters, including its trailing space. A count of 5 then
        // gives a 19-character text, and the highlight covers 15 to 19.
        int beginPos = firstPart.length();
        int endPos = fullText.length();
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#f5bd46"));
        // With inclusive bounds, text inserted at either edge of the range also takes the
        // highlight.
        mDisplayText.setSpan(span, beginPos, endPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    String getLogTag() {
        return "GiftMagicBeanAcquireText";
    }

    @Override
    int getTextColor() {
        return TEXT_COLOR;
    }

    @Nullable
    @Override
    String getActivityMedalUrl() {
        return null;
    }

    @Override
    MsgType getMsgType() {
        return MsgType.NOTICE;
    }
}
