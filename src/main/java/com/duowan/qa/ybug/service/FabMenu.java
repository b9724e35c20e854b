/*
 * Lays out a row of menu items stacked at one end of the view, spreads them sideways with
 * translationX animations when opened and returns them when closed. Items must go through
 * fabmenuAddView and removeViews, which keep viewArrayList in step with the real children, because
 * measuring, layout and animation all walk that list. leftRight picks the end: 1 stacks the items
 * at the right and opens them leftward, and 0 stacks them at the left and opens them rightward.
 * The three size values are static and read from resources when a menu is constructed outside edit
 * mode.
 */
package com.duowan.qa.ybug.service;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.duowan.qa.ybug.R;

import java.util.ArrayList;

public class FabMenu extends ViewGroup {
    /**
     * Either 1 or 0; setting it requests a new layout so the stack moves to the matching end.
     */
    protected int leftRight = 1;
    private static String TAG = "FabMenu";
    /**
     * Guards openMenu and closeMenu so that each runs once per change of state.
     */
    protected boolean menuOpen;
    /**
     * ExpectedHeight and ExpectedWidth are refreshed on each fabmenuAddView and can be read
     * without a layout pass.
     */
    protected int ExpectedHeight;
    protected int ExpectedWidth;

    public FabMenu(Context context) {
        this(context, null);
    }

    public FabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setLeftRight(int leftRight) {
        this.leftRight = leftRight;
        requestLayout();
    }

    /**
     * Items are indexed by insertion order, which getView relies on.
     */
    public void fabmenuAddView(View child, LayoutParams params) {
        viewArrayList.add(child);
        addView(child, params);
        caluExpectWidthHeight();
    }

    /**
     * Returns null for any index outside the list, including on an empty menu.
     */
    public View getView(int idx) {
        if (0 <= idx && idx < viewArrayList.size())
            return viewArrayList.get(idx);
        else
            return null;
    }

    public void removeViews() {
        viewArrayList.clear();
        removeAllViews();
    }

    protected ArrayList<View> viewArrayList = new ArrayList<>();

    /**
     * Static, so all menus share the values read by the last one initialised.
     */
    public static int fab_menu_base_size;
    public static int fab_menu_item_overshoot;
    public static int fab_menu_item_spacing;

    private void init() {
        // Skipped in the layout editor, which leaves the sizes at 0 there.
        if (!isInEditMode()) {
            Resources res = getResources();
            fab_menu_base_size = res.getDimensionPixelOffset(R.dimen.btg_fab_menu_base_size);
            fab_menu_item_spacing = res.getDimensionPixelOffset(R.dimen.btg_fab_menu_item_spacing);
            fab_menu_item_overshoot = res.getDimensionPixelOffset(R.dimen.btg_fab_menu_item_overshoot);
        }
    }


    // leftRight == 1 slides the items out to the left, leftRight == 0 to the right
    public void openMenu() {
        // For leftRight 1 with two 48 px items and 8 px spacing, the first item slides to -56 and
        // the second to -112. For leftRight 0 with a base size of 56, they go to 64 and 120. Any
        // other leftRight value animates nothing but still marks the menu open.
        if (!menuOpen) {
            int startValues = 0;
            if (leftRight == 1) {
                startValues = 0;
                for (View v : viewArrayList) {
                    startValues -= v.getMeasuredWidth() + fab_menu_item_spacing;
                    ObjectAnimator translation = ObjectAnimator.ofFloat(v, "translationX", 0, startValues);
                    translation.setDuration(200).setInterpolator(new OvershootInterpolator());
                    translation.start();
                    ObjectAnimator.ofFloat(v, "rotation", 0, -360).setDuration(100).start();
                }
            } else if (leftRight == 0) {
                startValues = fab_menu_base_size + fab_menu_item_spacing;
                for (View v : viewArrayList) {
                    ObjectAnimator translation = ObjectAnimator.ofFloat(v, "translationX", 0, startValues);
                    translation.setDuration(200).setInterpolator(new OvershootInterpolator());
                    translation.start();
                    ObjectAnimator.ofFloat(v, "rotation", 0, 360).setDuration(100).start();
                    startValues += v.getMeasuredWidth() + fab_menu_item_spacing;
                }
            }
            menuOpen = true;
        }
    }

    /**
     * Rotation returns within 100 ms, and the slide then starts after a 100 ms delay and runs 100
     * ms, so the items are back at 0 after about 200 ms.
     */
    public void closeMenu() {
        if (menuOpen) {
            for (View v : viewArrayList) {
                ObjectAnimator.ofFloat(v, "rotation", 0).setDuration(100).start();
                ObjectAnimator translation = ObjectAnimator.ofFloat(v, "translationX", 0);
                translation.setDuration(100).setStartDelay(100);
                translation.start();
            }
            menuOpen = false;
        }
    }

    /**
     * Measures each child with no constraint. Width is base size plus overshoot plus each child's
     * width and spacing. ExpectedHeight is not reset, so it keeps the tallest child measured in
     * any call.
     */
    public void caluExpectWidthHeight() {
        ExpectedWidth = fab_menu_base_size + fab_menu_item_overshoot;
        int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View v : viewArrayList) {
            measureChild(v, width, height);
            Log.d(TAG, "w:" + v.getMeasuredWidth());
            ExpectedWidth += v.getMeasuredWidth() + fab_menu_item_spacing;
            ExpectedHeight = Math.max(ExpectedHeight, v.getMeasuredHeight());
        }
    }

    /**
     * Ignores the parent's constraints for its own size. For example, base 56, overshoot 16 and
     * two 48 px items with 8 px spacing give 56 + 16 + 2 × 56 = 184 wide, and the height is that
     * of the tallest child.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int widthSize = fab_menu_base_size + fab_menu_item_overshoot;
        int heightSize = 0;
        for (View v : viewArrayList) {
            widthSize += v.getMeasuredWidth() + fab_menu_item_spacing;
            heightSize = Math.max(heightSize, v.getMeasuredHeight());
        }
        Log.d(TAG, String.valueOf(widthSize) + ":" + String.valueOf(heightSize));
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // menuWidth receives the measured height and h the measured width; each child is centred
        // vertically at (height - child height) / 2.
        int menuWidth = getMeasuredHeight();
        int h = getMeasuredWidth();
        if (leftRight == 1) {
            // For leftRight 1, every item starts in the last fab_menu_base_size pixels of the
            // width, and the parameter l is reused as that x.
            l = h - fab_menu_base_size;
            for (View v : viewArrayList) {
                int width2 = v.getMeasuredWidth();
                int height2 = v.getMeasuredHeight();
                int top = (menuWidth - height2) / 2;
                v.layout(l, top, l + width2, top + height2);
            }
        } else {
            for (View v : viewArrayList) {
                int right = v.getMeasuredWidth();
                int height = v.getMeasuredHeight();
                int top = (menuWidth - height) / 2;
                v.layout(0, top, right, top + height);
            }
        }
    }

    public int getExpectedHeight() {
        return ExpectedHeight;
    }

    public int getExpectedWidth() {
        return ExpectedWidth;
    }
}
