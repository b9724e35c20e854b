/*
 * Custom view that inflates a gender-and-age badge into itself and, through setGenderAgeView,
 * writes the age as text and picks a matching male or female icon and background. The child views
 * are looked up once in the constructor, so the setter relies on that layout having been inflated.
 */
package com.duowan.cydemex.person.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import nativemap.java.Types;

/**
 * @Description 性别年龄布局
 */
public class PersonGenderAgeLayout extends FrameLayout {
    private ImageView genderImageView;  // 性别图片例如（男生、女生）
    private TextView ageTextView; // 年龄
    private View genderAgeView; // 性别年龄

    public PersonGenderAgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.person_layout_gender_age, this);
        ageTextView = (TextView) findViewById(R.id.tv_age);
        genderImageView = (ImageView) findViewById(R.id.iv_gender);
        genderAgeView = findViewById(R.id.ll_gender_age);
    }

    public void setGenderAgeView(int gender, int age) {
        ageTextView.setText(String.valueOf(age));
        // Only an exact match with the native male value picks the male look; every other gender
        // value, including unknown ones, falls into the female branch.
        if(gender == Types.TSex.EMale.getValue()){
            genderImageView.setImageResource(R.drawable.ic_male);
            genderAgeView.setBackgroundResource(R.drawable.main_me_bg_gender_male);
        } else {
            genderImageView.setImageResource(R.drawable.ic_female);
            genderAgeView.setBackgroundResource(R.drawable.main_me_bg_gender_female);
        }
    }
}
