// Stand-in for the host UI SDK's PK progress bar: two bars whose widths follow the two teams'
// scores, with a level text on each side; the light animation is a plain show/hide.
package com.yy.mobile.plugin.fennero.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PkProgress extends LinearLayout {
    private final TextView left;
    private final TextView right;
    private final View light;
    private int limitWidth;
    private long leftScore;
    private long rightScore;

    public PkProgress(Context context) {
        this(context, null);
    }

    public PkProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        left = bar(context, Color.rgb(0xE0, 0x40, 0x60));
        light = new View(context);
        light.setBackgroundColor(Color.WHITE);
        addView(light, new LayoutParams(4, LayoutParams.MATCH_PARENT));
        right = bar(context, Color.rgb(0x40, 0x80, 0xE0));
        setScores(0, 0, false);
    }

    private TextView bar(Context context, int color) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    public void setAddScoreContainerRes(int containerId) {
    }

    public void setOffset(int leftOffset, int rightOffset) {
        setPadding(leftOffset, 0, rightOffset, 0);
    }

    /** The least share, in percent of the bar, either side keeps. */
    public void setLimitWidth(int percent) {
        limitWidth = percent;
        setScores(leftScore, rightScore, false);
    }

    public void setScores(long leftScore, long rightScore, boolean animate) {
        this.leftScore = leftScore;
        this.rightScore = rightScore;
        long total = leftScore + rightScore;
        float share = total <= 0 ? 50f : 100f * leftScore / total;
        float min = Math.min(limitWidth, 50);
        share = Math.max(min, Math.min(100f - min, share));
        ((LayoutParams) left.getLayoutParams()).weight = share;
        ((LayoutParams) right.getLayoutParams()).weight = 100f - share;
        requestLayout();
    }

    public void setLevelText(String leftText, String rightText) {
        left.setText(leftText);
        right.setText(rightText);
    }

    public void playSvga(String asset, boolean loop) {
    }

    /** Starts or stops the score animation; the scores here are set at once, so there is none. */
    public void setRunning(boolean running) {
    }

    public void setLightVisible(boolean visible) {
        light.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** The bar's size in pixels. */
    public void setPanelSize(int width, int height) {
        setMinimumWidth(width);
        setMinimumHeight(height);
    }

    public void loadSvga(String asset, boolean loop) {
        playSvga(asset, loop);
    }

    public void setScore(int leftScore, int rightScore, boolean animate) {
        setScores(leftScore, rightScore, animate);
    }

    /** While no fight runs, the bar shows even halves and no levels. */
    public void setPlaceholderVisible(boolean visible) {
        if (visible) {
            setScores(0, 0, false);
            setLevelText("", "");
        }
    }
}
