/*
 * Shows a row of star images and grows or shrinks it to match the count passed to setLevel.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.cydemex.R;

public class StartBar extends LinearLayout {


    /**
     * Negative levels are ignored. For example, with 3 children, level 5 gives size 2 and two
     * stars are appended, while level 1 gives size -2 and the first two children are removed,
     * whatever they are.
     */
    public void setLevel(int level) {
        if (level < 0) {
            return;
        }

        int size = level - getChildCount();

        for (int i = 0; i < Math.abs(size); i++) {

            if (size > 0) {
                addView(generateStartView());

            } else {
                removeViewAt(0);
            }

        }
    }

    /**
     * Each star is a square of rhythm_20 pixels with rhythm_2 margins on each side. Its weight of
     * 1 spreads the stars across any extra width.
     */
    View generateStartView() {
        ImageView starImage = new ImageView(getContext());
        starImage.setImageResource(R.drawable.mission_start);

        int starHW = getContext().getResources().getDimensionPixelSize(R.dimen.rhythm_20);
        LayoutParams params = new LayoutParams(starHW, starHW);
        params.weight = 1;

        params.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.rhythm_2);
        params.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.rhythm_2);


        starImage.setLayoutParams(params);

        return starImage;
    }

    public StartBar(Context context) {
        super(context);
    }

    public StartBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
