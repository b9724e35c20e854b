/*
 * Lays out one ScrollNumber per character of a string in a horizontal row and passes color, size
 * and new values on to those children. setStartNumber rebuilds the row and fixes its length.
 * setNumber then drives each existing child to the character at the same index, and skips a string
 * equal to the last one it set. Text size and color are stored here so they apply to children
 * created later.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.duowan.cydemex.R;

import java.util.ArrayList;
import java.util.List;

public class MultiScrollNumber extends LinearLayout {

    private List<ScrollNumber> mScrollNumbers = new ArrayList<>();
    private Context mContext;
    private int mTextSize = 130;
    private char[] mTargetNumbers;
    private String targetString = "";
    /**
     * Holds a color resource id, not a color value; it is resolved through getResources().getColor
     * each time it is applied to a child.
     */
    private int mTextColors = R.color.black;

    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MultiScrollNumber);

        // Style attribute read by index, defaulting to 130; setTextSize ignores zero or negative
        // values and keeps the previous size.
        int numberSize = typedArray.getInteger(2, 130);
        setTextSize(numberSize);

        typedArray.recycle();

        setOrientation(HORIZONTAL);
    }

    public void setStartNumber(String val) {
        resetView();
        mTargetNumbers = val.toCharArray();
        // Characters are walked from the first one, so mScrollNumbers index 0 holds the first
        // character. Each digit starts scrolling after 500 ms.
        for (int i = 0; i < mTargetNumbers.length; i++) {
            ScrollNumber scrollNumber = new ScrollNumber(mContext);
            scrollNumber.setTextColor(mContext.getResources().getColor(mTextColors));
            int velocity = 15;
            scrollNumber.setVelocity(velocity);
            scrollNumber.setTextSize(mTextSize);
            scrollNumber.setInterpolator(mInterpolator);
            scrollNumber.setNumber(mTargetNumbers[i], 500);
            mScrollNumbers.add(scrollNumber);
            addView(scrollNumber);
        }
    }

    /**
     * Clearing targetString lets a following setNumber with the same string as before still run.
     */
    private void resetView() {
        targetString = "";
        mScrollNumbers.clear();
        removeAllViews();
    }

    /**
     * The string needs at least as many characters as there are children; extra characters are
     * ignored. Each child starts its scroll 500 ms after this call.
     */
    public void setNumber(String from) {
        if (targetString.equals(from))
            return;
        targetString = from;
        mTargetNumbers = from.toCharArray();
        for (int i = mScrollNumbers.size() - 1; i >= 0; i--) {
            ScrollNumber scrollNumber = mScrollNumbers.get(i);
            scrollNumber.setNumber(mTargetNumbers[i], 500);
        }
    }

    public void setTextColors(int textColors) {
        mTextColors = textColors;
        for (int i = mScrollNumbers.size() - 1; i >= 0; i--) {
            ScrollNumber scrollNumber = mScrollNumbers.get(i);
            scrollNumber.setTextColor(mContext.getResources().getColor(mTextColors));
        }
    }

    /**
     * Values are in dp; each ScrollNumber converts them to pixels.
     */
    public void setTextSize(int textSize) {
        if (textSize <= 0) return;
        mTextSize = textSize;
        for (ScrollNumber s : mScrollNumbers) {
            s.setTextSize(textSize);
        }
    }
}
