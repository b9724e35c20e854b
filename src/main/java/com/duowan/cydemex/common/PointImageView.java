/*
 * An ImageView that can draw a red dot in its top-right corner after the image. In a list the dot
 * follows showPointInList; otherwise it follows showPoint. The radius comes from a dimension
 * resource read at construction.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.duowan.cydemex.R;

public class PointImageView extends ImageView {
    boolean showPoint = false;    //是否显示红点
    int radius = 0;    //半径
    Paint mPaint;

    /**
     * These fields belong to each instance, so setting them on one view affects only that view.
     */
    public boolean inListView = false;  //是否在listview中,listview中的view复用了,只有区分开
    public boolean showPointInList = false;  //在listview中时，用来是否显示红点

    public PointImageView(Context context) {
        this(context, null);
        init(context);
    }

    public PointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean reallyShowPoint = inListView ? showPointInList : showPoint;
        if (!reallyShowPoint) return;   //不显示红点
        // The center is inset by the radius, so the circle touches the top and right edges.
        // Example: width 100 and radius 8 put the center at (92, 8).
        int circleCenterX = getMeasuredWidth() - radius;
        int circleCenterY = radius;
        // The paint is created on the first draw that shows the dot and reused afterwards.
        if (mPaint == null){
            mPaint = new Paint();
            mPaint.setColor(Color.RED);
            mPaint.setAntiAlias(true);
        }
        canvas.drawCircle(circleCenterX, circleCenterY, radius, mPaint);
    }

    public void showPoint(boolean show) {
        showPoint = show;
        // invalidate triggers a redraw so the dot appears or disappears right away.
        invalidate();
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        radius = resources.getDimensionPixelSize(R.dimen.common_point_radius);
    }

    /**
     * Does not call invalidate. The change appears on this view's next draw.
     */
    public void setInListView(boolean value){
        inListView = value;
    }

    public void setPointInList(boolean value){
        showPointInList = value;
    }

}
