/*
 * A LinearLayout that draws a rounded-rectangle outline stroked with a left-to-right color
 * gradient. The constructor reads stroke width, the two colors, corner radius and four insets from
 * styled attributes and prepares a stroke Paint. onLayout builds the outline rect and gradient
 * shader whenever the size changes, and onDraw strokes that rect. Because a ViewGroup runs onDraw
 * before drawing its children, the outline sits beneath any child that overlaps it.
 */
package com.cydemex.mobile.widget;

import app.res.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.ColorUtils;
import com.duowan.cydemex.R;

public class GradientFrameLinearLayout extends LinearLayout {
    private Paint paint;
    private RectF rect;
    private int startColor;
    private int endColor;
    private float cornerRadius;
    private float strokeWidth;
    private int lastWidth;
    private int lastHeight;
    /**
     * Insets of the outline from the view edges; they are separate from the view's own padding and
     * do not affect child layout.
     */
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;

    public GradientFrameLinearLayout(Context context) {
        this(context, null);
    }

    public GradientFrameLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientFrameLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        LogInjectManager.info("Inject_GradientFrameLinearLayout", new Object[]{"init", context, attrs, new Integer(defStyle)});
        // Attributes are read by position in AttrIds.attrsQuinary, so the indices below must match
        // that array's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrsQuinary, defStyle, 0);

        // Defaults when an attribute is absent are a 4px stroke and a 30px corner radius; all four
        // insets default to 0.
        strokeWidth = typedArray.getDimensionPixelSize(6, 4);

        startColor = typedArray.getColor(5, ColorUtils.safelyParseResource(R.color.cydemex_color_FF21C1));
        endColor = typedArray.getColor(1, ColorUtils.safelyParseResource(R.color.cydemex_color_FF2C4F));

        cornerRadius = typedArray.getDimensionPixelSize(3, 30);

        paddingLeft = typedArray.getDimensionPixelSize(2, 0);
        paddingTop = typedArray.getDimensionPixelSize(7, 0);
        paddingRight = typedArray.getDimensionPixelSize(4, 0);
        paddingBottom = typedArray.getDimensionPixelSize(0, 0);

        typedArray.recycle();

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        // A non-null background clears the will-not-draw flag a LinearLayout starts with, so
        // onDraw is called and the outline appears.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // rect stays null until the first layout that changes the size, so nothing is outlined
        // before then.
        if (rect != null) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LogInjectManager.info("Inject_GradientFrameLinearLayout", new Object[]{"onLayout", new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)});
        super.onLayout(changed, l, t, r, b);

        // Only a change of width or height rebuilds the rect and shader; a move that keeps the
        // size reuses them.
        if (changed && (lastWidth != getWidth() || lastHeight != getHeight())) {
            lastWidth = getWidth();
            lastHeight = getHeight();

            // The stroke is centered on the rect edge, so insets of about half the stroke keep the
            // whole line inside the view; a 200x100 view with insets of 2 gives the rect (2, 2,
            // 198, 98).
            rect = new RectF(paddingLeft, paddingTop, lastWidth - paddingRight, lastHeight - paddingBottom);
            // The gradient spans the full width from x=0 rather than the inset rect, and CLAMP
            // holds the end colors beyond it.
            Shader shader = new LinearGradient(0, 0, lastWidth, 0, startColor, endColor, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }
    }
}
