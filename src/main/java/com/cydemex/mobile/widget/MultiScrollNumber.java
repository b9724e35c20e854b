/*
 * Shows a number as a horizontal row of ScrollNumber children, one per character, each animating
 * to its character. setStartNumber clears the row and builds fresh children for a string, and
 * setNumber then animates the existing children to a new string without rebuilding. The chosen
 * text color and size are kept in fields so children built later take them, and setTextColors and
 * setTextSize also push them to children already present.
 */
package com.cydemex.mobile.widget;

import app.res.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.ColorUtils;
import com.cydemex.mobile.gamewidget.ScrollNumber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiScrollNumber extends LinearLayout {
    /**
     * Holds the ScrollNumber children in display order, matching the views added to the layout.
     */
    private List scrollNumbers = new ArrayList();
    private int textSize = 130;
    /**
     * Last string passed to setNumber; setStartNumber resets it to empty, so a following setNumber
     * with the same digits still animates.
     */
    private String number = "";
    private char[] digits;
    private Context context;
    private int textColor = ColorUtils.safelyParseResource(2131100402);
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.multiScrollNumberAttrs);
        // Runs before any child exists, so it only sets the field; a missing attribute keeps 130.
        setTextSize(a.getInteger(0, 130));
        a.recycle();

        setOrientation(LinearLayout.HORIZONTAL);
    }

    private void resetView() {
        LogInjectManager.info("Inject_MultiScrollNumber", new Object[]{"resetView"});
        number = "";
        scrollNumbers.clear();
        removeAllViews();
    }

    public void setNumber(String newNumber) {
        LogInjectManager.info("Inject_MultiScrollNumber", new Object[]{"setNumber", newNumber});
        // The same string as the last setNumber call leaves every child as it is.
        if (number.equals(newNumber)) {
            return;
        }
        number = newNumber;
        digits = newNumber.toCharArray();
        // Child i animates to character i, so newNumber needs at least as many characters as there
        // are children, and extra characters get no child; children built for "120" and then
        // setNumber("135") move to '1', '3' and '5'.
        for (int i = scrollNumbers.size() - 1; i >= 0; --i) {
            ((ScrollNumber) (scrollNumbers.get(i))).animateTo(digits[i], 500L);
        }
    }

    public void setStartNumber(String newNumber) {
        LogInjectManager.info("Inject_MultiScrollNumber", new Object[]{"setStartNumber", newNumber});
        resetView();
        digits = newNumber.toCharArray();
        // Builds one child per character, in string order, each taking the current textColor
        // and textSize and sharing one interpolator.
        for (int i = 0; i < digits.length; ++i) {
            ScrollNumber currentNumber = new ScrollNumber(context);
            currentNumber.setTextColor(textColor);
            currentNumber.setVelocity(15);
            currentNumber.setTextSize(textSize);
            currentNumber.setInterpolator(interpolator);
            currentNumber.animateTo(digits[i], 500L);
            scrollNumbers.add(currentNumber);
            addView(currentNumber);
        }
    }

    public void setTextColors(int newTextColor) {
        LogInjectManager.info("Inject_MultiScrollNumber", new Object[]{"setTextColors", new Integer(newTextColor)});
        textColor = newTextColor;
        for (int i = scrollNumbers.size() - 1; i >= 0; --i) {
            ((ScrollNumber) (scrollNumbers.get(i))).setTextColor(textColor);
        }
    }

    public void setTextSize(int newSize) {
        LogInjectManager.info("Inject_MultiScrollNumber", new Object[]{"setTextSize", new Integer(newSize)});
        // Zero or negative sizes are ignored and the previous size stays.
        if (newSize <= 0) {
            return;
        }
        textSize = newSize;
        Iterator items = scrollNumbers.iterator();
        while (items.hasNext()) {
            ((ScrollNumber) items.next()).setTextSize(newSize);
        }
    }
}
