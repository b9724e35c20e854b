/*
 * Binds and unbinds the three view fields of ThrowThunderSeqView by id. The constructor finds each
 * view in source and casts it to its field type. unbind clears the fields and drops the target, so
 * it can run only once.
 */
package com.duowan.cydemex.engagement.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class ThrowThunderSeqView_ViewBinding implements Unbinder {
    private ThrowThunderSeqView target;

    @UiThread
    public ThrowThunderSeqView_ViewBinding(ThrowThunderSeqView target) {
        // Uses the target itself as the view to search.
        this(target, target);
    }

    @UiThread
    public ThrowThunderSeqView_ViewBinding(ThrowThunderSeqView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or its
        // view is of another type.
        target.sexImageView = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'sexImageView'", ImageView.class);
        target.seqTextView = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'seqTextView'", TextView.class);
        target.seqOnlyTextView = Utils.findRequiredViewAsType(source, R.id.tv_seq_only, "field 'seqOnlyTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThrowThunderSeqView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sexImageView = null;
        target.seqTextView = null;
        target.seqOnlyTextView = null;
    }
}
