package com.duowan.yylove.bubble;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A tip bubble of the room: its content on a rounded, dark backing.
 */
public class BubbleLayout extends FrameLayout {

    private static final int RADIUS_DP = 8;
    private static final int PADDING_DP = 8;
    private static final int BUBBLE_COLOR = 0xCC333344;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(BUBBLE_COLOR);
        bubble.setCornerRadius(RADIUS_DP * density);
        setBackground(bubble);
        int padding = (int) (PADDING_DP * density);
        setPadding(padding, padding, padding, padding);
    }

    private float arrowPosition;

    /** Where the bubble's arrow points, in pixels from its left edge. */
    public void setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
    }

    public float getArrowPosition() {
        return arrowPosition;
    }
}
