/*
 * Finds [dyimg]...[/dyimg] tags in a spannable and loads each captured URL asynchronously through
 * Image.load at a chosen size. Spans are swapped in as loading progresses. When loading starts, a
 * loading-placeholder span is set over the tag. On success the code adds a click span if a
 * listener was given, sets a sticker span holding the bitmap, asks the view to redraw, and passes
 * the current text to the context if it implements ImageLoadListener. A failed load is only
 * logged.
 */
package com.duowan.cydemex.msg.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.Image;
import com.duowan.lovebase.utils.DimensionUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Image Resolver.
 * Resolve the Image URL such as [dyimg]xxxxxxxxxx[/dyimg] and retrieve the URL picture
 * from the network.
 */
public class ImageResolver implements Resolver {

    /**
     * Group 1 captures what sits between the tags and is the URL handed to the loader;
     * MsgUtil.getImageUrl reuses this same pattern.
     */
    public static final String IMG_MATCH_REGULAR = "\\[dyimg]([http://]?\\w+.*?[jpg|JPG|JPEG|GIF|PNG|jpeg|gif|png](\\?.*?)?)\\[/dyimg]";

    public static Pattern PATTERN = Pattern.compile(IMG_MATCH_REGULAR);
    /**
     * Key in the params SparseArray under which a caller may pass an Image.ImageSize.
     */
    public static int KEY_IMAGE_SIZE = 0;

    public static interface ImageLoadListener {
        public void onImageLoaded(String content);
    }

    @Override
    public void resolve(final TextView textView, final Spannable sp, SparseArray<Object> params,
                        final RichTexts.RichTextClickListener listener) {
        Matcher matcher = PATTERN.matcher(sp);
        final Context context = textView.getContext();

        Image.ImageSize imageSize;
        // instanceof is also false for a missing entry, so an absent value or one of any other
        // type falls back to the default size.
        if (params.get(KEY_IMAGE_SIZE) instanceof Image.ImageSize) {
            imageSize = (Image.ImageSize) params.get(KEY_IMAGE_SIZE);
        } else {
            imageSize = getDefaultImageSize(context);
        }
        // Load notifications go out only when the view's context itself implements
        // ImageLoadListener.
        final ImageLoadListener loadListener = (context instanceof ImageLoadListener) ? (ImageLoadListener) context : null;
        while (matcher.find()) {
            String url = matcher.group(1);
            // The tag range is captured now because the callbacks run later, after the matcher has
            // moved on to other tags.
            final RichTexts.TaggedInfo info = new RichTexts.TaggedInfo(matcher.start(), matcher.end(), url);

            Image.load(url, null, 0, 0, imageSize, null, new Image.SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    RichTexts.setImageSpan(sp, info, context, R.drawable.main_image_loading);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    MLog.info(ImageResolver.this, "Load bitmap successfully, %s", info.content);
                    if (listener != null) {
                        RichTexts.RichTextClickSpan clickSpan = new RichTexts.RichTextClickSpan(
                                listener);
                        sp.setSpan(clickSpan, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Set back Bitmap.
                    RichTexts.StickerSpan stickerSpan = new RichTexts.StickerSpan(context,
                            loadedImage);
                    // The bitmap span covers the same tag range that the placeholder was set on.
                    RichTexts.setImageSpan(sp, info, stickerSpan);
                    // postInvalidate can be called from any thread, so the redraw is requested
                    // whichever thread the loader calls back on.
                    textView.postInvalidate();
                    if (loadListener != null) {
                        loadListener.onImageLoaded(textView.getText().toString());
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view) {
                    MLog.error(ImageResolver.this, "Load bitmap failed, %s", info.content);
                }
            }, true);
        }
    }

    /**
     * The default box is half the screen width wide and message_bitmap_height tall; a 1080px-wide
     * screen gives a width of 540.
     */
    private Image.ImageSize getDefaultImageSize(Context context) {
        int width = DimensionUtil.getScreenWidth(context) / 2;
        int height = context.getResources().getDimensionPixelOffset(R.dimen.message_bitmap_height);

        return new Image.ImageSize(width, height);
    }
}
