/*
 * Image view that tells a PhotoViewAttacher whenever its drawable changes. The attacher is
 * supplied after construction through setAttacher. Until then, drawable changes update only the
 * view itself.
 */
package com.duowan.qa.ybug.ui.album.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class AttacherImageView extends AppCompatImageView {

    private PhotoViewAttacher mAttacher;

    public AttacherImageView(Context context) {
        super(context);
    }

    public AttacherImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttacherImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds one attacher: a later call replaces the earlier one, and null stops the notifications.
     */
    public void setAttacher(PhotoViewAttacher attacher) {
        this.mAttacher = attacher;
    }

    /**
     * Sets the drawable and lets the attached {@link PhotoViewAttacher} update itself.
     *
     * @param drawable - the new drawable to display or null.
     */
    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // The null check covers drawables set while the view is inflated or before setAttacher,
        // when no attacher exists yet.
        if (mAttacher != null) mAttacher.update();
    }
}
