package com.duowan.cydemex.msg.richtext;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of a chat message. It keeps the Spannable it is given, so spans that a resolver
 * sets later (an image that finished loading) show once the view redraws.
 */
public class RichTextView extends TextView {
    private static final Spannable.Factory SAME_SPANNABLE = new Spannable.Factory() {
        @Override
        public Spannable newSpannable(CharSequence source) {
            return source instanceof Spannable ? (Spannable) source : super.newSpannable(source);
        }
    };

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSpannableFactory(SAME_SPANNABLE);
    }
}
