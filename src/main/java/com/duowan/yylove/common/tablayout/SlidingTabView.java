/*
 * Tab container that scales and recolours a title and icon found in its first child as the tab
 * selection changes. onColorChange stores the selected and normal colours, which onSelected and
 * onDeselected apply to the title directly. onLeave and onEnter use the progress rate to scale the
 * title and icon and to blend the title colour.
 */
package com.duowan.yylove.common.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.yylove.common.R;
import com.duowan.yylove.common.tablayout.listener.ITabView;
import com.duowan.yylove.common.tablayout.utils.ArgbEvaluatorHolder;

public class SlidingTabView extends RelativeLayout implements ITabView {
    ImageView mIvTabIcon;
    TextView mTvTabTitle;
    protected int mSelectedColor;
    protected int mNormalColor;
    /**
     * Extra scale added at full selection, so a fully entered tab is drawn at 1.2 times its size.
     */
    private float mScale = 0.2f;

    public SlidingTabView(Context context) {
        super(context);
        init(context);
    }

    public SlidingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlidingTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Clipping is off so the enlarged title and icon can draw past this layout's bounds.
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    public void onSelected(int index, int total) {
        // Both colours are 0 until onColorChange stores them, and the first child must contain a
        // view with id tv_tab_title.
        mTvTabTitle = (TextView) getChildAt(0).findViewById(R.id.tv_tab_title);
        mTvTabTitle.setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int total) {
        mTvTabTitle = (TextView) getChildAt(0).findViewById(R.id.tv_tab_title);
        mTvTabTitle.setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int total, float rate, boolean left) {
        View view = getChildAt(0);
        mTvTabTitle = (TextView) view.findViewById(R.id.tv_tab_title);
        mIvTabIcon = (ImageView) view.findViewById(R.id.iv_tab_icon);
        // Shrinks as the tab is left: rate 0 gives 1.2, 0.5 gives 1.1 and 1 gives 1.0.
        float scale = 1f + mScale - mScale * rate;
        // When the scale is unchanged the colour update below is skipped too.
        if (mTvTabTitle.getScaleX() == scale) {
            return;
        }

        mTvTabTitle.setScaleX(scale);
        mTvTabTitle.setScaleY(scale);
        mIvTabIcon.setScaleX(scale);
        mIvTabIcon.setScaleY(scale);

        // Passes the selected and normal colours in the reverse order of onEnter, so leaving and
        // entering blend in opposite directions.
        int color = ArgbEvaluatorHolder.eval(rate, mSelectedColor, mNormalColor);
        mTvTabTitle.setTextColor(color);
    }

    @Override
    public void onEnter(int index, int total, float rate, boolean left) {
        View view = getChildAt(0);
        mTvTabTitle = (TextView) view.findViewById(R.id.tv_tab_title);
        mIvTabIcon = (ImageView) view.findViewById(R.id.iv_tab_icon);
        // Grows as the tab is entered: rate 0 gives 1.0, 0.5 gives 1.1 and 1 gives 1.2.
        float scale = 1f + mScale * rate;
        if (mTvTabTitle.getScaleX() == scale) {
            return;
        }

        mTvTabTitle.setScaleX(scale);
        mTvTabTitle.setScaleY(scale);
        mIvTabIcon.setScaleX(scale);
        mIvTabIcon.setScaleY(scale);

        int color = ArgbEvaluatorHolder.eval(rate, mNormalColor, mSelectedColor);
        mTvTabTitle.setTextColor(color);
    }

    @Override
    public void onColorChange(int selectedColor, int normalColor) {
        // Only stores the colours; the title keeps its current colour until the next selection or
        // scroll callback sets it.
        this.mSelectedColor = selectedColor;
        this.mNormalColor = normalColor;
    }
}
