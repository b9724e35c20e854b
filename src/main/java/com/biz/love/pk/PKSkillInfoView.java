/*
 * Inflates a skill card that holds a name text and a description text, with public selected and
 * protected clickable flags that start unselected and clickable.
 */
package com.biz.love.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.cydemex.R;

public class PKSkillInfoView extends ConstraintLayout {
    ConstraintLayout rootLayout;
    TextView nameText;
    TextView infoText;
    Context context;

    public boolean selected = false;
    protected boolean clickable = true;

    public PKSkillInfoView(@NonNull Context context) {
        this(context, null);
    }

    public PKSkillInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKSkillInfoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets the solver's optimization flags to exactly this value, replacing the default set.
        setOptimizationLevel(64);
        this.context = context;
        // Inflating with attachToRoot true returns this view, so bindViews finds the name and info
        // texts among its new children.
        rootView = LayoutInflater.from(context).inflate(R.layout.cydemex_pk_skill_info_layout, this, true);
        bindViews(rootView);
    }

    View rootView;

    private void bindViews(View rootView) {
        rootLayout = rootView.findViewById(R.id.rl_skill_info_root);
        nameText = rootView.findViewById(R.id.tv_skill_name);
        infoText = rootView.findViewById(R.id.tv_skill_info);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
