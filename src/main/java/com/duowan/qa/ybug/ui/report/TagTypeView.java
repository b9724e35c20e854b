/*
 * Issue-type tag that flips its type between 1 and 2 on every click before TagStateView handles
 * the click. The type is 0 until initRes sets it to 1.
 */
package com.duowan.qa.ybug.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.ui.TagStateView;

public class TagTypeView extends TagStateView {

    private int mType;

    public TagTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        if (mType == type) return;
        mType = type;
        setTextAndImage();
    }

    public void toggle() {
        // 1 becomes 2; any other value, including the starting 0, becomes 1.
        setType(mType==1?2:1);
    }

    private void setTextAndImage() {
        // The type is not consulted here, so both values show the same bug icon, text and exchange
        // image.
        setImage(R.drawable.btg_icon_issue_type_bug);
        setText(R.string.btg_report_tag_bug);
        setExchangeImage(R.drawable.btg_btn_exchange);
    }

    public int getType() {
        return this.mType;
    }

    @Override
    public void initRes() {
        super.initRes();
        setType(1);
    }

    @Override
    public void onClick(View v) {
        toggle();
        super.onClick(v);
    }
}
