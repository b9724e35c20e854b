/*
 * The constructor builds the whole view tree in code before setContentView: a white vertical root
 * holding the message TextView, the mContentView column and, when a cancel item is given, a grey
 * gap and its button. Every button comes from buttonOf, so buttons added later through addItem
 * look and act like those passed in. All sizes but the divider go through dp, so they follow the
 * screen density.
 */
package com.duowan.cydemex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A sheet of buttons at the bottom of the screen: an optional message, the items in a column
 * (mContentView) and a cancel button below them. Each button closes the sheet and then runs its
 * listener.
 */
public class CommonPopupDialog extends Dialog {

    /** The column of items; subclasses add to it with addItem and addDivider. */
    protected LinearLayout mContentView;
    private final TextView mMessageView;

    /**
     * theme 0 takes the platform dialog theme. items (may be null) fill the column; cancelItem
     * (may be null) is the button below it.
     */
    public CommonPopupDialog(int theme, Context context, String message, List<ButtonItem> items, ButtonItem cancelItem) {
        super(context, theme);
        // Must come before setContentView below, as the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        mMessageView = new TextView(context);
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setPadding(dp(12), dp(12), dp(12), dp(12));
        mMessageView.setTextColor(Color.GRAY);
        root.addView(mMessageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs after mMessageView is assigned and added, so a null or empty message leaves the
        // line hidden from the start.
        setMessage(message);

        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        root.addView(mContentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                // A divider goes before every item but the first, so three items give item,
                // divider, item, divider, item; an empty list leaves the column empty.
                if (i != 0) {
                    addDivider();
                }
                addItem(items.get(i));
            }
        }

        if (cancelItem != null) {
            View gap = new View(context);
            gap.setBackgroundColor(Color.LTGRAY);
            // A 6dp light grey strip sets the cancel button apart from the column of items.
            root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(6)));
            root.addView(buttonOf(cancelItem));
        }
        setContentView(root);
        // The window is set after setContentView; bottom gravity with full width lays the sheet
        // along the bottom edge.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** An empty message hides the message line. */
    public void setMessage(String message) {
        mMessageView.setText(message);
        // TextUtils.isEmpty is true for both null and "", and GONE takes the line out of the
        // layout so it leaves no gap.
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds no divider; a caller matching the constructor's look calls addDivider between items.
     */
    public void addItem(ButtonItem item) {
        mContentView.addView(buttonOf(item));
    }

    public void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.LTGRAY);
        // The divider is one pixel high, not one dp, so it stays a hairline at every density.
        mContentView.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private TextView buttonOf(final ButtonItem item) {
        TextView button = new TextView(getContext());
        button.setText(item.mText);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Only the warn type is red; any other type is dark grey.
        button.setTextColor(item.mButtonType == ButtonItem.BUTTON_TYPE_WARN ? Color.RED : Color.DKGRAY);
        button.setPadding(0, dp(14), 0, dp(14));
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener the button only closes the sheet.
                if (item.mClickListener != null) {
                    item.mClickListener.onClick();
                }
            }
        });
        return button;
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates; for example 12 at density 2.0 gives 24, and 6 at
        // density 1.75 gives 10.5, cut to 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
