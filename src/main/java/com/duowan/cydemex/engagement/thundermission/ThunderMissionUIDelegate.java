/*
 * Drives the visible side of the thunder mission in the engagement activity: four group protect
 * buttons, the protect animation over the eight guest avatars, the question dialog and a countdown
 * overlay. register creates the delegate and a ThunderMissionModel that calls back into it, then
 * init binds views, wires listeners and observers and subscribes to bus events. unregister tears
 * this down and nulls the activity, root view, model and containers. The model drives the UI
 * through the ThunderMissionUIDelegateCallback methods, and the buttons report back through the
 * protect-button callbacks. Four bus events arrive through the event binder. onResume schedules
 * the model's first question attempt 1.5 s later.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.yylove.engagement.thundermission.ProtectButtonView;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.thundermission.dialog.ThunderMissionCountdownDialog;
import com.duowan.cydemex.engagement.thundermission.dialog.ThunderMissionDialogLogic;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_cancelThunderMissionCountdown_EventArgs;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_onThunderMateAnswerShow_EventArgs;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_startThunderMissionCountdown_EventArgs;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_thunderViewUpdate_EventArgs;
import com.duowan.cydemex.engagement.view.GuestAvatar;
import com.duowan.cydemex.engagement.view.ImeAwareRelativeLayout;
import com.duowan.cydemex.svgaplay.SvgaPlayerNewUtil;
import com.duowan.cydemex.util.FP;
import nativemap.java.NativeMapModel;
import nativemap.java.Types;
import com.ixrozo.model.GameLogic;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 闪电成败UI 部分代理类
 */
public class ThunderMissionUIDelegate
    implements ThunderMissionCallback.ThunderMissionUIDelegateCallback, ThunderMissionCallback.ThunderProtectButtonCallback, EventCompat {

    private static final String TAG = "ThunderMissionUIDelegate";

    private EngagementMainActivity mEngagementMainActivity;
    private ThunderMissionModel mModel;
    /**
     * Owns the question and loading dialogs; set in init and used by most callback methods without
     * a null check, so those callbacks assume init has run.
     */
    private ThunderMissionDialogLogic mDialogLogic;
    private ImeAwareRelativeLayout imeContainer;
    private ViewGroup mMissionContainer;
    /**
     * Overlay created in init on the window's decor view; shown and hidden by the countdown bus
     * events and by clear.
     */
    private ThunderMissionCountdownDialog mCountdownDialog;

    /**
     * View that ButterKnife binds from in init.
     */
    private View mRootView;
    /**
     * Bound in this order, so index i holds the button of group i + 1; showProtectButton and
     * showProtectAnimation index it with groupId - 1.
     */
    @BindViews({R.id.view_protect_one, R.id.view_protect_two, R.id.view_protect_three, R.id.view_protect_four})
    ProtectButtonView[] mProtectArr;
    /**
     * Indexed by a guest's seat position, 0 to 7, in showProtectAnimation.
     */
    @BindViews({
        R.id.engagement_main_guest1, R.id.engagement_main_guest2, R.id.engagement_main_guest3,
        R.id.engagement_main_guest4, R.id.engagement_main_guest5, R.id.engagement_main_guest6,
        R.id.engagement_main_guest7, R.id.engagement_main_guest8
    })
    GuestAvatar[] mGuestAvatarArr;
    private ProtectButtonView mCurrentProtect;       // 当前保护的按钮
    /**
     * Created lazily on the first showPickQuestionSvga call and attached to the activity's content
     * view.
     */
    private SvgaPlayerNewUtil mSvgaUtil;

    private EventBinder mThunderMissionUIDelegateSniperEventBinder;
    /**
     * Filled by showProtectAnimation and emptied by the delayed runnable that ends the animation.
     */
    private List<GuestAvatar> animGuest = new ArrayList<>();    // 正在播放保护动画的嘉宾列表
    /**
     * Set true in init and cleared by the first non-pick showPickQuestionSvga call, so that path
     * plays its animation once per init.
     */
    private boolean showSvgaForFirstTime = false;

    /**
     * Posted by onResume and removed in unregister; the null check covers a run after unregister
     * has cleared mModel.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mModel != null) {
                mModel.tryToShowQuestionFirstTime();
            }
        }
    };

    /**
     * register fills every field; a delegate built with this constructor has no activity, so init
     * returns at once.
     */
    public ThunderMissionUIDelegate() {

    }

    /**
     * Returns null if the activity is null or the model fails to register. In the second case the
     * fields are already set, but init does not run.
     */
    public static ThunderMissionUIDelegate register(EngagementMainActivity mainActivity, View rootView) {
        if (mainActivity == null) {
            MLog.error(TAG, "[register], fail with null activity");
            return null;
        }

        ThunderMissionUIDelegate delegate = new ThunderMissionUIDelegate();
        delegate.mEngagementMainActivity = mainActivity;
        delegate.mRootView = rootView;
        delegate.mModel = ThunderMissionModel.register(delegate);
        delegate.imeContainer = mainActivity.imeAwareRelativeLayout;
        delegate.mMissionContainer = mainActivity.mMissionContainer;
        if (delegate.mModel == null) {
            MLog.error(TAG, "[register], fail register model");
            return null;
        }
        delegate.init();
        return delegate;
    }

    /**
     * Returns early without an activity. The binding step must come first, because it fills
     * mProtectArr and mGuestAvatarArr that the loop below reads.
     */
    void init() {
        if (mEngagementMainActivity == null) {
            return;
        }

        ButterKnife.bind(this, mRootView);
        imeContainer.addImeListener(mModel);
        // Every button starts hidden and reports its timer events back to this delegate.
        for (ProtectButtonView button : mProtectArr) {
            if (button != null) {
                button.setVisibility(View.GONE);
                button.addTimerCallback(this);
            }
        }
        mDialogLogic = ThunderMissionDialogLogic.registerDialog();
        showSvgaForFirstTime = true;
        NotificationCenter.INSTANCE.addObserver(mModel);
        NotificationCenter.INSTANCE.addObserver(this);
        // Binding comes after mDialogLogic is set, so bus handlers that reach the dialog logic
        // find it ready.
        onEventBind();
        // The countdown overlay needs a FrameLayout host, so the decor view is cast to one.
        mCountdownDialog = new ThunderMissionCountdownDialog((FrameLayout) mEngagementMainActivity.getWindow().getDecorView());
    }

    /**
     * postDelayed does not merge posts, so each onResume adds another run of mRunnable after 1500
     * ms.
     */
    public void onResume() {
        GlobalAppManager.mHandler.postDelayed(mRunnable, 1500);
        ThunderMissionCountdownDialog.checkStartCountdown();
    }

    /**
     * Dialogs are dismissed and listeners and observers are removed while mModel is still set. The
     * pending runnable is removed, and the references are nulled only at the end. The step-view
     * flag is reset only when the user is no longer in a channel.
     */
    public void unregister() {
        mCountdownDialog.dismiss();
        mDialogLogic.dismissDialog();
        mDialogLogic.clear();
        imeContainer.removeListener(mModel);
        NotificationCenter.INSTANCE.removeObserver(mModel);
        NotificationCenter.INSTANCE.removeObserver(this);
        mModel.onDestory();
        GlobalAppManager.mHandler.removeCallbacks(mRunnable);
        if (!GameLogic.INSTANCE.isInChannel()) {
            GlobalAppManager.getModel(ThunderQuestionModel.class).updateThunderStepView = false;
        }
        mEngagementMainActivity = null;
        mRootView = null;
        mModel = null;
        imeContainer = null;
        mMissionContainer = null;
        onEventUnBind();
    }

    /**
     * Acts only on a button whose timer is running. Its id maps to a group number; for example,
     * tapping view_protect_three sends a protect request for group 3. Every running timer is then
     * stopped, all four buttons are hidden and the model is told to delay the question.
     */
    @OnClick({R.id.view_protect_one, R.id.view_protect_two, R.id.view_protect_three, R.id.view_protect_four})
    void onProtectButtonClick(ProtectButtonView view) {
        if (view.getStatus() != ProtectButtonView.OPTStatus.TIMING) {
            return;
        }
        int groupId = -1;
        switch (view.getId()) {
            case R.id.view_protect_one:
                groupId = 1;
                break;
            case R.id.view_protect_two:
                groupId = 2;
                break;
            case R.id.view_protect_three:
                groupId = 3;
                break;
            case R.id.view_protect_four:
                groupId = 4;
                break;
        }
        // An id outside the four protect buttons leaves groupId at -1, and nothing is sent.
        if (groupId == -1) {
            return;
        }
        mCurrentProtect = view;
        NativeMapModel.sendThunderProtectReq(groupId, null);
        for (ProtectButtonView button : mProtectArr) {
            if (button != null) {
                if (button.getStatus() == ProtectButtonView.OPTStatus.TIMING) {
                    button.stopTimer();
                }
                button.setVisibility(View.GONE);
            }
        }
        mModel.delayShowQuestion();
    }

    /**
     * Collects the group numbers of the seats in the current key info. A group listed in groupMap
     * starts its timer. Any other group is hidden if it has no seated guest, and otherwise is
     * marked as already protected. Groups absent from the key info are left untouched. Group
     * numbers must be 1 to 4 to index mProtectArr.
     */
    @Override
    public void showProtectButton(Set<Long> groupMap) {
        Set<Long> allGroup = new HashSet<>();
        EngagementModel engagementModel = GlobalAppManager.getModel(EngagementModel.class);
        Types.SActivityKeyInfo thunderKeyInfo = engagementModel.getKeyInfo();
        if (thunderKeyInfo != null) {
            for (Types.SGuestSeatInfo guestSeatInfo : thunderKeyInfo.guestSeatInfo) {
                if (guestSeatInfo == null) {
                    continue;
                }
                allGroup.add(guestSeatInfo.groupNo);
            }
        }
        for (long groupId : allGroup) {
            if (groupMap.contains(groupId)) {
                mProtectArr[(int) groupId - 1].setStatus(ProtectButtonView.OPTStatus.TIMING);
            } else {
                int intGroupId = (int) groupId;
                List<Types.SGuestSeatInfo> guestList = ThunderMissionModel.findGuestByGroup(intGroupId);
                // isAllEmpty takes the value of uid == 0 for each guest and stops at the first
                // nonzero uid. For uids [0, 5] the first guest gives true and the second gives
                // false, then the loop breaks, so the button shows HAS_PROTECTED. The result stays
                // true only if every uid is 0.
                boolean isAllEmpty = FP.empty(guestList);
                if (!isAllEmpty) {
                    for (Types.SGuestSeatInfo guestSeatInfo : guestList) {
                        isAllEmpty = guestSeatInfo.uid == 0;
                        if (!isAllEmpty) {
                            break;
                        }
                    }
                }
                if (isAllEmpty) {
                    mProtectArr[(int) groupId - 1].setVisibility(View.GONE);
                } else {
                    mProtectArr[intGroupId - 1].setStatus(ProtectButtonView.OPTStatus.HAS_PROTECTED);
                }
            }
        }
    }

    @Override
    public void showProtectResult(Types.TResponseCode code) {
        // nothing to show now
    }

    @Override
    public void showQuestionDialog() {
        mDialogLogic.showDialog(mMissionContainer);
    }

    @Override
    public void showLoadingDialog() {
        mDialogLogic.showLoadingDialog(mEngagementMainActivity);
    }

    @Override
    public void tryShowQuestionFirstTime() {
        mDialogLogic.tryToShowFirstTime(mMissionContainer);
    }

    @Override
    public void forceShowQuestionDialog() {
        mDialogLogic.showDialog(mMissionContainer);
    }

    @Override
    public void hideQuestionDialog() {
        mDialogLogic.hideDialog();
    }

    @Override
    public void hideQuestionWithoutCallback() {
        mDialogLogic.hideWithoutCallback();
    }

    @Override
    public boolean isQuestionShowing() {
        return mDialogLogic.isShowing();
    }

    /**
     * Does nothing after unregister has cleared the activity. A pick queues both animations in
     * turn. A non-pick plays only the second animation, and only the first time after init.
     */
    @Override
    public void showPickQuestionSvga(boolean isPick) {
        if (mEngagementMainActivity == null) {
            return;
        }
        if (mSvgaUtil == null) {
            View rootView = mEngagementMainActivity.findViewById(android.R.id.content);
            mSvgaUtil = new SvgaPlayerNewUtil((ViewGroup) rootView, mEngagementMainActivity);
        }
        if (isPick) {
            mSvgaUtil.addSvga(R.raw.xipai, 1);
            mSvgaUtil.addSvga(R.raw.fanpai, 1);
        } else {
            if (showSvgaForFirstTime) {
                mSvgaUtil.addSvga(R.raw.fanpai, 1);
                showSvgaForFirstTime = false;
            }
        }
    }

    /**
     * Cancels both animations; a no-op if no animation was ever requested.
     */
    @Override
    public void stopPickQuestionSvga() {
        if (mSvgaUtil == null) {
            return;
        }
        mSvgaUtil.cancelSvga(R.raw.xipai);
        mSvgaUtil.cancelSvga(R.raw.fanpai);
    }

    /**
     * Changes the button status only; visibility is left to ProtectButtonView.
     */
    @Override
    public void hideProtectBtn() {
        for (ProtectButtonView button : mProtectArr) {
            if (button != null) {
                button.setStatus(ProtectButtonView.OPTStatus.HIDE);
            }
        }
    }

    @Override
    public void updateTimer() {
        mDialogLogic.correctTimer();
    }

    /**
     * For each guest of the group with a seat inside the avatar array, the method shows and starts
     * the avatar's frame animation and records the avatar. It also delays the question and hides
     * the board. One delayed task then stops and hides every recorded animation and starts the
     * group button's safe animation.
     */
    @Override
    public void showProtectAnimation(final int groupId) {
        List<Types.SGuestSeatInfo> infoList = ThunderMissionModel.findGuestByGroup(groupId);
        if (!FP.empty(infoList)) {
            int timeForProtectEnd = 0;
            for (Types.SGuestSeatInfo info : infoList) {
                if (info == null || info.position >= mGuestAvatarArr.length) {
                    continue;
                }
                ImageView thunderAnim = (ImageView) mGuestAvatarArr[(int) info.position].findViewById(R.id.iv_thunder_anim);
                thunderAnim.setVisibility(View.VISIBLE);
                thunderAnim.setImageResource(R.drawable.thunder_protect_value_up_anim);
                AnimationDrawable animation = (AnimationDrawable) thunderAnim.getDrawable();
                if (animation != null) {
                    animation.start();
                    animGuest.add(mGuestAvatarArr[(int) info.position]);
                    if (timeForProtectEnd == 0) {
                        // The duration is taken from the first guest that animates, using frame
                        // 0's duration for every frame; for example, 10 frames at 80 ms give 800
                        // ms.
                        timeForProtectEnd = animation.getNumberOfFrames() * animation.getDuration(0);
                    }
                    // 保护动画播放中，推迟显示题目并隐藏题板
                    mModel.delayShowQuestion();
                    mDialogLogic.hideWithoutCallback();
                }
            }
            // The delayed task runs on the first animated avatar's view. Because animGuest is a
            // field, that task also stops avatars added by an overlapping call, then clears the
            // list.
            if (!FP.empty(animGuest)) {
                animGuest.get(0).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!FP.empty(animGuest)) {
                            for (GuestAvatar guestAvatar : animGuest) {
                                if (guestAvatar == null) {
                                    continue;
                                }
                                ImageView animation = (ImageView) guestAvatar.findViewById(R.id.iv_thunder_anim);
                                AnimationDrawable thunderAnimation = (AnimationDrawable) animation.getDrawable();
                                if (thunderAnimation != null && thunderAnimation.isRunning()) {
                                    thunderAnimation.stop();
                                }
                                animation.setVisibility(View.GONE);
                            }
                        }
                        animGuest.clear();
                        // groupId 1 to 4 maps to index 0 to 3; a larger groupId skips the button
                        // animation.
                        if (groupId - 1 < mProtectArr.length) {
                            mProtectArr[groupId - 1].startProtectedSafeAnimation();
                        }
                    }
                }, timeForProtectEnd);
            }
        }
    }

    /**
     * Called when a button's safe animation finishes; it lifts the question delay set during the
     * protect flow.
     */
    @Override
    public void onProtectAnimationEnd() {
        mModel.cancelShowQuestionDelay();
    }

    /**
     * Triggered by a button's timer ending; it hides every protect button that is still shown.
     */
    @Override
    public void onTimerEnd() {
        if (mProtectArr == null) {
            return;
        }
        for (ProtectButtonView button : mProtectArr) {
            if (button != null && button.getVisibility() != View.GONE) {
                button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets the mission UI: it stops timers, hides buttons, empties the question cache and hides
     * the dialog and the countdown. It then detaches the model from notifications, and
     * resumeCallBack re-attaches it.
     */
    public void clear() {
        if (!FP.empty(mProtectArr)) {
            for (ProtectButtonView button : mProtectArr) {
                if (button != null) {
                    if (button.getStatus() == ProtectButtonView.OPTStatus.TIMING) {
                        button.stopTimer();
                    }
                    button.setVisibility(View.GONE);
                }
            }
        }
        GlobalAppManager.getModel(ThunderQuestionModel.class).clearAllCache();
        GlobalAppManager.getModel(ThunderQuestionModel.class).updateThunderStepView = false;
        mDialogLogic.hideDialog();
        // The bus handler is called directly with a fresh event object, so the countdown hides
        // without a bus round trip.
        cancelThunderMissionCountdown(new ThunderMissionCallback_cancelThunderMissionCountdown_EventArgs());
        NotificationCenter.INSTANCE.removeObserver(mModel);
    }

    @BusEvent
    public void thunderMateAnswerShow(ThunderMissionCallback_onThunderMateAnswerShow_EventArgs event) {
        if (mDialogLogic != null) {
            mDialogLogic.setResultTip(event.questionId);
        }
    }

    public void resumeCallBack() {
        NotificationCenter.INSTANCE.addObserver(mModel);
    }

    @BusEvent
    public void thunderViewUpdate(ThunderMissionCallback_thunderViewUpdate_EventArgs event) {
        if (mDialogLogic != null) {
            mDialogLogic.updateQuesResultView();
        }
    }

    /**
     * Reports the tap, then stops if the key info check fails. Otherwise it opens the loading
     * dialog while questions are still loading and the question dialog once they have loaded.
     */
    @Override
    public void onStepViewClick() {
        StatisticsLogic.getInstance().reportEvent("ThunderAct_QuesPanelEntrance");
        if (!ThunderMissionModel.checkThunderKeyInfo()) {
            MLog.error(TAG, "[onStepViewClick], checkThunderKeyInfo fail");
            return;
        }
        if (mModel.isQuestionLoading()) {
            showLoadingDialog();
        } else {
            showQuestionDialog();
        }
    }

    @Override
    public void onThunderResult() {
        mDialogLogic.updateFinishStatus();
    }

    @BusEvent
    public void startThunderMissionCountdown(ThunderMissionCallback_startThunderMissionCountdown_EventArgs event) {
        if (mCountdownDialog != null) {
            mCountdownDialog.show();
        }
    }

    @BusEvent
    public void cancelThunderMissionCountdown(ThunderMissionCallback_cancelThunderMissionCountdown_EventArgs event) {
        if (mCountdownDialog != null) {
            mCountdownDialog.hide();
        }
    }

    /**
     * The binder is created once and reused. Its own compare-and-set makes a second bind without
     * an unbind register nothing new.
     */
    @Override
    public void onEventBind() {
        if (mThunderMissionUIDelegateSniperEventBinder == null) {
            mThunderMissionUIDelegateSniperEventBinder = new ThunderMissionUIDelegate$$EventBinder();
        }
        mThunderMissionUIDelegateSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mThunderMissionUIDelegateSniperEventBinder != null) {
            mThunderMissionUIDelegateSniperEventBinder.unBindEvent();
        }
    }

}
