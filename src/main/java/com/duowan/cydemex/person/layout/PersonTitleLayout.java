/*
 * Custom title bar that inflates its own layout and routes styling to inner views: background
 * calls go to an inner background view and hide the divider line, titles show or hide the centre
 * text, and the side setters turn each side into a text button sized to its content or an icon
 * sized from dimension resources. Child views are found once in the constructor, and the side
 * setters cast their text views' layout params to RelativeLayout params.
 */
package com.duowan.cydemex.person.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.util.StringUtils;

/**
 * @Description 标题布局
 */
public class PersonTitleLayout extends FrameLayout {
    private TextView leftTextView; // 左侧文本
    private TextView rightTextView;  // 右侧文本
    private TextView titleTextView; // 标题
    private View leftView; // 左侧布局
    private View rightView; // 右侧布局

    private View bgtView;
    private View lineView;

    public PersonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.person_layout_title, this);
        titleTextView = (TextView) findViewById(R.id.person_title_tv_title);
        leftTextView = (TextView) findViewById(R.id.person_title_tv_left);
        rightTextView = (TextView) findViewById(R.id.person_title_tv_right);
        bgtView = findViewById(R.id.view_bg);
        lineView = findViewById(R.id.view_line);
        leftView =findViewById(R.id.rl_left);
        rightView = findViewById(R.id.rl_right);
    }

    /**
     * Overrides View so the colour lands on the inner background view instead of this frame; the
     * divider is hidden on every background change and nothing here shows it again.
     */
    @Override
    public void setBackgroundColor(int color) {
        bgtView.setBackgroundColor(color);
            lineView.setVisibility(View.GONE);
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Same routing as setBackgroundColor, using a drawable or colour resource.
        bgtView.setBackgroundResource(resid);
            lineView.setVisibility(View.GONE);
    }

    /**
     * Uses a transparent colour resource on the inner view and hides the divider.
     */
    public void setBackgroundTransparent() {
        bgtView.setBackgroundResource(R.color.transparent);
            lineView.setVisibility(View.GONE);
    }

    public void setTitle(int titleId) {
        // Zero is treated as no title and hides the view rather than passing that id to setText.
        if(titleId == 0){
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(titleId);
            titleTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        // Null or empty strings hide the title, so a previously shown title disappears instead of
        // showing blank.
        if (StringUtils.isNullOrEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置左侧文本布局
     * @param resId 文本id
     * @param textColor 文本颜色
     * @param drawableId 背景图片id
     * @param listener 点击事件回调
     */
    public void setLeftTextView(int resId, int textColor, int drawableId, View.OnClickListener listener) {
        // The view is made visible and the listener set on the whole left container even when both
        // ids are 0, leaving any earlier text or background as it was.
        leftTextView.setVisibility(View.VISIBLE);
        leftView.setOnClickListener(listener);
        if (resId != 0) {
            leftTextView.setText(resId);
            leftTextView.setTextColor(textColor);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftTextView.getLayoutParams();
            params.width =LayoutParams.WRAP_CONTENT ;
            params.height = LayoutParams.WRAP_CONTENT;
            leftTextView.setLayoutParams(params);
        }
        // If both ids are non-zero this block runs second, so the icon dimensions replace the
        // wrap_content size and the text is drawn over the drawable.
        if (drawableId != 0) {
            leftTextView.setBackgroundResource(drawableId);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftTextView.getLayoutParams();
            params.width = getResources().getDimensionPixelSize(R.dimen.common_title_left_icon_width);
            params.height = getResources().getDimensionPixelSize(R.dimen.common_title_left_icon_height);
            leftTextView.setLayoutParams(params);
        }
    }

    /**
     * 设置右侧文本布局
     * @param resId 文本id
     * @param textColor 文本颜色
     * @param drawableId 背景图片id
     * @param listener 点击事件回调
     */
    public void setRightTextView(int resId, int textColor, int drawableId, View.OnClickListener listener) {
        // Mirrors setLeftTextView for the right side, using the right container and the right icon
        // dimensions.
        rightTextView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(listener);
        if (resId != 0) {
            rightTextView.setText(resId);
            rightTextView.setTextColor(textColor);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightTextView.getLayoutParams();
            params.width = LayoutParams.WRAP_CONTENT;
            params.height = LayoutParams.WRAP_CONTENT;
            rightTextView.setLayoutParams(params);
        }
        if (drawableId != 0) {
            rightTextView.setBackgroundResource(drawableId);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightTextView.getLayoutParams();
            params.width = getResources().getDimensionPixelSize(R.dimen.common_title_right_icon_width);
            params.height = getResources().getDimensionPixelSize(R.dimen.common_title_right_icon_height);
            rightTextView.setLayoutParams(params);
        }
    }
}
