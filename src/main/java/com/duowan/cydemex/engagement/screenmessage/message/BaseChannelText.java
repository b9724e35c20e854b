/*
 * Shows a channel message in a TextView and replaces a medal placeholder in it with an image.
 * Subclasses build mDisplayText in their constructors and supply its color, message type and medal
 * URL. updateView binds the text, stores it as a view tag under the type's key and keeps a weak
 * link to the view. Image callbacks later edit the same builder. They redraw only while the view's
 * tag still matches, so a recycled row does not get an earlier message's text.
 */
package com.duowan.cydemex.engagement.screenmessage.message;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.SpanUtils;

import java.lang.ref.WeakReference;

abstract class BaseChannelText extends ChannelText {
    /**
     * Subclasses put this tag in the text where the activity medal image goes. handleActivityMedal
     * acts only on its first occurrence.
     */
    protected static final String ActivityMedalTag = "[medal]";
    protected SpannableStringBuilder mDisplayText;
    /**
     * The reference is weak, so a message kept in a list does not keep its last view alive.
     * Subclass image callbacks read it to redraw.
     */
    protected WeakReference<TextView> mTextView;

    @Override
    public void updateView(final TextView textView) {
        final int textTagKey = getMsgTypeValue(getMsgType());

        textView.setTextColor(getTextColor());
        textView.setText(mDisplayText, TextView.BufferType.SPANNABLE);
        // The tag holds the builder itself. Callbacks compare it with their own text to tell
        // whether the view still shows this message or has been rebound to another one.
        textView.setTag(textTagKey, mDisplayText);
        // Without this, a ClickableSpan in the text does not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        mTextView = new WeakReference<>(textView);
        final SpannableStringBuilder displayText = mDisplayText;
        handleActivityMedal(displayText, textView, textTagKey, getActivityMedalUrl());
    }

    private void handleActivityMedal(final SpannableStringBuilder displayText, final TextView textView, final int textTagKey, @Nullable String medalUrl) {
        final int startIndex;
        final int endIndex;

        // When the text has no tag, nothing is changed.
        startIndex = displayText.toString().indexOf(ActivityMedalTag);
        if (startIndex < 0) {
            return;
        }

        endIndex = startIndex + ActivityMedalTag.length();

        // With a URL, the tag stays visible until the load settles. On failure its seven
        // characters are deleted from the builder whether or not the view moved on. On success the
        // bitmap covers them, but only while the view's tag still reads the same text.
        if (!FP.empty(medalUrl)) {
            Image.load(medalUrl, null, R.drawable.main_image_loading, R.drawable.main_image_loading, false, new Image.ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String url, View view) {
                    // Checks the range again, since the builder may have shrunk after the index
                    // was taken.
                    if (endIndex <= displayText.length()) {
                        displayText.replace(startIndex, endIndex, "");
                        if (displayText.toString().equals(textView.getTag(textTagKey).toString())) {
                            textView.setText(displayText);
                        }
                    }
                }

                @Override
                public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                    MLog.info("ActivityMedal", "displayText:%s, key:%s", displayText.toString(), textView.getTag(textTagKey).toString());
                    if (displayText.toString().equals(textView.getTag(textTagKey).toString())) {
                        SpanUtils.setImageSpan(displayText, startIndex, endIndex, textView.getContext(), bitmap);
                        textView.setText(displayText, TextView.BufferType.SPANNABLE);
                    }
                }
            });
        } else {
            // With no URL the tag is deleted at once, so a later bind finds no tag and returns
            // early.
            displayText.replace(startIndex, endIndex, "");
            textView.setText(displayText, TextView.BufferType.SPANNABLE);
        }
    }

    private int getMsgTypeValue(MsgType msgType) {
        return MsgType.value(msgType);
    }

    abstract String getLogTag();

    abstract int getTextColor();

    @Nullable
    abstract String getActivityMedalUrl();

    abstract MsgType getMsgType();
}
