/*
 * Custom view that shows a countdown as six single-digit text views for hours, minutes and
 * seconds, separated by two colon views, with a line view marking the end. setChildViewSize
 * resizes the whole view and its colons from a width the caller supplies and needs LinearLayout
 * params from the parent; updateTimerText splits each value into tens and units and toggles the
 * line.
 */
package com.duowan.cydemex.person.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;

/**
 * @Description 时间布局
 */
public class PersonWhiteCrystalTimerLayout extends FrameLayout {
    private TextView firstHourTextView; // 小时
    private TextView secondHourTextView;
    private TextView firstMinuteTextView; // 分钟
    private TextView secondMinuteTextView;
    private TextView firstSecondTextView; // 秒
    private TextView secondSecondTextView;

    private View firstColonView;
    private View secondColonView;
    private View lineView;

    public PersonWhiteCrystalTimerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.person_layout_white_crystal_timer, this);
        firstHourTextView = (TextView) findViewById(R.id.personWhiteCrystalTimerLayoutFirstHourTextView);
        secondHourTextView = (TextView) findViewById(R.id.personWhiteCrystalTimerLayoutSecondHourTextView);
        firstMinuteTextView = (TextView) findViewById(R.id.personWhiteCrystalTimerLayoutFirstMinuteTextView);
        secondMinuteTextView = (TextView) findViewById(R.id.personWhiteCrystalTimerLayoutSecondMinuteTextView);
        firstSecondTextView = (TextView) findViewById(R.id.personWhiteCrystalTimerLayoutFirstSecondTextView);
        secondSecondTextView = (TextView) findViewById(R.id.personWhiteCrystalTimerLayoutSecondSecondTextView);

        firstColonView = findViewById(R.id.personWhiteCrystalTimerLayoutFirstColonView);
        secondColonView = findViewById(R.id.personWhiteCrystalTimerLayoutSecondColonView);
        lineView = findViewById(R.id.personWhiteCrystalTimerLayoutLineView);
    }

    public void setChildViewSize(int totalWidth) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        params.width = totalWidth / 2;
        // Height is a third of the width after subtracting 40 density-scaled pixels; density is
        // cast to int before multiplying, so 2.75 counts as 2. Example: totalWidth 1080 at density
        // 3 gives width 540 and height (540 - 120) / 3 = 140.
        params.height = (params.width - (int) GlobalAppManager.mScreenDensity * 40) / 3;
        setLayoutParams(params);
        // All six digits get the same big text size from dimens, whatever totalWidth is.
        firstHourTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.person_crystal_timer_big_text_size));
        secondHourTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.person_crystal_timer_big_text_size));
        firstMinuteTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.person_crystal_timer_big_text_size));
        secondMinuteTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.person_crystal_timer_big_text_size));
        firstSecondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.person_crystal_timer_big_text_size));
        secondSecondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.person_crystal_timer_big_text_size));

        // Both colons share one params object read from the first colon, so here they get the same
        // size.
        LinearLayout.LayoutParams colonParams = (LinearLayout.LayoutParams) firstColonView.getLayoutParams();
        // Timers given at least half the screen width get 4 by 16 density-scaled colons; narrower
        // ones get 2 by 8.
        if (totalWidth >= GlobalAppManager.mScreenWidth / 2) {
            colonParams.width = (int) GlobalAppManager.mScreenDensity * 4;
            colonParams.height = (int) GlobalAppManager.mScreenDensity * 16;
        } else {
            colonParams.width = (int) GlobalAppManager.mScreenDensity * 2;
            colonParams.height = (int) GlobalAppManager.mScreenDensity * 8;
        }
        firstColonView.setLayoutParams(colonParams);
        secondColonView.setLayoutParams(colonParams);
    }

    public void updateTimerText(int hour, int minute, int second) {
        // An all-zero time means the countdown has ended, so the line view is shown; any other
        // time hides it.
        if(hour == 0 && minute == 0 && second == 0) { //结束
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }
        // Each value is split by integer division and remainder into tens and units, e.g. 7
        // minutes shows 0 and 7; an hour of 125 would show 12 and 5, since the tens view takes
        // everything above the units.
        int firstHour = hour / 10;
        int secondHour = hour % 10;
        int firstMinute = minute / 10;
        int secondMinute = minute % 10;
        int firstSecond = second / 10;
        int secondSecond = second % 10;
        firstHourTextView.setText(String.valueOf(firstHour));
        secondHourTextView.setText(String.valueOf(secondHour));
        firstMinuteTextView.setText(String.valueOf(firstMinute));
        secondMinuteTextView.setText(String.valueOf(secondMinute));
        firstSecondTextView.setText(String.valueOf(firstSecond));
        secondSecondTextView.setText(String.valueOf(secondSecond));
    }
}
