/*
 * Shows a string as a horizontal row of ScrollNumber views, one per character, each animating to
 * its character over 500 ms. setStartNumber rebuilds the row from scratch. setNumber only
 * re-targets the existing children, so it needs an earlier setStartNumber and a string at least as
 * long as the row. Text size and colour are stored, pushed to existing children and applied to
 * children created later.
 */
package com.duowan.cydemex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.duowan.cydemex.common.R;
import com.duowan.cydemex.common.ScrollNumber;

import java.util.ArrayList;
import java.util.List;

public class MultiScrollNumber extends LinearLayout {
    private List<ScrollNumber> mScrollNumbers = new ArrayList<ScrollNumber>();
    private Context mContext;

    private char[] mTargetNumbers;

    private int mTextSize = 130; // 默认130
    private String targetString = "";

    /**
     * Holds a colour resource id, not a colour value; it is resolved through getColor each time it
     * is applied.
     */
    private int mTextColors = R.color.black;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MultiScrollNumber);
        // No child exists yet, so this only stores the size, falling back to 130 when the
        // attribute is absent.
        setTextSize(typedArray.getInteger(R.styleable.MultiScrollNumber_number_size, 130));
        typedArray.recycle();

        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setStartNumber(String number) {
        // Clearing targetString here means a following setNumber with the same string is not
        // skipped.
        resetView();
        mTargetNumbers = number.toCharArray();
        ScrollNumber scrollNumber;
        for (int i = 0; i < mTargetNumbers.length; ++i) {
            scrollNumber = new ScrollNumber(mContext);
            scrollNumber.setTextColor(mContext.getResources().getColor(mTextColors));
            scrollNumber.setVelocity(15);
            scrollNumber.setTextSize(mTextSize);
            scrollNumber.setInterpolator(mInterpolator);
            scrollNumber.setNumber(mTargetNumbers[i], 500L);
            mScrollNumbers.add(scrollNumber);
            addView(scrollNumber);
        }
    }

    private void resetView() {
        targetString = "";
        mScrollNumbers.clear();
        removeAllViews();
    }

    public void setNumber(String number) {
        // An unchanged string returns early, so running animations are not restarted.
        if(targetString.equals(number)){
            return;
        }
        targetString = number;
        mTargetNumbers = number.toCharArray();
        //自动调整字符串顺序
        for (int i = mScrollNumbers.size() - 1; i >= 0; --i) {
            // Characters are matched to children by index: a string shorter than the child count
            // throws ArrayIndexOutOfBoundsException, and extra characters are ignored.
            mScrollNumbers.get(i).setNumber(mTargetNumbers[i], 500L);
        }
    }
    // 设置数字颜色
    public void setTextColors(int textColors) {
        mTextColors = textColors;
        for (int i = mScrollNumbers.size() - 1; i >= 0; --i) {
            mScrollNumbers.get(i).setTextColor(mContext.getResources().getColor(mTextColors));
        }
    }

    public void setTextSize(int textSize){
        // Zero or negative sizes are ignored and the previous size is kept.
        if(textSize <= 0){
            return;
        }
        this.mTextSize = textSize;
        for(ScrollNumber number : mScrollNumbers){
            number.setTextSize(textSize);
        }
    }
}
