/*
 * RecyclerView item decoration that reserves an inset around every item and fills it with one
 * color. The constructor halves the requested width and height, and getItemOffsets applies those
 * halves on all four sides of each item. onDraw has a ColorDrawer fill the four strips around each
 * child. Each neighbour contributes a half, so the gap between two items equals the full requested
 * size.
 */
package com.duowan.qa.ybug.ui.album.widget.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class Api21ItemDivider extends Divider {

    private final Drawer mDrawer;
    private final int mWidth;
    private final int mHeight;

    public Api21ItemDivider(@ColorInt int color) {
        this(color, 4, 4);
    }

    public Api21ItemDivider(@ColorInt int color, int width, int height) {
        // Rounded halves: the default 4 gives 2 per side, a 4px gap between neighbours; an odd 5
        // rounds to 3 per side, a 6px gap.
        mWidth = Math.round(width / 2f);
        mHeight = Math.round(height / 2f);
        mDrawer = new ColorDrawer(color, mWidth, mHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The save/restore pair keeps any canvas state the drawer changes from carrying into later
        // drawing.
        canvas.save();
        // 只在getOffset中设置的四个缩进范围内才进行分割线绘制
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only children currently attached to the layout manager are visited, so off-screen items
        // get no strips.
        final int layoutManagerChildCount = layoutManager.getChildCount();
        for (int index = 0; index < layoutManagerChildCount; index++) {
            View child = layoutManager.getChildAt(index);
            mDrawer.drawLeft(child, canvas);
            mDrawer.drawTop(child, canvas);
            mDrawer.drawRight(child, canvas);
            mDrawer.drawBottom(child, canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mWidth, mHeight, mWidth, mHeight);
    }

    @Override
    public int getWidth() {
        // Like getHeight, this returns the halved per-side value, not the size given to the
        // constructor.
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }
}
