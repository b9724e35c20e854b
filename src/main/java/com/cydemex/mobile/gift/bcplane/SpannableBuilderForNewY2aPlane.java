/*
 * Builds the one-line banner text " <sender> 送给 <receiver>  <gift name>  <count info>" for a gift
 * broadcast. It colors the names, the word "送给" and the rest by style, and can replace the gift
 * name with the gift's icon. The constructor picks colors from styleType and warms the image
 * cache; the setters can override those values before build() reads them. When the icon is already
 * cached, build() returns the finished text. Otherwise it returns the text without the icon, later
 * adds the icon to that same SpannableString, and passes it to the SpannableReadyListener.
 */
package com.cydemex.mobile.gift.bcplane;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.imageloader.ImageCache;
import com.yy.mobile.ui.widget.VerticalImageSpan;
import com.yy.mobile.util.log.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableBuilderForNewY2aPlane implements GiftSpannableBuilder {

    private int giftId;
    private int styleType;
    private String senderName;
    private String giftImageUrl;
    private String countInfo;
    private int imageWidth;
    private int imageHeight;
    private int displayCount;
    private String receiverName;
    /**
     * Used only on build()'s asynchronous image path; may be null.
     */
    private SpannableReadyListener readyListener;

    /**
     * These stay 0, which is fully transparent, unless styleType is 2, 3 or 4 or a setter assigns
     * them.
     */
    private int nameColor;
    private int countInfoColor;
    private int sendTxtColor;
    /**
     * Created in the constructor when an image is wanted, or in build() otherwise. The same
     * options key both cache reads and cache writes for giftImageUrl.
     */
    private ImageConfig imageOptions;
    private boolean needLoadGiftImage = true;

    public SpannableBuilderForNewY2aPlane(int giftId, int styleType, String senderName, String giftImageUrl,
                                          String countInfo, int imageWidth, int imageHeight, int displayCount, String receiverName,
                                          boolean needLoadGiftImage, SpannableReadyListener readyListener) {
        this.giftId = giftId;
        this.styleType = styleType;
        this.senderName = senderName;
        this.giftImageUrl = giftImageUrl;
        this.countInfo = countInfo;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.displayCount = displayCount;
        this.receiverName = receiverName;
        this.needLoadGiftImage = needLoadGiftImage;
        this.readyListener = readyListener;
        Context appContext = BasicConfig.getInstance().getAppContext();
        // Without a context, no colors are resolved and no image is prefetched, but the fields
        // already assigned are still used by build().
        if (appContext == null) {
            Logger.warn("SpannableBuilderForNewY2aPlane", "#SpannableBuilderForNewY2aPlane appContext is null");
            return;
        }
        // styleType 2, 3 and 4 map to the color sets _3, _2 and _1 respectively; any other value
        // leaves the colors unset.
        if (styleType == 2) {
            nameColor = appContext.getResources().getColor(R.color.cydemex_sender_color_3);
            sendTxtColor = appContext.getResources().getColor(R.color.cydemex_send_txt_color_3);
            countInfoColor = appContext.getResources().getColor(R.color.cydemex_countinfo_color_3);

        } else if (styleType == 3) {
            nameColor = appContext.getResources().getColor(R.color.cydemex_sender_color_2);
            sendTxtColor = appContext.getResources().getColor(R.color.cydemex_send_txt_color_2);
            countInfoColor = appContext.getResources().getColor(R.color.cydemex_countinfo_color_2);

        } else if (styleType == 4) {
            nameColor = appContext.getResources().getColor(R.color.cydemex_sender_color_1);
            sendTxtColor = appContext.getResources().getColor(R.color.cydemex_send_txt_color_1);
            countInfoColor = appContext.getResources().getColor(R.color.cydemex_countinfo_color_1);
        }

        // This only prefetches: a loaded icon is stored in ImageCache under giftImageUrl so a
        // later build() finds it cached, but the listener is not told.
        if (this.needLoadGiftImage) {
            imageOptions = ImageConfig.createDefault();
            BitmapDrawable drawable = ImageCache.getCachedDrawable(this.giftImageUrl, imageOptions);
            if (drawable == null && !TextUtils.isEmpty(this.giftImageUrl)) {
                Logger.warn("SpannableBuilderForNewY2aPlane", "build giftDrawable is null");

                ImageCache.loadImage(BasicConfig.getInstance().getAppContext(), this.giftImageUrl, new ImageCache.LoadCallback() {
                    @Override
                    public void onLoadFailed(Exception e) {
                        LogInjectManager.info("Inject_SpannableBuilderForNewY2aPlane$1", new Object[]{"onLoadFailed", e});
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        LogInjectManager.info("Inject_SpannableBuilderForNewY2aPlane$1", new Object[]{"onResourceReady", bitmap});
                        if (bitmap != null) {
                            BitmapDrawable d2 = new BitmapDrawable(BasicConfig.getInstance().getAppContext().getResources(), bitmap);
                            ImageCache.putDrawable(giftImageUrl, d2, imageOptions);
                            d2.setBounds(0, 0, imageWidth, imageHeight);
                        }
                    }
                });
            }
        }
    }

    @Override
    public SpannableString build() {
        LogInjectManager.info("Inject_SpannableBuilderForNewY2aPlane", new Object[]{"build"});
        // Null names become empty so the length-based span offsets below stay valid.
        if (this.senderName == null) {
            this.senderName = "";
        }
        if (this.receiverName == null) {
            this.receiverName = "";
        }

        // Names are cut to at most 6 characters; for example, "Alexander" becomes "Alexan". The
        // fields themselves are replaced, so later calls see the shortened values.
        if (this.senderName.length() >= 6) {
            this.senderName = this.senderName.substring(0, 6);
        }

        if (this.receiverName.length() >= 6) {
            this.receiverName = this.receiverName.substring(0, 6);
        }

        String giftName = BcResourceCenter.Companion.getInstanceLazy().getGiftName2(this.giftId);
        // The fallback keeps giftName non-empty, so the icon match below never runs on an empty
        // pattern.
        if (TextUtils.isEmpty(giftName)) {
            giftName = "礼物";
        }
        // With sender "Alice" and receiver "Bob": index 0 is a space, Alice fills 1–5, 6 is a
        // space, 送给 sits at 7–8 and 9 is a space. Bob then starts at 10, which is
        // senderName.length() + 5, the offset used below.
        String displayText = " " + senderName + " 送给 " + receiverName + "  " + giftName + "  " + countInfo;
        SpannableString spannableString = new SpannableString(displayText);
        // Base color for everything after the leading space; the name and 送给 spans added next
        // overlap it on their own ranges.
        spannableString.setSpan(new ForegroundColorSpan(countInfoColor), 1, displayText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (senderName.length() > 0) {
            spannableString.setSpan(new ForegroundColorSpan(nameColor), 1, senderName.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (receiverName.length() > 0) {
            spannableString.setSpan(new ForegroundColorSpan(nameColor), senderName.length() + 5, senderName.length() + 5 + receiverName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Every occurrence is colored, including any 送给 that appears inside a name.
        Pattern pattern = Pattern.compile("送给");
        Matcher matcher = pattern.matcher(displayText);
        while (matcher.find()) {
            spannableString.setSpan(new ForegroundColorSpan(sendTxtColor), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (needLoadGiftImage) {
            if (this.imageOptions == null) {
                this.imageOptions = ImageConfig.createDefault();
            }
            // Pattern.quote makes the gift name match literally, and each occurrence, including
            // one inside a name, gets the icon. The matcher is final so the load callback can use
            // it.
            Pattern giftNamePattern = Pattern.compile(Pattern.quote(giftName));
            final Matcher giftNameMatcher = giftNamePattern.matcher(displayText);
            BitmapDrawable cachedDrawable = ImageCache.getCachedDrawable(this.giftImageUrl, imageOptions);
            if (cachedDrawable == null) {
                Logger.warn("SpannableBuilderForNewY2aPlane", "build giftDrawable is null");

                // The returned text lacks the icon at first. Once the bitmap arrives, the icon
                // spans are added to that same object and the listener receives it, so the caller
                // should redraw on that callback.
                ImageCache.loadImage(BasicConfig.getInstance().getAppContext(), this.giftImageUrl, new ImageCache.LoadCallback() {
                    @Override
                    public void onLoadFailed(Exception e) {
                        LogInjectManager.info("Inject_SpannableBuilderForNewY2aPlane$2", new Object[]{"onLoadFailed", e});
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        LogInjectManager.info("Inject_SpannableBuilderForNewY2aPlane$2", new Object[]{"onResourceReady", bitmap});
                        if (bitmap != null) {
                            BitmapDrawable d2 = new BitmapDrawable(BasicConfig.getInstance().getAppContext().getResources(), bitmap);
                            ImageCache.putDrawable(giftImageUrl, d2, imageOptions);
                            d2.setBounds(0, 0, imageWidth, imageHeight);
                            // The matcher has not been advanced on this path, so it scans
                            // displayText from the start.
                            while (giftNameMatcher.find()) {
                                spannableString.setSpan(new VerticalImageSpan(d2, 2, 0, 0), giftNameMatcher.start(), giftNameMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            if (readyListener != null) {
                                readyListener.onResourceReady(spannableString);
                            }
                        }
                    }
                });
            } else {
                // Bounds give the drawable its on-screen size, since a drawable with no bounds set
                // draws at 0×0. The listener is not called here because the text is already
                // complete.
                cachedDrawable.setBounds(0, 0, imageWidth, imageHeight);
                while (giftNameMatcher.find()) {
                    spannableString.setSpan(new VerticalImageSpan(cachedDrawable, 2, 0, 0), giftNameMatcher.start(), giftNameMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        Logger.debug("SpannableBuilderForNewY2aPlane", "SpannableBuilderForNewY2aPlane build:" + spannableString.toString());

        return spannableString;
    }

    /**
     * Takes effect only when called before build(), because build() reads the color while creating
     * spans; the same holds for the other color setters.
     */
    @Override
    public void setCountInfoColor(int color) {
        LogInjectManager.info("Inject_SpannableBuilderForNewY2aPlane", new Object[]{"setCountInfoColor", color});
        countInfoColor = color;
    }

    @Override
    public void setNameColor(int color) {
        LogInjectManager.info("Inject_SpannableBuilderForNewY2aPlane", new Object[]{"setNameColor", color});
        nameColor = color;
    }

    /**
     * Turning this on after construction still works, because build() creates imageOptions if the
     * constructor skipped it.
     */
    @Override
    public void setNeedLoadGiftImage(boolean flag) {
        LogInjectManager.info("Inject_SpannableBuilderForNewY2aPlane", new Object[]{"setNeedLoadGiftImage", flag});
        needLoadGiftImage = flag;
    }

    @Override
    public void setSendTxtColor(int color) {
        LogInjectManager.info("Inject_SpannableBuilderForNewY2aPlane", new Object[]{"setSendTxtColor", color});
        sendTxtColor = color;
    }
}
