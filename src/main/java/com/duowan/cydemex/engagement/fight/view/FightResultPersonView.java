/*
 * Shows one seat's fight result: an avatar in a circular bordered image, a name line and an MVP
 * marker, all filled from a FightResultData. setData copies the caller's fields into a private
 * object and then calls updateView, which reads only that copy. A seat with a positive uid gets
 * its avatar, its name and a gray mask when it did not win; any other uid hides the name and MVP
 * marker. Every update ends by setting the avatar border from the copy's color resource.
 */
package com.duowan.cydemex.engagement.fight.view;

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
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.playmodel.allador.entity.FightResultData;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;

/**
 * 结果一个人的View
 */
public class FightResultPersonView extends FrameLayout {

    private static final String TAG = "FightResultPersonView";

    /**
     * Because inflate is called with attachToRoot true, it returns the root passed in, so this
     * holds this view itself.
     */
    private View mRootView;
    private GrayCircleImageView mCircleImageView;
    private TextView mNameView;
    private View mMVPView;

    /**
     * Null until setData runs; updateView and setSeatColor both rely on it being set.
     */
    private FightResultData mPKResultData;

    public FightResultPersonView(@NonNull Context context) {
        this(context, null);
    }

    public FightResultPersonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FightResultPersonView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        mRootView = inflater.inflate(R.layout.fight_result_person, this, true);
        findView(mRootView);
    }

    private void findView(View rootView) {
        mCircleImageView = (GrayCircleImageView) rootView.findViewById(R.id.result_seat);
        mNameView = (TextView) rootView.findViewById(R.id.result_name);
        mMVPView = rootView.findViewById(R.id.iv_mvp);
    }

    /**
     * setData must have been called first, because getUid is called on mPKResultData before any
     * null check.
     */
    public void updateView() {
        MLog.info(TAG, "updateView");
        // A uid above zero marks an occupied seat with a player to show.
        if(mPKResultData.getUid() > 0){
            // 是否需要灰遮罩
            if (mPKResultData.isWin()) {
                mCircleImageView.setGray(false);
            } else {
                mCircleImageView.setGray(true);
            }
            // A blank portrait falls back to "", which is what Image.loadAvatar then receives.
            String portrait = (mPKResultData != null && !StringUtils.isBlank(mPKResultData.getPortrait())) ? mPKResultData.getPortrait() : "";
            Image.loadAvatar(portrait, mCircleImageView);
            String name = mPKResultData != null && !StringUtils.isBlank(mPKResultData.getName()) ? mPKResultData.getName() : "";
            mNameView.setText(name);
            mNameView.setVisibility(View.VISIBLE);
            mMVPView.setVisibility(mPKResultData.isMVP() ? View.VISIBLE : View.GONE);
        } else {
            mMVPView.setVisibility(GONE);
            mNameView.setVisibility(View.GONE);
        }
        // Runs for empty and occupied seats alike, so every seat gets its border color.
        setSeatColor(mPKResultData.getColor());
    }

    public void setData(FightResultData PKResultData) {
        // A new object is filled field by field, so later changes to the caller's object are not
        // seen here until setData is called again.
        mPKResultData = new FightResultData();
        mPKResultData.setUid(PKResultData.getUid());
        mPKResultData.setName(PKResultData.getName());
        mPKResultData.setWoman(PKResultData.isWoman());
        mPKResultData.setMVP(PKResultData.isMVP());
        mPKResultData.setPortrait(PKResultData.getPortrait());
        mPKResultData.setColor(PKResultData.getColor());
        mPKResultData.setWin(PKResultData.isWin());
        updateView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * colorRes is a color resource id, which getColor resolves to an ARGB value; a raw color int
     * would not work here.
     */
    public void setSeatColor(int colorRes) {
        mCircleImageView.setBorderColor(getResources().getColor(colorRes));
    }
}
