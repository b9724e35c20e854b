/*
 * Shows the join controls for a PK battle and the entry to its rules page. After network and login
 * checks, the join button asks EngagementModel to join; the joined button asks it to leave. The
 * JoinGameCallback methods then switch between three button states: disabled not-started, enabled
 * join, and joined or waiting. A channel-start bus event, received through
 * PKControlView$$EventBinder while the view is attached, puts the buttons back to not-started.
 * Observer registration and the event binding follow attach and detach.
 */
package com.duowan.cydemex.engagement.pkpattern;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.event.JoinChannelStartCallback_OnJoinChannelStart;
import com.duowan.cydemex.engagement.model.GreenNewModel;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.gift.PackagePropsManager;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.androidlib.util.notification.NotificationCenter;

public class PKControlView extends FrameLayout implements EngagementCallbacks.JoinGameCallback {
    private static final String TAG = "BattleControlView";

    View mRootView;
    View guestControlView;

    public Button mJoinBtn;//待准备中
    Button mJoinedBtn;//已准备
    View rulesView;
    /**
     * Preference key set to true once the user opens the rules page; while it is false, findView
     * forces the rules icon visible.
     */
    public static final String PK_RUELS = "pk_rules";

    Context mContext;
    private PersonModel mPersonModel;
    EngagementModel mEngagementModel;

    /**
     * Read once in the constructor and left null if no base info existed then; showJoinBtn treats
     * null like any non-male value.
     */
    private Types.TSex mSex;
    /**
     * Created lazily on the first attach and reused across later detach and attach cycles.
     */
    private EventBinder mPKControlViewSniperEventBinder;

    /**
     * Removes the observer that the constructor added; onAttachedToWindow adds it again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NotificationCenter.INSTANCE.removeObserver(this);
        // Still null if the view was never attached.
        if (mPKControlViewSniperEventBinder != null) {
            mPKControlViewSniperEventBinder.unBindEvent();
        }
    }

    public PKControlView(@NonNull Context context) {
        this(context, null);
    }

    public PKControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKControlView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns this view itself, so mRootView is the
        // FrameLayout holding the layout.
        mRootView = LayoutInflater.from(context).inflate(R.layout.battle_enter, this, true);
        NotificationCenter.INSTANCE.addObserver(this);
        mContext = context;
        mPersonModel = GlobalAppManager.getModel(PersonModel.class);
        mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);
        // findView must run before showJoinNoStartBtn, because that method works on the buttons
        // findView looks up.
        findView(mRootView);
        showJoinNoStartBtn();
        // mSex is read after the initial button state is set, which is fine because the
        // not-started state does not depend on sex.
        if (mPersonModel.getMyPersonBaseInfo() != null) {
            mSex = mPersonModel.getMyPersonBaseInfo().sex;
        }
    }

    private void findView(View v) {
        guestControlView = v.findViewById(R.id.engagement_main_action);
        mJoinBtn = (Button) v.findViewById(R.id.engagement_main_join);
        mJoinedBtn = (Button) v.findViewById(R.id.engagement_main_joined);

        rulesView = v.findViewById(R.id.iv_battle_rule);
        rulesView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking the rules as seen only affects the next findView; the icon is not hidden
                // here.
                CommonModel.getUserPreference().edit().putBoolean(PK_RUELS, true).apply();
                String url = PKHelper.BATTLE_RULE;
                WebFactory.navigateFrom(mContext, url, "团战规则");
            }
        });

        // When the key is already true, the icon keeps whatever visibility the layout gives it.
        if (!CommonModel.getUserPreference().getBoolean(PK_RUELS, false)) {
            rulesView.setVisibility(VISIBLE);
        }

        mJoinBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: no network shows a toast; a logged-out user goes to the
                // login screen; only a logged-in user on a network sends the join request.
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    if (!LoginApi.INSTANCE.isUserLogin()) {
                        LoginNewActivity.navigateForm(mContext);
                    } else {
                        MLog.error(TAG, "click " + mContext.getString(R.string.engagement_join));
                        // The GreenNewModel event is posted before the join request is sent.
                        GlobalAppManager.getModel(GreenNewModel.class).postEvent("skipToStep4");
                        mEngagementModel.sendUserJoinActivity();
                    }
                } else {
                    ToastUtil.showNetworkError(getContext());
                }
            }
        });

        mJoinedBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    // After asking to leave, the current love uid is reset to 0.
                    mEngagementModel.sendUserLeaveActivity();
                    mEngagementModel.setMyCurrentLoveUid(0);
                } else {
                    ToastUtil.showNetworkError(getContext());
                }
            }
        });
    }

    /**
     * Enabled join state; the background is male for EMale and female for every other value,
     * including an unknown sex.
     */
    public void showJoinBtn() {
        if (mSex == Types.TSex.EMale) {
            mJoinBtn.setBackgroundResource(R.drawable.engagement_join_btn_man_normal);
        } else {
            mJoinBtn.setBackgroundResource(R.drawable.engagement_join_btn_woman_normal);
        }
        mJoinBtn.setText("我要上场");
        mJoinedBtn.setVisibility(GONE);
        mJoinBtn.setVisibility(VISIBLE);
        mJoinBtn.setEnabled(true);
    }

    public boolean userInSeat() {
        return false;
    }

    /**
     * haveTeam picks the waiting background over the plain joined one, and team info is queried
     * each time this state is shown.
     */
    public void showJoinCancelBtn(boolean haveTeam) {
        mJoinedBtn.setBackgroundResource(haveTeam ? R.drawable.engagement_wait_btn : R.drawable.pk_joined_btn);
        mJoinedBtn.setVisibility(VISIBLE);
        mJoinBtn.setVisibility(GONE);
        mEngagementModel.queryBattleGroupTeamInfo();
    }

    public void showJoinNoStartBtn() {
        // userInSeat returns false as shown, so the not-started state is always applied.
        if (userInSeat()) {
            return;
        }
        mJoinBtn.setBackgroundResource(R.drawable.pk_not_start_btn);
        mJoinBtn.setVisibility(VISIBLE);
        mJoinedBtn.setVisibility(GONE);
        // Disabled with empty text, so the button only shows the not-started background and cannot
        // send a join.
        mJoinBtn.setEnabled(false);
        mJoinBtn.setText("");
    }

    @Override
    public void onJoinSuccess(long positionInList) {
        MLog.info("onJoinSuccess", "positionInList:" + positionInList);
        // Any position of zero or more counts as having a team: 0 selects the waiting background,
        // while -1 selects the joined one.
        showJoinCancelBtn(positionInList > -1);
        PackagePropsManager.getInstance().checkInPKActivity(getContext());
    }

    @Override
    public void onCancelJoinSuccess() {
        // Cancelling and a failed join both return to the enabled join state.
        showJoinBtn();
    }

    @Override
    public void onJoinFailed() {
        showJoinBtn();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NotificationCenter.INSTANCE.addObserver(this);
        if (mPKControlViewSniperEventBinder == null) {
            mPKControlViewSniperEventBinder = new PKControlView$$EventBinder();
        }
        // bindEvent runs on every attach; detach calls unBindEvent on the same binder.
        mPKControlViewSniperEventBinder.bindEvent(this);
    }

    @BusEvent
    public void onJoinChannelStart(JoinChannelStartCallback_OnJoinChannelStart event) {
        // A new channel start resets the controls to the disabled not-started state.
        showJoinNoStartBtn();
    }
}
