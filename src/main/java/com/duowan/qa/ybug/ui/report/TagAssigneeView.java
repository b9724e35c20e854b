/*
 * Assignee tag built on TagStateView. When its resources are initialised, it resizes the inherited
 * circle image to a fixed square dimension. The assignee itself is kept as a plain string that
 * starts as "0".
 */
package com.duowan.qa.ybug.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.ui.TagStateView;

public class TagAssigneeView extends TagStateView {

    private String mAssignee = "0";

    public TagAssigneeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initRes() {
        super.initRes();
        int size = getResources().getDimensionPixelSize(R.dimen.btg_report_tag_assignee_size);
        // The cast requires the circle image to sit in a RelativeLayout; width and height take the
        // same dimension so the image stays square.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleImageView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        this.circleImageView.setLayoutParams(layoutParams);
    }


    public String getAssignee() {
        return mAssignee;
    }

    public void setAssignee(String assignee) {
        // Only the field is stored; nothing on screen is refreshed.
        this.mAssignee = assignee;
    }
}
