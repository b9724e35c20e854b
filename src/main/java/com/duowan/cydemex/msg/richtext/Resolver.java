package com.duowan.cydemex.msg.richtext;

import android.text.Spannable;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * Resolver for rich text.
 * CAUTION: Be careful the invoke orders, as most likely there's no safe measure to verify
 *     the indexes of replaced string.
 */
public interface Resolver {
    /**
     * Adds spans to sp in place, at offsets found by matching sp. Keys in params are defined per
     * resolver.
     */
    public void resolve(TextView textView, Spannable sp, SparseArray<Object> params, RichTexts.RichTextClickListener listener);
}
