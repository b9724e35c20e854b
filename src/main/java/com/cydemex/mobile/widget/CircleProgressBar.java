/*
 * Draws a round countdown indicator: a filled disc and, when the countdown is shown, a full
 * background ring plus a colored arc whose length is progress over maxProgress. Every setter
 * stores its value and requests a redraw, so onDraw reads all state fresh each time.
 * setProgressNotInUiThread is the setter for a background thread, because it posts the
 * invalidation instead of invalidating directly. One Paint and one RectF are reused across draws,
 * so each drawing step sets the color and style it needs before drawing.
 */
package com.cydemex.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.ColorUtils;
import com.duowan.cydemex.R;
import com.yy.mobile.ui.utils.DimenUtils;

public class CircleProgressBar extends View {

    /**
     * Both start at 180, so a fresh bar shows a full ring until setProgress is called.
     */
    private int maxProgress = 180;
    private int progress = 180;
    private boolean showCountDown = true;
    RectF arcRect = new RectF();
    Paint paint = new Paint();
    int progressColor = ColorUtils.safelyParseResource(R.color.cydemex_color_FF5418);
    int bgColor = ColorUtils.safelyParseResource(R.color.cydemex_color_FFC5A8);
    int circleWidth;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ring thickness defaults to 3dp converted to pixels; setCircleWidth replaces it with a
        // raw pixel value.
        circleWidth = DimenUtils.dipToPx(context, 3.0F);
    }

    public int getMaxProgress() {
        LogInjectManager.info("Inject_CircleProgressBar", new Object[]{"getMaxProgress"});
        return maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if(width != height) {
            // Drawing uses the top-left square of the smaller side; for a 100x80 view everything
            // is laid out in 80x80, centered at (40, 40).
            width = height = Math.min(width, height);
        }
        canvas.drawColor(Color.TRANSPARENT);
        paint.setAntiAlias(true);
        int strokeWidth = circleWidth;

        paint.setColor(ColorUtils.safelyParseResource(R.color.cydemex_color_994D4D4D));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Integer division throughout: the disc radius is half the square minus the full stroke
        // width, e.g. 40 - 3 = 37 for an 80px square with a 3px stroke.
        canvas.drawCircle(width / 2, height / 2,
                width / 2 - strokeWidth, paint);

        if(showCountDown) {
            paint.setColor(bgColor);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            // Insetting by half the stroke plus one keeps the stroked ring inside the square; with
            // an 80px square and a 9px stroke, 9/2 + 1 = 5, so the rect spans 5 to 75.
            arcRect.top = arcRect.left = strokeWidth / 2 + 1;
            arcRect.right = width - strokeWidth / 2 - 1;
            arcRect.bottom = height - strokeWidth / 2 - 1;
            canvas.drawArc(arcRect, 0, 360, false, paint);

            paint.setColor(progressColor);
            // The arc starts at 12 o'clock (-90 degrees) and the negative sweep runs
            // counterclockwise; progress 90 of 180 gives a sweep of -180 degrees, the left half of
            // the ring.
            canvas.drawArc(arcRect, -90, -((float)progress / (float) maxProgress) * 360, false, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    public void setBgColor(int bgColor) {
        LogInjectManager.info("Inject_CircleProgressBar", new Object[]{"setBgColor", new Integer(bgColor)});
        this.bgColor = bgColor;
        invalidate();
    }

    public void setCircleWidth(int circleWidth) {
        LogInjectManager.info("Inject_CircleProgressBar", new Object[]{"setCircleWidth", new Integer(circleWidth)});
        this.circleWidth = circleWidth;
        invalidate();
    }

    public void setMaxProgress(int max) {
        LogInjectManager.info("Inject_CircleProgressBar", new Object[]{"setMaxProgress", new Integer(max)});
        this.maxProgress = max;
        invalidate();
    }

    public void setProgress(int progress) {
        LogInjectManager.info("Inject_CircleProgressBar", new Object[]{"setProgress", new Integer(progress)});
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        LogInjectManager.info("Inject_CircleProgressBar", new Object[]{"setProgressColor", new Integer(progressColor)});
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * Same as setProgress but uses postInvalidate, which may be called from a non-UI thread, while
     * invalidate in the other setters must run on the UI thread.
     */
    public void setProgressNotInUiThread(int progress) {
        LogInjectManager.info("Inject_CircleProgressBar", new Object[]{"setProgressNotInUiThread", new Integer(progress)});
        this.progress = progress;
        this.postInvalidate();
    }

    public void setShowCountDown(boolean showCountDown) {
        LogInjectManager.info("Inject_CircleProgressBar", new Object[]{"setShowCountDown", new Boolean(showCountDown)});
        this.showCountDown = showCountDown;
        invalidate();
    }
}
