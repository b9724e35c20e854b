/*
 * Tag view showing the chosen priority as an icon and a name. initRes loads the name array and
 * default images, then paints priority 1. setPriority stores a value in 0–4, and updatePriority
 * maps it to one of five full icons and the matching name.
 */
package com.duowan.qa.ybug.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.ui.TagStateView;

public class TagPriorityView extends TagStateView {

    private int mPriority = 1;

    private String[] stringArray;

    public TagPriorityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPriority(int priority) {
        // A repeat or out-of-range value leaves icon and text as they are; setPriority(3) switches
        // to the priority-3 icon and the fourth name.
        if (priority == mPriority) return;
        if(priority<0||priority>4)return;
        mPriority = priority;
        updatePriority();
    }

    private void updatePriority() {
        switch (mPriority) {
            case 0:
                circleImageView.setImageResource(R.drawable.btg_icon_priority_0_full);
                break;
            case 1:
                circleImageView.setImageResource(R.drawable.btg_icon_priority_1_full);
                break;
            case 2:
                circleImageView.setImageResource(R.drawable.btg_icon_priority_2_full);
                break;
            case 3:
                circleImageView.setImageResource(R.drawable.btg_icon_priority_3_full);
                break;
            case 4:
                circleImageView.setImageResource(R.drawable.btg_icon_priority_4_full);
                break;
        }
        // stringArray is filled in initRes, so updatePriority must not run before it, and the
        // array needs at least five names.
        setPriorityText(stringArray[mPriority]);
    }

    @Override
    public void initRes() {
        super.initRes();
        stringArray = getResources().getStringArray(R.array.btg_report_tag_priority_name);
        setImage(R.drawable.btg_icon_tag_priority);
        setExchangeImage(R.drawable.btg_btn_arrow_down);
        // mPriority already starts at 1, so this call returns at once; the following
        // updatePriority is what paints the default icon and text.
        setPriority(1);
        updatePriority();
    }

    public int getPriority() {
        return this.mPriority;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
