/*
 * Draws one circle per page of the bound ViewPager, reading the page count from its adapter at
 * each measure and draw. The indicator registers itself as the pager's page change listener,
 * tracks the selected page from onPageSelected and setCurrentItem, and passes each pager event on
 * to one optional outside listener. Circles sit three radii apart, centre to centre, and the row
 * is centred in the view.
 */
package com.duowan.cydemex.main.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of circles under a ViewPager, one a page; the current page's circle is filled with the
 * fill colour, the others with the page colour (and stroked when a stroke width is set).
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The default radius is 3dp; on a density of 2 that is 6px.
        mRadius = 3 * density;
        mPaintPage.setStyle(Paint.Style.FILL);
        // Unselected circles default to half-transparent white, the selected one to opaque white.
        mPaintPage.setColor(0x80FFFFFF);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(0xFFFFFFFF);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        // A stroke width of 0 means no stroke is drawn, since onDraw strokes only when the width
        // is above 0.
        mPaintStroke.setStrokeWidth(0);
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    public void setFillColor(int color) {
        mPaintFill.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        mPaintPage.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        mPaintStroke.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        mPaintStroke.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 0 while no pager is bound or its adapter is null, which makes onDraw draw nothing.
     */
    private int getCount() {
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = mRadius * 3;
        // Example: radius 6 gives step 18; with 4 pages in a 100px-wide view, startX is (100 - 54)
        // / 2 = 23, so centres fall at 23, 41, 59 and 77, around the middle at 50.
        float startX = (getWidth() - step * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float x = startX + step * i;
            canvas.drawCircle(x, y, mRadius, i == mCurrentPage ? mPaintFill : mPaintPage);
            // The stroke is drawn over the fill, so it outlines both the selected and the other
            // circles.
            if (mPaintStroke.getStrokeWidth() > 0) {
                canvas.drawCircle(x, y, mRadius, mPaintStroke);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Example: 4 pages at radius 6 need 72px plus padding; the extra 1 makes up for the
        // fraction lost by the int cast, and resolveSize then keeps within the parent's spec.
        int width = (int) (count * mRadius * 3 + getPaddingLeft() + getPaddingRight() + 1);
        int height = (int) (2 * mRadius + mPaintStroke.getStrokeWidth() + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing, so its listener is not added twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // The old pager stops reporting to this indicator before the new one is taken.
            mViewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = view.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // The initial position is applied only after binding, since setCurrentItem needs a bound
        // pager.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // The pager is moved first and the indicator redrawn at once, without waiting for the page
        // change callback.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only one outside listener is kept; a new one replaces the old.
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Re-measuring picks up a changed page count, which changes the view's width.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the filled circle on the page the pager settled on, including pages reached by
        // swiping.
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
