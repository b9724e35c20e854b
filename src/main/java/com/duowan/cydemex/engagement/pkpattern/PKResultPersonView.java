/*
 * Shows one player in the PK result: avatar, name, an MVP badge and an avatar border in the
 * player's color. setData copies a PKResultData and redraws through updateView. The view is
 * registered with NotificationCenter only while attached.
 */
package com.duowan.cydemex.engagement.pkpattern;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.util.Image;
import com.yy.androidlib.util.notification.NotificationCenter;

public class PKResultPersonView extends FrameLayout {
    View mRootView;
    CircleImageView mCircleImageView;
    TextView mNameView;
    Context mContext;
    View mMVPView;
    /**
     * Null until setData runs, so updateView must not be called before it.
     */
    PKResultData mPKResultData;

    public PKResultPersonView(@NonNull Context context) {
        this(context, null);
    }

    public PKResultPersonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKResultPersonView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.pk_result_person, this, true);
        findView(mRootView);
        initView();
    }

    private void findView(View v) {
        mCircleImageView = (CircleImageView) v.findViewById(R.id.result_seat);
        mNameView = (TextView) v.findViewById(R.id.result_name);
        mMVPView = v.findViewById(R.id.iv_mvp);
    }

    public void updateView() {

        // Reads mPKResultData without a null check; setData is the path that fills it first.
        Image.loadAvatar(mPKResultData.portrait, mCircleImageView);

        mNameView.setText(mPKResultData.name);

        // GONE rather than INVISIBLE, so a non-MVP entry keeps no space for the badge.
        mMVPView.setVisibility(mPKResultData.isMVP ? VISIBLE : GONE);

        setSeatColor(mPKResultData.color);
    }

    public void setData(PKResultData data) {
        // A fresh copy, so later changes to the caller's object do not reach this view until
        // setData is called again.
        mPKResultData = new PKResultData();

        mPKResultData.uid = data.uid;
        mPKResultData.name = data.name;
        mPKResultData.isWoman = data.isWoman;
        mPKResultData.isMVP = data.isMVP;
        mPKResultData.portrait = data.portrait;
        mPKResultData.color = data.color;
        updateView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so notifications reach the view only while
        // it is on screen.
        NotificationCenter.INSTANCE.addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    private void initView() {

    }

    /**
     * resId must name a color resource; getColor throws Resources.NotFoundException for an unknown
     * id.
     */
    public void setSeatColor(int resId) {
        int color = getResources().getColor(resId);
        mCircleImageView.setBorderColor(color);
    }


}
