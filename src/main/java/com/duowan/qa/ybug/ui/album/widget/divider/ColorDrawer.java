package com.duowan.qa.ybug.ui.album.widget.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Fills the gaps around an item with one colour: width px at the sides, height px above and below.
 */
class ColorDrawer implements Drawer {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mWidth;
    private final int mHeight;

    ColorDrawer(int color, int width, int height) {
        mPaint.setColor(color);
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void drawLeft(View view, Canvas canvas) {
        canvas.drawRect(view.getLeft() - mWidth, view.getTop() - mHeight, view.getLeft(), view.getBottom() + mHeight, mPaint);
    }

    @Override
    public void drawTop(View view, Canvas canvas) {
        canvas.drawRect(view.getLeft(), view.getTop() - mHeight, view.getRight(), view.getTop(), mPaint);
    }

    @Override
    public void drawRight(View view, Canvas canvas) {
        canvas.drawRect(view.getRight(), view.getTop() - mHeight, view.getRight() + mWidth, view.getBottom() + mHeight, mPaint);
    }

    @Override
    public void drawBottom(View view, Canvas canvas) {
        canvas.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + mHeight, mPaint);
    }
}
