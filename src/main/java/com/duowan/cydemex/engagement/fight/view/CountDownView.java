/*
 * Shows a number from 0 to 999 as up to three digit images inflated into this horizontal group,
 * hiding leading positions so 7 shows one image and 42 shows two. Callers pass each new value to
 * updateNum. It splits the value into hundreds, tens and units, and swaps a position's drawable
 * only when that digit changed and its image is visible. The last digit drawn at each position is
 * cached in the matching int field.
 */
package com.duowan.cydemex.engagement.fight.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.cydemex.R;

public class CountDownView extends LinearLayout {
    private ImageView num1Img;
    private ImageView num2Img;
    private ImageView num3Img;
    /**
     * Last digit drawn into each image. They start at 0, so a 0 digit is not drawn into a position
     * until a different digit has been set there first.
     */
    private int num1;
    private int num2;
    private int num3;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View parent = LayoutInflater.from(getContext()).inflate(R.layout.fight_punishment_countdown_layout, this);
        num1Img = (ImageView) parent.findViewById(R.id.num_1);
        num2Img = (ImageView) parent.findViewById(R.id.num_2);
        num3Img = (ImageView) parent.findViewById(R.id.num_3);

    }

    /**
     * Out-of-range input is clamped first, so 1200 shows 999 and -5 shows 0.
     */
    public void updateNum(@IntRange(from = 0L, to = 999L) int num) {
        num = Math.min(num, 999);
        num = Math.max(num, 0);
        if (num >= 0) {
            num1Img.setVisibility(num >= 100 ? View.VISIBLE : View.GONE);
            num2Img.setVisibility(num >= 10 ? View.VISIBLE : View.GONE);
            num3Img.setVisibility(num < 0 ? View.GONE : View.VISIBLE);

            // Example: 405 gives n1 = 4, n2 = 0, n3 = 5; the % 10 keeps each part to a single
            // digit.
            int n1 = (num / 100) % 10;
            int n2 = (num / 10) % 10;
            int n3 = num % 10;

            // Visibility is set before this check, so a hidden leading image keeps its old
            // drawable and cached digit until the number grows back to that width.
            if (num1 != n1 && num1Img.getVisibility() == View.VISIBLE) {
                num1 = n1;
                num1Img.setImageDrawable(getDrawableFromNumber(n1));
            }

            if (num2 != n2 && num2Img.getVisibility() == View.VISIBLE) {
                num2 = n2;
                num2Img.setImageDrawable(getDrawableFromNumber(n2));
            }

            if (num3 != n3 && num3Img.getVisibility() == View.VISIBLE) {
                num3 = n3;
                num3Img.setImageDrawable(getDrawableFromNumber(n3));
            }

        }

    }

    /**
     * Maps a digit to its small time drawable. Any value outside 0 to 9 falls back to the 0 image.
     */
    private Drawable getDrawableFromNumber(int num) {
        int imgId = R.drawable.cydemex_fight_time_small_0;
        switch (num) {
            case 0:
                imgId = R.drawable.cydemex_fight_time_small_0;
                break;
            case 1:
                imgId = R.drawable.cydemex_fight_time_small_1;
                break;
            case 2:
                imgId = R.drawable.cydemex_fight_time_small_2;
                break;
            case 3:
                imgId = R.drawable.cydemex_fight_time_small_3;
                break;
            case 4:
                imgId = R.drawable.cydemex_fight_time_small_4;
                break;
            case 5:
                imgId = R.drawable.cydemex_fight_time_small_5;
                break;
            case 6:
                imgId = R.drawable.cydemex_fight_time_small_6;
                break;
            case 7:
                imgId = R.drawable.cydemex_fight_time_small_7;
                break;
            case 8:
                imgId = R.drawable.cydemex_fight_time_small_8;
                break;
            case 9:
                imgId = R.drawable.cydemex_fight_time_small_9;
                break;
        }
        return getContext().getResources().getDrawable(imgId);
    }

}
