/*
 * Shows one user's portrait, nickname, gender icon and an optional seconds label, and opens that
 * user's profile when tapped. setUid stores the uid and requests the base info through
 * UserInfoModelManager; the reply and matching bus events both go through setData. Attaching to
 * and detaching from the window drive the bus and notification registration, and a request still
 * outstanding at detach is dropped and marked pending so the next attach repeats it for the same
 * uid.
 */
package com.duowan.yylove.engagement.thundermission;
import com.duowan.cydemex.engagement.thundermission.ThunderQuestionModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.yylove.person.PersonInfoActivity;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.util.Image;
import com.cydemex.mobile.util.RxUtils;
import com.duowan.cydemex.util.StringUtils;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.notification.NotificationCenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MissionPortraitView extends RelativeLayout implements View.OnClickListener , EventCompat {

    @BindView(R.id.portrait)
    CircleImageView mPortraitV;
    @BindView(R.id.gender)
    ImageView mGenderV;
    @BindView(R.id.tv_name)
    TextView mNameV;
    @BindView(R.id.tv_use_second_view)
    TextView tvUseSecondView;
    /**
     * Uid whose info is shown; also used to filter bus events and as the profile to open on tap.
     */
    long mUid;
    private Disposable mUserInfoDisposable;
    /**
     * Set at detach when a request was still outstanding; onAttachedToWindow then calls setUid
     * again with mUid.
     */
    private boolean mUserInfoPending;

    public MissionPortraitView(Context context) {
        super(context);
        init(context);
    }

    public MissionPortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    void init(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.layout_portrait_gender, this);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always forced to the mission_portrait_width dimension with EXACTLY, whatever
        // the parent offers; height follows the parent's spec.
        int width = getResources().getDimensionPixelSize(R.dimen.mission_portrait_width);
        int length = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(length, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NotificationCenter.INSTANCE.addObserver(this);
        // Binding here and unbinding in onDetachedFromWindow ties bus delivery to the window
        // lifetime.
        onEventBind();
        if (mUserInfoPending) {
            setUid(mUid);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NotificationCenter.INSTANCE.removeObserver(this);
        onEventUnBind();
        // Only a request that has not yet completed marks the view pending; the consumer disposes
        // the subscription after its reply, so a finished load is not repeated on reattach.
        if (mUserInfoDisposable != null && !mUserInfoDisposable.isDisposed()) {
            mUserInfoPending = true;
            RxUtils.dispose(mUserInfoDisposable);
        }
    }

    public void setUid(final long uid) {
        mUid = uid;
        // The pending flag is cleared and any earlier subscription is handed to RxUtils.dispose
        // before the new request, so only the newest uid's request is kept.
        mUserInfoPending = false;
        RxUtils.dispose(mUserInfoDisposable);
        Consumer<List<Types.SPersonBaseInfo>> consumer = new Consumer<List<Types.SPersonBaseInfo>>() {
            @Override
            public void accept(List<Types.SPersonBaseInfo> personBaseInfos) throws Exception {
                // Only the first entry of a non-empty list is shown; a null or empty list changes
                // nothing, yet the subscription is still disposed so the reply is handled once.
                if (personBaseInfos != null && !personBaseInfos.isEmpty()) {
                    Types.SPersonBaseInfo baseInfo = personBaseInfos.get(0);
                    if (baseInfo != null) {
                        setData(baseInfo);
                    }
                }
                RxUtils.dispose(mUserInfoDisposable);
            }
        };

        mUserInfoDisposable = UserInfoModelManager.onDoPersonBaseInfoList(uid, consumer);
    }

    void setData(Types.SPersonBaseInfo baseInfo) {
        if (baseInfo == null) return;
        Image.loadPortrait(baseInfo.portrait, mPortraitV);
        mNameV.setText(baseInfo.nickname);
        int portraitRingRes = GlobalAppManager.getModel(ThunderQuestionModel.class).getPortraitRingRes();
        // A ring resource id of 0 leaves the border colour unchanged.
        if(portraitRingRes != 0){
            mPortraitV.setBorderColor(getResources().getColor(portraitRingRes));
        }

        // Any sex other than EFemale takes the male branch, which shows the male icon rotated 180
        // degrees.
        if (Types.TSex.EFemale == baseInfo.sex) {
            mGenderV.setImageResource(R.drawable.thunder_gender_female);
            mGenderV.setRotation(0);
            tvUseSecondView.setBackgroundResource(R.drawable.bg_mission_female_portrait_half_second);

        } else {
            tvUseSecondView.setBackgroundResource(R.drawable.bg_mission_male_portrait_half_second);
            mGenderV.setImageResource(R.drawable.thunder_gender_male);
            mGenderV.setRotation(180);

        }
    }


    public void setSeconds(String seconds) {
        // A null or empty string hides the label instead of showing blank text.
        if (tvUseSecondView != null && !StringUtils.isNullOrEmpty(seconds)) {
            tvUseSecondView.setVisibility(View.VISIBLE);
            tvUseSecondView.setText(seconds);
        } else if (tvUseSecondView != null) {
            tvUseSecondView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        VLActivity act;
        act = GlobalAppManager.getTopActivity();
        if (act != null) {
            // The profile opens only when a top activity exists and is in the resumed state;
            // otherwise the tap is ignored.
            if (act.getActivityState() != VLActivity.ActivityState.ActivityResumed) {
                return;
            }
        } else {
            return;
        }

        PersonInfoActivity.navigateFrom(act, mUid);
    }

    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs eventArgs) {
        // Events for other users, or with no base info, are ignored, so only this view's uid
        // refreshes the display.
        if (null == eventArgs.personBaseInfo || eventArgs.personBaseInfo.uid != mUid) {
           return;
        }

        setData(eventArgs.personBaseInfo);
    }

    /**
     * Subscribed through the event binder but takes no action.
     */
    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs eventArgs) {
    }

    public long getUid(){
        return mUid;
    }

    public boolean isShowSecondView(){
        return tvUseSecondView != null && tvUseSecondView.getVisibility() == VISIBLE ;
    }

    private EventBinder mMissionPortraitViewSniperEventBinder;

    @Override
    public void onEventBind() {
        // The binder is created once and reused across attach and detach cycles.
        if (mMissionPortraitViewSniperEventBinder == null) {
            mMissionPortraitViewSniperEventBinder = new MissionPortraitView$$EventBinder();
        }
        mMissionPortraitViewSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mMissionPortraitViewSniperEventBinder != null) {
            mMissionPortraitViewSniperEventBinder.unBindEvent();
        }
    }
}
