/*
 * Connects DiscoverContentHolder to its item views. The constructor looks up each required child
 * of source, stores it in the holder's fields and wires the content frame's click to enterChannel.
 * unbind clears those fields and the listener; it works once per binding, and a second call
 * throws.
 */
package com.duowan.yylove.discover.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;

public class DiscoverContentHolder_ViewBinding<T extends DiscoverContentHolder> implements Unbinder {
    protected T target;

    private View contentFrameView;

    @UiThread
    public DiscoverContentHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The content frame serves both as the mRelativeLayout field and as the click target. It
        // is kept in contentFrameView so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.content_frame, "field 'mRelativeLayout' and method 'enterChannel'");
        target.mRelativeLayout = Utils.castView(view, R.id.content_frame, "field 'mRelativeLayout'", RelativeLayout.class);
        contentFrameView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap opens the channel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterChannel();
            }
        });
        target.mContentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'mContentTitle'", TextView.class);
        target.mContentAttach = Utils.findRequiredViewAsType(source, R.id.content_attach, "field 'mContentAttach'", TextView.class);
        target.mShortChannel = Utils.findRequiredViewAsType(source, R.id.short_channel, "field 'mShortChannel'", TextView.class);
        target.mContentAttachImage = Utils.findRequiredViewAsType(source, R.id.content_attach_image, "field 'mContentAttachImage'", ImageView.class);
        target.mContentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'mContentImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so this check makes a repeated call fail
        // instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRelativeLayout = null;
        target.mContentTitle = null;
        target.mContentAttach = null;
        target.mShortChannel = null;
        target.mContentAttachImage = null;
        target.mContentImage = null;

        contentFrameView.setOnClickListener(null);
        contentFrameView = null;

        this.target = null;
    }
}
