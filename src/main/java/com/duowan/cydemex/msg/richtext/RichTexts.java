package com.duowan.cydemex.msg.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * Pieces of the chat's rich text: the tagged parts a resolver finds, the spans it sets on them
 * (images, stickers, clickable parts) and the listener a click reaches.
 */
public class RichTexts {

    /** A tapped rich part (for example an image) of a message. */
    public interface RichTextClickListener {
        void onRichTextClick();
    }

    /** A tagged part of the text: offsets of the whole match and what stands between the tags. */
    public static class TaggedInfo {
        public final int start;
        public final int end;
        public final String content;

        public TaggedInfo(int start, int end, String content) {
            this.start = start;
            this.end = end;
            this.content = content;
        }
    }

    /** Hands a tap on its part to the listener. */
    public static class RichTextClickSpan extends ClickableSpan {
        private final RichTextClickListener listener;

        public RichTextClickSpan(RichTextClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onRichTextClick();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // a picture, not a link: no link colour or underline
        }
    }

    /** A loaded picture shown in place of its tag. */
    public static class StickerSpan extends ImageSpan {
        public StickerSpan(Context context, Bitmap bitmap) {
            super(context, bitmap, ImageSpan.ALIGN_BOTTOM);
        }
    }

    /** Shows the drawable drawableId in place of the tagged part. */
    public static void setImageSpan(Spannable sp, TaggedInfo info, Context context, int drawableId) {
        setImageSpan(sp, info, new ImageSpan(context, drawableId, ImageSpan.ALIGN_BOTTOM));
    }

    /** Shows span in place of the tagged part, instead of the picture shown there before. */
    public static void setImageSpan(Spannable sp, TaggedInfo info, ImageSpan span) {
        if (info.start < 0 || info.end > sp.length()) {
            return;
        }
        for (ImageSpan old : sp.getSpans(info.start, info.end, ImageSpan.class)) {
            if (sp.getSpanStart(old) == info.start && sp.getSpanEnd(old) == info.end) {
                sp.removeSpan(old);
            }
        }
        sp.setSpan(span, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
