/*
 * Draws a text view's text twice: first with a separate outline paint carrying a shadow, then with
 * the view's own fill paint on top. setStrokeStyle sets up the outline paint and must be called
 * for an outline to appear. The size, colour and skew setters keep both paints in step. onMeasure
 * widens the view to fit the outline and shadow, and onDraw centres the single-line text within
 * that width.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.duowan.cydemex.util.FP;

/**
 * 描述文字
 * 支持设置边框样式: 颜色/ 边框宽度, 阴影宽度
 */
public class StrokeTextView extends AppCompatTextView {
	private Paint mStrokePaint = new Paint();
	/**
	 * This holds the shadow radius passed to setStrokeStyle. It is added once to the measured
	 * width and taken off when centring.
	 */
	private int mStrokeRadius;
	/**
	 * Set in onMeasure and read in onDraw, so it is 0 until the first measure pass.
	 */
	private int mWidth;

    public StrokeTextView(Context context) {
        super(context, null);
	}

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeStyle(int strokeColor, int strokeShadowWidth, float strokeWidth) {
        setStrokeStyle(strokeColor, strokeShadowWidth, strokeWidth, 0, 0);
    }

    public void setStrokeStyle(int strokeColor, int strokeShadowWidth, float strokeWidth, float deltaX, float deltaY) {
        mStrokeRadius = strokeShadowWidth;
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setDither(true);
        mStrokePaint.setFilterBitmap(true);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(strokeWidth);
        mStrokePaint.setColor(strokeColor);
        // The text size is copied at call time. The setTextSize overrides keep it in step later.
        mStrokePaint.setTextSize(getTextSize());
        // The shadow uses the stroke colour, so the outline glows in its own colour.
        mStrokePaint.setShadowLayer(strokeShadowWidth, deltaX, deltaY, strokeColor);

        getPaint().setColor(getCurrentTextColor());
    }

    public void setStrokeStyle(int strokeColor, int strokeShadowWidth, float strokeWidth, float skewX) {
        // This overload always uses zero shadow offsets, then skews both paints.
        setStrokeStyle(strokeColor, strokeShadowWidth, strokeWidth, 0, 0);
        setTextSkewX(skewX);
    }

    public void setTextSkewX(float skewX) {
        mStrokePaint.setTextSkewX(skewX);
        getPaint().setTextSkewX(skewX);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // A new Paint's style is FILL. Before setStrokeStyle runs, the outline paint follows the
        // text colour. After that it keeps its own stroke colour.
        if (mStrokePaint.getStyle() != Paint.Style.STROKE) {
            mStrokePaint.setColor(getCurrentTextColor());
        }
		getPaint().setColor(getCurrentTextColor());
	}

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // match the fill paint, which holds the size in pixels
        mStrokePaint.setTextSize(getTextSize());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mStrokePaint.setTextSize(getTextSize());
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// For example, a measured width of 100 with a stroke width of 2 and a shadow radius of 3
		// gives 100 + 4 + 3 = 107. The height is unchanged.
		mWidth = (int) (getMeasuredWidth() + mStrokePaint.getStrokeWidth() * 2 + mStrokeRadius);
		int h = getMeasuredHeight();
		setMeasuredDimension(mWidth, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (FP.empty(getText())) {
			super.onDraw(canvas);
		} else {
			String text = getText().toString();
			float tx, ty;

			ty = getBaseline();
			int dr = mStrokeRadius;
			// With mWidth 107, a text width of 90 and dr 3, tx = (107 − 90 − 3) / 2 = 7. The whole
			// string is drawn as one line at the baseline.
			tx = (mWidth - mStrokePaint.measureText(text) - dr) / 2;

			// The outline is drawn first so the fill paint covers its inner half.
			canvas.drawText(text, tx, ty, mStrokePaint);
			canvas.drawText(text, tx, ty, getPaint());
		}
	}
}
