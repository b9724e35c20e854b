/*
 * Inflates a result layout and shows a measured time in seconds. The time and tip text are colored
 * by whether the result counts as a win.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.cydemex.R;

/**
 * Function: 半秒结果页 显示得分
 */

public class HalfSecondResultView extends LinearLayout {
    @BindView(R.id.tv_result_title_tip)
    TextView tvResultTip;
    @BindView(R.id.tv_result_second)
    TextView tvResultSecond;

    public HalfSecondResultView(Context context) {
        super(context);
        init();
    }

    public HalfSecondResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HalfSecondResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.half_second_result_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * A negative second means no selection, shown as a string resource at size 30 in the fail
     * color. Otherwise the value prints with one decimal at size 44, and only 0 ≤ second < 0.5
     * gets the win color. For example, 0.46 prints as 0.5 yet is colored as a win, while 0.5 is a
     * fail.
     */
    public void updateView(float second) {
        int color = R.color.half_second_fail;
        if (second < 0.5 && second >= 0) {// 获胜
            color = R.color.half_second_win;
        }
        String time = second < 0 ? getResources().getString(R.string.ques_no_select_result) :
                String.format("%.1f", second);
        float size = second < 0 ? 30 : 44;
        tvResultSecond.setText(time);
        // setTextSize with a bare float treats the number as scaled pixels.
        tvResultSecond.setTextSize(size);
        tvResultSecond.setTextColor(getResources().getColor(color));
        tvResultTip.setTextColor(getResources().getColor(color));
    }
}
