/*
 * Relative layout that clips its children to a rounded outline. onLayout rebuilds a Path from the
 * measured size and corner radius whenever the layout changes, and dispatchDraw clips the canvas
 * to that path while the children draw. When halfCorner is false, the top-left and top-right
 * corners are rounded and the bottom corners stay square. The radius starts from a dimension
 * resource.
 */
package com.duowan.lovebase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.R;
import com.yy.mobile.memoryrecycle.views.YYRelativeLayout;

/*
    用法：在想剪切成形状的 view 外层包裹一层 RoundHalfCornerRelativeLayout 控件
 */
public class RoundHalfCornerRelativeLayout extends YYRelativeLayout {

    /**
     * Radius in pixels, loaded in initView and replaceable through setCornerRadius.
     */
    private float cornerRadius;
    /**
     * Measured size cached by onLayout for createPath.
     */
    private int width;
    private int height;

    /**
     * Created on first use in createPath and reused afterward.
     */
    protected Path clipPath;

    // 是否仅左上角有弧度
    private boolean halfCorner;

    public RoundHalfCornerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public RoundHalfCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoundHalfCornerRelativeLayout(Context context) {
        super(context);
        initView();
    }

    /**
     * Traces the outline clockwise from the end of the top-left arc. With width 200, height 100
     * and radius 10 in the default branch, it draws a line from (10,0) to (190,0), then an arc in
     * the oval (180,0)-(200,20) from 270° sweeping 90° to (200,10). It then goes down to
     * (200,100), across to (0,100) and up to (0,10), and an arc in (0,0)-(20,20) from 180° returns
     * to (10,0).
     */
    private void createPath() {
        LogInjectManager.info("Inject_RoundHalfCornerRelativeLayout", "createPath");

        if (clipPath == null) {
            clipPath = new Path();
        }

        // reset drops the previous size's segments so the new outline is not appended to the old
        // one.
        clipPath.reset();

        if (halfCorner) {
            clipPath.moveTo(cornerRadius, 0);
            clipPath.lineTo(width, 0);
            clipPath.lineTo(width, height);
            clipPath.lineTo(cornerRadius, height);
            clipPath.lineTo(0, width);

            RectF oval = new RectF(0, 0, cornerRadius * 2, cornerRadius * 2);
            clipPath.arcTo(oval, 180, 90);
            clipPath.close();
        } else {
            clipPath.moveTo(cornerRadius, 0);
            clipPath.lineTo(width - cornerRadius, 0);
            RectF oval = new RectF(width - cornerRadius * 2, 0, width, cornerRadius * 2);

            clipPath.arcTo(oval, 270, 90);
            clipPath.lineTo(width, height);
            clipPath.lineTo(0, height);
            clipPath.lineTo(0, cornerRadius);

            oval.set(0, 0, cornerRadius * 2, cornerRadius * 2);
            clipPath.arcTo(oval, 180, 90);
        }
        clipPath.close();
    }

    private void initView() {
        LogInjectManager.info("Inject_RoundHalfCornerRelativeLayout", "init");

        // Below API 21 the view gets a software layer, so the clipPath in dispatchDraw runs on a
        // software canvas.
        if (Build.VERSION.SDK_INT < 21) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        cornerRadius = this.getResources().getDimension(R.dimen.love_share_image_corner_radius);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        LogInjectManager.info("Inject_RoundHalfCornerRelativeLayout", "dispatchDraw", canvas);

        // save and restore confine the clip to the children drawn here, leaving the canvas state
        // unchanged afterward.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.clipPath(clipPath);

        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LogInjectManager.info("Inject_RoundHalfCornerRelativeLayout", "onLayout", changed, l, t, r, b);

        super.onLayout(changed, l, t, r, b);

        // Only a changed layout rebuilds the path, using the newly measured size.
        if (changed) {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
            createPath();
        }
    }

    /**
     * Stores the value only; the path picks it up at the next changed layout.
     */
    public void setCornerRadius(float cornerRadius) {
        LogInjectManager.info("Inject_RoundHalfCornerRelativeLayout", "setCornerRadius", cornerRadius);

        this.cornerRadius = cornerRadius;
    }

}
