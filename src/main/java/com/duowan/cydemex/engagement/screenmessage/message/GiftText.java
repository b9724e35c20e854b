/*
 * Builds a gift banner line in this order: optional medal slots, a sender and receiver prefix, the
 * gift id digits that reserve room for the gift icon, then a count suffix. The constructor lays
 * out the plain text first and records where the icon slot starts. It then starts image loads
 * whose callbacks put image spans over the slots and add color spans to the shared builder. A load
 * may finish before updateView has run. In that case mTextView is null and only the builder
 * changes, and the next bind shows the result.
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
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.gift.PropsManager;
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo;
import com.duowan.cydemex.giftmodel.proto.entity.req.ActivityMedalExpand;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.SpanUtils;
import nativemap.java.Types;

import java.util.List;

public class GiftText extends BaseChannelText {
    /**
     * 礼物类型为拼图道具(14)时，消息中不显示接收人，而是显示使用提示
     */
    private static int TYPE_PUZZLE_PROPS = 14;
    private static final int TEXT_COLOR = Color.parseColor("#fd3152");

    /**
     * The sender's activity medal. It counts only when its id is positive, both for inserting the
     * tag and for returning its URL.
     */
    @Nullable
    private ActivityMedalExpand mActivityMedal;

    public GiftText(final Context context, Types.SSendGiftInfo sendGiftInfo, @Nullable ActivityMedalExpand activityMedal) {
        this.mActivityMedal = activityMedal;
        StringBuilder fullText = new StringBuilder();
        List<String> medalUrls = sendGiftInfo.medals;
        boolean hasMedal = medalUrls != null && !medalUrls.isEmpty();

        // Each medal gets one slot. Example: two URLs give m0m1, which fill positions 0-1 and 2-3,
        // matching i * 2 in loadMedals.
        if (hasMedal) {
            for (int i = 0; i < medalUrls.size(); i++) {
                fullText.append("m"); // 一张图片占两个字符的空间
                fullText.append(i);
            }
        }

        String sendGiftUserNickName = sendGiftInfo.senderName;
        String receiverNickName = sendGiftInfo.receiverName;
        String giftIconUrl = "";
        String giftUseTag = "";

        // When the gift is unknown, no prefix is added and the icon URL and use tag stay empty.
        // The line then holds only the medal slots, the id digits and the suffix.
        PropInfo propInfo = PropsManager.getInstance().getPropInfo((int) sendGiftInfo.giftId);
        if (propInfo != null && propInfo.getDesc() != null) {
            giftIconUrl = propInfo.getDesc().getStaticIcon();
            String activityMedalTag = "";
            // Appending the tag to the nickname puts it inside the prefix, where BaseChannelText
            // later replaces it.
            if (mActivityMedal != null && mActivityMedal.getMedalId() > 0) {
                activityMedalTag = " " + ActivityMedalTag;
            }

            // Puzzle props use a format without the receiver's name.
            if (propInfo.getType() == TYPE_PUZZLE_PROPS) {
                giftUseTag = context.getString(R.string.gift_use_tag_2);
                fullText.append(context.getString(R.string.engagement_gift_puzzle_message_prefix_format,
                        sendGiftUserNickName + activityMedalTag, giftUseTag));
            } else {
                giftUseTag = context.getString(R.string.gift_use_tag_1);
                fullText.append(context.getString(R.string.engagement_gift_message_prefix_format,
                        sendGiftUserNickName + activityMedalTag, giftUseTag, receiverNickName));
            }
        }

        // The icon slot starts here and spans the id's decimal digits. For example, id 1234 fills
        // four characters.
        int imageSpanStart = fullText.length();
        fullText.append(sendGiftInfo.giftId);
        fullText.append(context.getString(R.string.engagement_gift_message_suffix_format, sendGiftInfo.giftCount));
        mDisplayText = new SpannableStringBuilder(fullText);

        if (hasMedal) {
            loadMedals(context, medalUrls);
        }
        // Both loads start inside the constructor, before any view is bound.
        loadGiftIcon(context, giftIconUrl, sendGiftInfo.giftId, sendGiftInfo.giftCount, imageSpanStart, giftUseTag);
    }

    @Override
    String getLogTag() {
        return "GiftText";
    }

    @Override
    int getTextColor() {
        return TEXT_COLOR;
    }

    @Nullable
    @Override
    String getActivityMedalUrl() {
        if (mActivityMedal != null && mActivityMedal.getMedalId() > 0) {
            return mActivityMedal.getUrl();
        }
        return null;
    }

    @Override
    MsgType getMsgType() {
        return MsgType.GIFT;
    }

    /**
     * Each URL gets its own request. The callback covers slot i with the bitmap, then redraws only
     * if the view's tag for the gift type equals this builder.
     */
    private void loadMedals(final Context context, @NonNull List<String> medalUrls) {
        for (int i = 0; i < medalUrls.size(); i++) {
            String medalUrl = medalUrls.get(i);
            final int replacepos = i * 2;
            Image.load(medalUrl, null, R.drawable.main_image_loading, R.drawable.main_image_loading, false, new Image.ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                    SpanUtils.setImageSpan(mDisplayText, replacepos, replacepos + 2, context, bitmap);
                    if (mTextView != null) {
                        final TextView curTextView = mTextView.get();
                        if (curTextView != null && mDisplayText.equals(curTextView.getTag(MsgType.value(getMsgType())))) {
                            curTextView.setText(mDisplayText);
                        }
                    }
                }

                @Override
                public void onLoadingFailed(String url, View view) {

                }
            });
        }
    }

    /**
     * Requests the icon at twice the icon scale wide and one scale high. On success the listener
     * lays in the icon and the color spans, then redraws.
     */
    private void loadGiftIcon(final Context context, String imageUrl, final long giftId, long giftCount, final int imageSpanStart, final String useTag) {
        Image.ImageLoadingListener listener = new Image.ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                setImageBitmap(bitmap);
            }

            boolean setImageBitmap(Bitmap tempBitmap) {
                // Covers exactly the id digits written at imageSpanStart.
                SpanUtils.setImageSpan(mDisplayText, imageSpanStart, imageSpanStart + giftIdStr.length(), context, tempBitmap);
                int prefixIndex = 0;
                int prefixlength = 0;
                // An empty use tag leaves both values at zero, so the range check below skips the
                // span.
                if (!FP.empty(useTag)) {
                    prefixIndex = mDisplayText.toString().indexOf(useTag);
                    prefixlength = prefixIndex + useTag.length();
                }
                if (prefixlength > prefixIndex && prefixlength <= mDisplayText.length()) {
                    mDisplayText.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), prefixIndex, prefixlength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // The text ends with a suffix built from the same format and count, so its last
                // giftSuffix.length() characters are exactly that suffix.
                mDisplayText.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")),
                        mDisplayText.length() - giftSuffix.length(), mDisplayText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                if (mTextView != null) {
                    final TextView curTextView = mTextView.get();
                    // Compares text rather than object identity, so a row that has been rebound to
                    // another gift message is left alone.
                    if (curTextView != null && mDisplayText.toString().equals(curTextView.getTag(MsgType.value(getMsgType())).toString())) {
                        curTextView.setText(mDisplayText);
                    }
                }

                return false;
            }

            // These fields are set when the listener is created, so both hold their values before
            // any callback runs, even though they appear below the method.
            final String giftIdStr = String.valueOf(giftId);
            final String giftSuffix = context.getString(R.string.engagement_gift_message_suffix_format, giftCount);

            @Override
            public void onLoadingFailed(String url, View view) {

            }
        };

        final Resources resources = context.getResources();
        final int smileScale = resources.getDimensionPixelOffset(R.dimen.engagement_gift_text_icon_scale);
        Image.load(imageUrl, null,
                R.drawable.person_gift_normal, R.drawable.person_gift_normal,
                new Image.ImageSize(smileScale * 2, smileScale),
                null, listener, true);
    }
}
