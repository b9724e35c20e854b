/*
 * Builds a noble expiry notice from three text parts, with the middle part highlighted, followed
 * by an image slot. On each bind the recharge icon is requested through Glide. When the bitmap
 * arrives it covers the slot and makes the slot open the noble web page.
 */
package com.duowan.cydemex.engagement.screenmessage.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.noble.entity.NobleTip;
import com.duowan.cydemex.person.NobleWebPageActivity;
import com.duowan.cydemex.util.SpanUtils;
import com.duowan.cydemex.util.StringUtils;

public class NobleExpireText extends BaseChannelText {
    private static final String TAG = "NobleExpireText";

    /**
     * Text before the image slot, including two trailing spaces. Its length is the offset where
     * the slot starts.
     */
    private String detailText;
    /**
     * Characters that the icon span covers.
     */
    private String imgText = "[img]";
    private static final int TEXT_COLOR = Color.parseColor("#fd3152");

    public NobleExpireText(Context context, @NonNull NobleTip nobleTip) {
        // If any part is blank the text is left empty, and detailText stays null.
        if (StringUtils.isBlank(nobleTip.mText1) || StringUtils.isBlank(nobleTip.mText2) || StringUtils.isBlank(nobleTip.mText3)) {
            mDisplayText = new SpannableStringBuilder();
            return;
        }
        // Example: parts ab, cd and ef give detailText abcdef plus two spaces, 8 characters. The
        // full text is 13 characters, the highlight covers 2 to 4 and the icon slot covers 8 to
        // 13.
        detailText = nobleTip.mText1 + nobleTip.mText2 + nobleTip.mText3 + "  ";
        mDisplayText = new SpannableStringBuilder(detailText.concat(imgText));
        mDisplayText.setSpan(new ForegroundColorSpan(Color.parseColor("#f5bd46")), nobleTip.mText1.length(),
                nobleTip.mText1.length() + nobleTip.mText2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void updateView(TextView textView) {
        // The icon is requested on every bind when the text was built. Its callback redraws
        // through mTextView, which super.updateView sets to this view.
        if (detailText != null) {
            loadIcon(textView.getContext());
        }
        super.updateView(textView);
    }

    @Override
    String getLogTag() {
        return "NobleExpireText";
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
        return MsgType.NOBLE;
    }

    private void loadIcon(final Context context) {
        Resources resources = context.getResources();
        int smileScale = resources.getDimensionPixelOffset(R.dimen.engagement_gift_text_icon_scale);

        // The target is two scale units wide and one high, the same proportions as the gift icon
        // in GiftText.
        final int nobleWidth = smileScale * 2;
        final int nobleHeight = smileScale;
        Glide.with(context).asBitmap().load(R.drawable.noble_recharge).into(new SimpleTarget<Bitmap>(nobleWidth, nobleHeight) {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                MLog.debug(TAG, "noble_recharge ready, tempBitmap:");
                SpanUtils.setImageSpan(mDisplayText, detailText.length(), detailText.length() + imgText.length(), context, bitmap);
                // The tap works because BaseChannelText sets LinkMovementMethod on the view.
                // The view is redrawn only while it still shows this text, so a row reused for
                // another message keeps that message.
                mDisplayText.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        NobleWebPageActivity.navigateTo(context);
                    }
                }, detailText.length(), detailText.length() + imgText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This check reads the view's current text, not the tag that BaseChannelText
                // stores.
                if (mTextView != null) {
                    final TextView curTextView = mTextView.get();
                    if (curTextView != null && mDisplayText.toString().equals(curTextView.getText().toString())) {
                        curTextView.setText(mDisplayText, TextView.BufferType.SPANNABLE);
                    }
                }
            }
        });
    }
}
