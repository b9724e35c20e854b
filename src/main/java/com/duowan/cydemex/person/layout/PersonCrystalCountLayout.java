/*
 * Shows two crystal counts, white and purple, in a frame that inflates its own layout into itself.
 * It keeps the two count text views so that later updates skip the lookup. The indicator images
 * are looked up only when they are hidden.
 */
package com.duowan.cydemex.person.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;

public class PersonCrystalCountLayout extends FrameLayout {
    private TextView mWhiteCrystalCountTextView;
    private TextView mPurpleCrystalCountTextView;

    public PersonCrystalCountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this frame as root attaches the layout's views to it, so the lookups
        // below must come after this call.
        LayoutInflater.from(context).inflate(R.layout.person_layout_crystal_count, this);

        mWhiteCrystalCountTextView = (TextView) findViewById(R.id.personLayoutWhiteCrystalCountTextView);
        mPurpleCrystalCountTextView = (TextView) findViewById(R.id.personLayoutPurpleCrystalCountTextView);
    }

    public void hideCrystalCountIndicatorImageView() {
        findViewById(R.id.personLayoutWhiteCrystalIndicatorImageView).setVisibility(View.GONE);
        findViewById(R.id.personLayoutPurpleCrystalIndicatorImageView).setVisibility(View.GONE);
    }

    /**
     * Each count is written in plain decimal, so 1200 shows as "1200" and -5 shows as "-5".
     */
    public void setCrystalCountTextView(final long whiteCrystalCount, final long purpleCrystalCount) {
        mWhiteCrystalCountTextView.setText(String.valueOf(whiteCrystalCount));
        mPurpleCrystalCountTextView.setText(String.valueOf(purpleCrystalCount));
    }
}
