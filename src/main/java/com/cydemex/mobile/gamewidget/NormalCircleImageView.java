package com.cydemex.mobile.gamewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The round avatar of the room's candidate and contributor rows: an image view whose picture
 * (and background) is clipped to the largest circle that fits the view.
 */
public class NormalCircleImageView extends AppCompatImageView {

    private final Path clip = new Path();

    public NormalCircleImageView(Context context) {
        super(context);
    }

    public NormalCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
