/*
 * Builds the on-screen chat line for a seal broadcast. The constructor reads an optional medal
 * from the message's JSON expand data and formats the giver and receiver names into a prefix. It
 * then appends the prop id as placeholder digits plus a count suffix, stores the whole string in
 * mDisplayText, and starts an asynchronous icon load. When the load succeeds, the callback covers
 * the placeholder digits with the bitmap and pushes the updated text to the bound TextView, but
 * only if that view still shows this message. getActivityMedalUrl, getMsgType and getTextColor
 * override BaseChannelText hooks.
 */
package com.duowan.cydemex.engagement.screenmessage.message;

import android.content.Context;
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
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.giftmodel.proto.entity.GiftExpand;
import com.duowan.cydemex.giftmodel.proto.entity.req.ActivityMedalExpand;
import com.duowan.cydemex.protocol.nano.YyftsSeal;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.util.SpanUtils;
import com.duowan.cydemex.util.StringUtils;

/**
 * @Description: 圣印圣水弹幕
 */
public class SealText extends BaseChannelText {
    private static final String TAG = "SealText";
    /**
     * 聊天文字的int颜色
     */
    private static final int TEXT_COLOR = Color.parseColor("#fd3152");

    @Nullable
    private ActivityMedalExpand mActivityMedal;

    public SealText(Context ctx, @NonNull YyftsSeal.SealBroadcastInfo msg) {
        // Parse failures are logged and swallowed, so a malformed expand string still yields a
        // message, just without the medal marker.
        try {
            GiftExpand expand = JsonHelper.fromJson(msg.getClientExpand(), GiftExpand.class);
            if (null != expand) {
                mActivityMedal = expand.getTokenInfo();
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

        // Marker text appended after the giver's name, only for a medal with a positive id, which
        // is the same check getActivityMedalUrl uses.
        String space25 = "";
        if (mActivityMedal != null && mActivityMedal.getMedalId() > 0) {
            // 活动勋章图标
            space25 += " [medal]";
        }

        // Blank names become empty strings, so the format resource always receives non-null giver
        // and receiver values.
        String nickPrefix = StringUtils.isBlank(msg.getGiveName()) ? "" : msg.getGiveName();
        String nick = nickPrefix + space25;

        String targetNickPrefix = StringUtils.isBlank(msg.getRecvName()) ? "" : msg.getRecvName();
        String text = ctx.getString(R.string.engagement_seal_message_prefix_format, nick, targetNickPrefix);
        text += " ";

        // The prop id's digits double as placeholder text that the icon span later covers. For
        // example, prop id 123 with URL prefix P gives the URL P/123.png and three placeholder
        // characters.
        String propIdForIcon = String.valueOf(msg.getPropId());
        String cellPhonePrefix = StringUtils.isBlank(msg.getCellPhoneUrlPrefix()) ? "" : msg.getCellPhoneUrlPrefix();
        String giftUrl = cellPhonePrefix + "/" + propIdForIcon + ".png";

        MLog.info("SealText", "giftUrl: %s", giftUrl);

        String count = " ";
        count += ctx.getString(R.string.seal_count_format, msg.getCount());

        // 全文字
        mDisplayText = new SpannableStringBuilder(text + propIdForIcon + count);

        // Length of the giver's name plus any marker, used as the offset for the white color span
        // applied once the icon loads; it is 0 when nick is empty.
        int effectiveSpaceNum = FP.empty(nick) ? 0 : nick.length();

        // 加载礼物图标
        loadGiftIcon(ctx, giftUrl, msg.getPropId(), msg.getCount(), text.length(), effectiveSpaceNum);
    }

    @Override
    @Nullable
    String getActivityMedalUrl() {
        if (mActivityMedal != null && mActivityMedal.getMedalId() > 0) {
            return mActivityMedal.getUrl();
        } else {
            return null;
        }
    }

    /**
     * start is text.length(), the offset just past the prefix and its trailing space, so the image
     * span covers exactly the prop id digits that follow.
     */
    private void loadGiftIcon(final Context context, String url, final long propId, long giftCnt, final int start, final int startInSpace) {
        final String facade = String.valueOf(propId);
        // The requested icon size is twice as wide as it is tall, both taken from one dimension
        // resource.
        final int dimen = context.getResources().getDimensionPixelOffset(R.dimen.engagement_gift_text_icon_scale);

        Image.load(
                url,
                null,
                R.drawable.person_gift_normal,
                R.drawable.person_gift_normal,
                new Image.ImageSize(dimen * 2, dimen),
                null,
                new Image.ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        MLog.info(TAG, "onload succeed.");
                        setImageBitmap(loadedImage);
                    }

                    // Covers the placeholder digits with the bitmap, then refreshes the TextView
                    // only if its tag for this message type still matches this text, since the
                    // view may by now show another message.
                    boolean setImageBitmap(Bitmap bitmap) {
                        SpanUtils.setImageSpan(mDisplayText, start, start + facade.length(), context, bitmap);
                        mDisplayText.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), startInSpace + 1, startInSpace + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        // get() may return null when the view is gone, in which case only
                        // mDisplayText is updated and the next bind shows the icon.
                        if (mTextView != null) {
                            TextView tv = mTextView.get();
                            if (tv != null) {
                                if (mDisplayText.toString().equals(tv.getTag(MsgType.value(getMsgType())).toString())) {
                                    tv.setText(mDisplayText);
                                }
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view) {
                        // On failure the placeholder digits stay visible as plain text.
                        MLog.info(TAG, "onload failed.");
                    }
                }, true);
    }

    @Override
    String getLogTag() {
        return TAG;
    }

    @Override
    MsgType getMsgType() {
        return MsgType.SEAL;
    }

    @Override
    int getTextColor() {
        return TEXT_COLOR;
    }
}
