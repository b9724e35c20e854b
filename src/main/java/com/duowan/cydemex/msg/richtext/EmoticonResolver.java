/*
 * Scans a spannable for emoticon marks in two passes and lays an image span over each mark it
 * recognizes, sized from the message font dimension. The first pass uses SmileFace.SMILE_PATTERN
 * with SMILEFACE_MAP and trims up to two trailing characters from long matches that miss the map.
 * The second pass uses SMILE_CN_PATTERN with SMILEFACE_CN_MAP. Only spans are added and the text
 * is never edited, so character indexes stay valid for any resolver run afterwards.
 */
package com.duowan.cydemex.msg.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.msg.bean.SmileFace;

import java.util.regex.Matcher;

/**
 * Emoticon resolver.
 * Replaces emoticon marks in the text with their image spans.
 */
public class EmoticonResolver implements Resolver {

    @Override
    public void resolve(TextView textView, Spannable sp, SparseArray<Object> params,
                        RichTexts.RichTextClickListener listener) {
        Matcher matcher = SmileFace.SMILE_PATTERN.matcher(sp);
        Context context = textView.getContext();

        String emoticon;
        SmileFace smileFace;
        while (matcher.find()) {
            emoticon = matcher.group();
            smileFace = SmileFace.SMILEFACE_MAP.get(emoticon);
            // A match longer than 4 characters that is not in the map is retried with its last
            // character dropped, then its last two. For example, a 6-character match is looked up
            // at 6, 5 and 4 characters and skipped if none hit.
            if (smileFace == null && emoticon.length() > 4) {
                emoticon = emoticon.substring(0, emoticon.length() - 1);
                smileFace = SmileFace.SMILEFACE_MAP.get(emoticon);
                if (smileFace == null){
                    emoticon = emoticon.substring(0, emoticon.length() - 1);
                    smileFace = SmileFace.SMILEFACE_MAP.get(emoticon);
                    if (smileFace == null){
                        continue;
                    }
                }
            }

            if (smileFace != null) {
                Drawable drawable = context.getResources().getDrawable(smileFace.getDrawableId());
                // The icon edge is 1.3 times the message font size in pixels, truncated; a 16px
                // font gives 20px.
                int size = (int) (context.getResources().getDimensionPixelSize(R.dimen.im_content_font_size) * 1.3);
                drawable.setBounds(0, 0, size, size);
                // The end is start plus the possibly trimmed key length, so trimmed trailing
                // characters stay as plain text.
                sp.setSpan(new ImageSpan(drawable, emoticon),
                        matcher.start(), matcher.start() + emoticon.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The second pass has no trimming fallback, and a match missing from the CN map is left as
        // plain text.
        matcher = SmileFace.SMILE_CN_PATTERN.matcher(sp);
        while (matcher.find()) {
            emoticon = matcher.group();
            smileFace = SmileFace.SMILEFACE_CN_MAP.get(emoticon);
            if (smileFace != null) {
                Drawable drawable = context.getResources().getDrawable(smileFace.getDrawableId());
                int size = (int) (context.getResources().getDimensionPixelSize(R.dimen.im_content_font_size) * 1.3);
                drawable.setBounds(0, 0, size, size);
                sp.setSpan(new ImageSpan(drawable, emoticon),
                        matcher.start(), matcher.start() + emoticon.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
