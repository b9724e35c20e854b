/*
 * Sets a message on a RichTextView by running every resolver over one fresh SpannableString and
 * then handing that string to the view. Resolvers are created once from their classes and run in
 * the order they were added, so a later one sees the spans an earlier one set. Click listeners are
 * kept per resolver class and passed to the matching resolver on each setText call.
 */
package com.duowan.cydemex.msg.richtext;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a message in a RichTextView: the resolvers, in the order added, turn their tags of the
 * text into spans; a resolver's click listener gets the taps on its parts.
 */
public class RichTextWrapper {
    private final RichTextView textView;
    private final List<Resolver> resolvers = new ArrayList<>();
    /**
     * Keyed by the exact resolver class; a listener registered under a superclass does not reach a
     * subclass resolver.
     */
    private final Map<Class<? extends Resolver>, RichTexts.RichTextClickListener> listeners = new HashMap<>();
    /**
     * One map passed to every resolver on every setText call, so resolvers can share values
     * through it.
     */
    private final SparseArray<Object> params = new SparseArray<>();

    public RichTextWrapper(RichTextView textView) {
        this.textView = textView;
    }

    @SafeVarargs
    public final void addResolver(Class<? extends Resolver>... classes) {
        for (Class<? extends Resolver> cls : classes) {
            try {
                // Needs an accessible no-argument constructor; on failure, resolvers added earlier
                // in the same call stay in the list.
                resolvers.add(cls.newInstance());
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("resolver " + cls.getName() + " needs a public no-argument constructor", e);
            }
        }
    }

    public void setOnRichTextListener(Class<? extends Resolver> cls, RichTexts.RichTextClickListener listener) {
        listeners.put(cls, listener);
        // Without LinkMovementMethod, the ClickableSpans set by resolvers would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setText(CharSequence text) {
        // A null text becomes empty, and each call starts from new spans, so spans from the
        // previous text never carry over.
        SpannableString sp = new SpannableString(text == null ? "" : text);
        for (Resolver resolver : resolvers) {
            // The listener is null when none was registered for this resolver's class.
            resolver.resolve(textView, sp, params, listeners.get(resolver.getClass()));
        }
        textView.setText(sp, TextView.BufferType.SPANNABLE);
    }

    public TextView getTextView() {
        return textView;
    }

    public Context getContext() {
        return textView.getContext();
    }
}
