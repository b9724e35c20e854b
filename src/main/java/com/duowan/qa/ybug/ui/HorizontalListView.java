package com.duowan.qa.ybug.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal row of the member list on the tag edit screen.
 */
public class HorizontalListView extends LinearLayout
{
    public HorizontalListView(Context context)
    {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
