/*
 * Hosts the team-fight PK screen as a fragment. onCreateView inflates the layout, binds the seat
 * zone, panel and video container, refreshes the seats from the fragment arguments and subscribes
 * to HousePartyModel layout events on the plugin_cydemex bus. The video container's height is set
 * directly by adjustVideoLayout once the view exists, or later by those throttled events, and each
 * update is followed by a PKLayoutChangedEvent. Battle, seat, emoticon and gift events reach this
 * class through PKComponentEventRegistrar, which is bound in onEventBind. They are forwarded to
 * the seat zone or turned into a PKResultComponent dialog.
 */
package com.yy.love.midatia.view.component;

import app.channel.event.ChatInputSwitchListener;
import app.channel.event.JoinLeaveStatusListener;
import app.channel.event.MicStateListener;
import app.channel.event.ReloadUiListener;
import app.channel.event.ShowSkillListener;

import pluginargs.ActivityGiftEffectTaskFinishEvent;
import app.event.args.AnimEmoticonOnSeatEventArgs;
import app.event.args.LorroVia;
import pluginargs.PKComponentResumeEvent;
import pluginargs.PKLayoutChangedEvent;
import app.event.args.ShowGiftToastEvent;
import app.event.args.ShowPkSkillEvent;

import app.callback.args.HidePKSkillEventArgs;

import app.game.model.GameLoadState;
import layout.HousePartyModel;

import app.gift.activity.ActivityGiftFacade;
import app.log.Log2;
import app.stats.StatsHelper;
import app.appinfo.AppInfo;
import app.gameapi.GameApi;

import eventargs.BattleGroupResultEvent;
import eventargs.DeadSeatEvent;
import eventargs.TeamFightWinningInfoEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.biz.love.pk.PKAvatar;
import com.biz.love.pk.PKModelHelper;
import com.biz.love.pk.PKResultComponent;
import com.biz.love.pk.PKResultData;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.engagement.pkpattern.PKHelper.BattleGroupResultType;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.logannotation.LogValueClazz;
import com.yy.love.midatia.view.widget.PKPanelView;
import com.yy.love.midatia.view.widget.PKSeatZoneView;
import com.yy.mobile.EventBus;
import com.cydemex.mobile.arch.games.GameStatus;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.util.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.athena.util.JsonUtil;

/**
 * 游戏主界面，作为游戏主UI容器，其中包含礼物动画层、pk结果层等
 *
 */

@LogValueClazz("团战")
public class PKComponent extends SafeComponent implements
        ReloadUiListener,
        JoinLeaveStatusListener,
        ChatInputSwitchListener,
        ShowSkillListener,MicStateListener{

    private static final String TAG = "CydeMex_PKComponent";

    // 房间座椅展示模块
    private PKSeatZoneView seatZoneView;
    private PKPanelView panelView;
    private View videoContainer;
    private EventBinder eventBinder;
    /**
     * Set by measureActionBarHeight during onCreateView; it is 0 when there is no activity or no
     * action bar.
     */
    int actionBarHeight = 0;
    /**
     * Fallback height in pixels, used when a layout event carries a height of 0.
     */
    private int defaultVideoHeight = DensityUtil.dp2px(140f);
    /**
     * Holds the HousePartyModel subscription made in subscribeLayoutEvents.
     */
    private CompositeDisposable disposables = new CompositeDisposable();



    /**
     * Picks the video container height from whether either side's uid has a video stream: 15dp if
     * at least one does, 29dp if neither does. A value of 0 or less counts as having no stream,
     * and the media API is not asked about it. The height is applied directly through
     * handleVideoLayoutUpdate rather than posted on the bus, so it does not pass through the 200
     * ms throttle.
     */
    private void adjustVideoLayout() {
        final long leftCompereUid = GameStatus.getGameId();
        final long rightCompereUid = GameStatus.getGameTime();
        Log2.info(TAG,"leftCompere: "+leftCompereUid+" rightCompere: "+rightCompereUid);

        boolean leftCompereHasVideo = false;
        if (leftCompereUid > 0) {
            leftCompereHasVideo = GameApi.INSTANCE.getMediaApi().hasVideoStream(leftCompereUid);
        }

        boolean rightCompereHasVideo = false;
        if (rightCompereUid > 0) {
            rightCompereHasVideo = GameApi.INSTANCE.getMediaApi().hasVideoStream(rightCompereUid);
        }
        Log2.info(TAG,"leftCompereHasVideo: "+leftCompereHasVideo+" rightCompereHasVideo: "+rightCompereHasVideo);

        Log2.debug(TAG,"dp2px(15f): "+DensityUtil.dp2px(15f)+"DimensionUtil.dp2px(29f): "+DensityUtil.dp2px(29f));
        int videoHeight = DensityUtil.dp2px(15f);
        // Example: if both uids are 0, neither flag is set and the height becomes dp2px(29f); if
        // only one side streams, it stays dp2px(15f).
        if(!leftCompereHasVideo && !rightCompereHasVideo){
            videoHeight = DensityUtil.dp2px(29f);
        }
        HousePartyModel event = new HousePartyModel(videoHeight);
        handleVideoLayoutUpdate(event);
    }

    /**
     * Applies event.height to the video container and then posts PKLayoutChangedEvent. It returns
     * without posting if the container or its layout params are not there yet, such as before
     * bindViews has run. A height of 0 is replaced with defaultVideoHeight (140dp), and this
     * replacement is written into the event object itself.
     */
    private void handleVideoLayoutUpdate(HousePartyModel event) {
        Log2.info(TAG,"handleOnUpdateVideoLayout");
        if (videoContainer == null || videoContainer.getLayoutParams() == null) {
            return;
        }
        Log2.info(TAG,"[pk]height:" + videoContainer.getLayoutParams().height);
        Log2.info(TAG,"[event]height:" + event.height);
        if (event.height == 0) {
            event.height = defaultVideoHeight;
        }

        // requestLayout runs only when the height actually changes; the PKLayoutChangedEvent below
        // is posted either way.
        if (videoContainer.getLayoutParams().height != event.height) {
            videoContainer.getLayoutParams().height = event.height;
            videoContainer.requestLayout();
        }

        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new PKLayoutChangedEvent());
    }
    /**
     * Resumes both child views, skipping any that bindViews did not find, then posts
     * PKComponentResumeEvent.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (seatZoneView != null) {
            seatZoneView.onResume();
        }
        if(panelView != null){
            panelView.onResume();
        }
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new PKComponentResumeEvent());
    }

    private void reserveHook() {
    }

    /**
     * throttleLast keeps only the newest HousePartyModel in each 200 ms window, so a burst of
     * height events causes one layout change. The switch to the main thread is needed because
     * handleVideoLayoutUpdate changes views. This runs once per onCreateView, and onDestroyView
     * clears it.
     */
    private void subscribeLayoutEvents() {
        disposables.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observeEvent(HousePartyModel.class)
                .subscribeOn(Schedulers.computation())
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                            handleVideoLayoutUpdate(event);
                        }
                ));
    }

    private void startLayoutAdjust() {
        adjustVideoLayout();
    }

    //团战阶段半圆排位PK结果展示
    public void showBattleGroupResult(BattleGroupResultEvent event) {
        // Needs exactly 8 avatars: the first four are the left group and the last four the right.
        // LeftGroupWin takes indices 0 to 3, and any other type, including RightGroupWin, takes 4
        // to 7. seatZoneView must already be bound by bindViews.
        BattleGroupResultType battleGroupResult = event.type;
        List<PKAvatar> pKAvatars = seatZoneView.getPKAvatars();
        if(pKAvatars == null || pKAvatars.size() != 8){
            Log2.info(TAG,"battleGroupResult pKAvatars is error");
            return;
        }
        // With 8 avatars, LeftGroupWin gives start 0 and end 4; any other type gives start 4 and
        // end 8.
        int startIndex = battleGroupResult == BattleGroupResultType.LeftGroupWin ? 0 : pKAvatars.size()/2;
        int endIndex = battleGroupResult == BattleGroupResultType.LeftGroupWin ? pKAvatars.size()/2 : pKAvatars.size();

        List<PKResultData> datas = new ArrayList<>();
        for(int i = startIndex; i < endIndex;i++){
            PKAvatar pkAvatar = pKAvatars.get(i);
            PKResultData data = new PKResultData();
            data.uid = pkAvatar.getUid();
            // The name is filled only for an occupied seat (uid not 0). An empty seat leaves the
            // name unset but still gets a result entry with portrait, flags and color.
            if(data.uid != 0){
                data.name = pkAvatar.getName();
            }

            data.portrait = pkAvatar.getAvatar();
            // isWoman is true when the avatar's visibility field is 0.
            data.isWoman = pkAvatar.visibility == 0;
            data.isMVP = pkAvatar.mvp;
            data.color = battleGroupResult == BattleGroupResultType.LeftGroupWin ? R.color.cydemex_pk_seat_left : R.color.cydemex_pk_seat_right;
            datas.add(data);
            Log2.info(TAG, "PKResultData:" + JsonUtil.toJson(data));
        }
        Log2.info(TAG,"post IYYLoveCallback_onPKResult_EventArgs");
        // Shows one result dialog with the four entries of the winning side, hosted by this
        // fragment's child fragment manager.
        PKResultComponent.newInstance(datas).showLowFrequency(getChildFragmentManager(), getActivity());
    }

    /**
     * A null view leaves every field null. panelView is cast to ConstraintLayout, so the view with
     * id cydemex_pk_panel must be one or the cast throws. PKLayoutChangedEvent is posted again 2000
     * ms later through the panel's message queue.
     */
    void bindViews(View view) {
        if (view == null) {
            return;
        }
        // 语聊房各个模块初始化
        this.seatZoneView = view.findViewById(R.id.cydemex_seat_zone_view);
        this.panelView = view.findViewById(R.id.cydemex_pk_panel);
        videoContainer=view.findViewById(R.id.pk_video_container);
        ConstraintLayout panel = (ConstraintLayout)panelView;
        panel.postDelayed(new Runnable() {  // 2秒后再发送布局变化事件
            @Override
            public void run() {
                ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new PKLayoutChangedEvent());
            }
        }, 2000);

    }

    void measureActionBarHeight() {
        if (getActivity() != null && getActivity().getActionBar() != null) {
            actionBarHeight = getActivity().getActionBar().getHeight();
        } else {
            actionBarHeight = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log2.debug(TAG, "#xyz# onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log2.info(TAG, "onDestroy");
        // The guard skips a second dispose. onDestroyView only clears the container so a recreated
        // view can reuse it.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
                                     Bundle savedInstanceState) {
        Log2.info(TAG, "#xyz# onCreateView begin");
        View llView = inflater.inflate(R.layout.cydemex_fragment_pk_main, container, false);
        Log2.info(TAG, "onCreateView end1");

        StatsHelper.reportCompletionRate("seat", "event1");
        measureActionBarHeight();
        // Must run before refreshSeatsWithBundle below, which uses the seatZoneView set here.
        bindViews(llView);
        // The key is this instance's hashCode as a string. destroyGiftPropsController in
        // onDestroyView and stopGiftPropsController in onReloadUi use the same key to reach this
        // controller.
        ActivityGiftFacade.createGiftPropsController(String.valueOf(this.hashCode()));
        // 刷新座椅
        seatZoneView.refreshSeatsWithBundle(getArguments());
        Log2.info(TAG, "#xyz# onCreateView end2");
        reserveHook();


        // Subscribes again on each view creation; the matching clear is in onDestroyView.
        subscribeLayoutEvents();
        return llView;
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The registrar is created once and reused. Its registerEvents returns early while its
        // invoke flag is already set, so a repeat bind adds no duplicate subscriptions.
        if(eventBinder == null) {
            eventBinder = new PKComponentEventRegistrar();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if(eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    public void onActivityGiftEffect(LorroVia args) {
        Log2.infoFormat(TAG, "onActivityGiftEffectEventReceiver args:%d", args.getData().getGiftId());
        seatZoneView.onActivityGiftEffect(args);
    }

    public void onActivityGiftEffectTaskFinish(ActivityGiftEffectTaskFinishEvent args) {
        Log2.info(TAG, "onActivityGiftEffectTaskFinishReceiver");
        seatZoneView.onActivityGiftEffectFinished(args);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log2.info(TAG, "onDestroyView");
        // Releases the gift props controller created in onCreateView, using the same hashCode key.
        ActivityGiftFacade.destroyGiftPropsController(String.valueOf(this.hashCode()));
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has called bindViews, so videoContainer is set when the first
        // height is computed.
        startLayoutAdjust();
    }

    @Override
    public void onJoinChannelProgressStatus() {
        Log2.info(TAG, "onReadyLeaveChannelStatus");
        // Does nothing if LoveModelManager returns no LoveEngagementModel.
        LoveEngagementModel model = LoveModelManager.getModel(LoveEngagementModel.class);
        if (model != null) {
            model.handleJoinChannelProgress();
        }
    }

    public void onAnimEmoticonOnSeat(AnimEmoticonOnSeatEventArgs args) {
        long emoticonId = args.animEmoticonId;
        String svgaUrl = args.svgaUrl;
        int seatIndex = args.seatIndex;
        Log2.infoFormat(TAG,"onAnimEmoticonOnSeat svgaUrl %s ,seatIndex  %s",svgaUrl,seatIndex);
        List<PKAvatar> pKAvatars = seatZoneView.getPKAvatars();
        // Drops the event if the index is past the end of the avatar list, the avatar is null or
        // the seat is empty (uid 0).
        if(pKAvatars == null || pKAvatars.size() <= seatIndex || pKAvatars.get(seatIndex) == null || pKAvatars.get(seatIndex).getUid() == 0){
            return;
        }

        // Emoticon 3023 also sets plugin data, and its animation still plays below.
        if (emoticonId ==  3023){ //表情3023 特殊处理
            CydeMexGamePluginModel.getInstance().setPluginData("0062");
        }
        pKAvatars.get(seatIndex).playSeatSvga(svgaUrl);
    }

    public void onAllaDorTwoAudioLayout(GameLoadState args) {
        Log2.info(TAG, "onAllaDorTwoAudioLayoutEvent: " + args.started);

    }

    public void onUnusedEvent(HidePKSkillEventArgs args) {
    }

    @Override
    public void onShowGetSkill(boolean isMine, int side, long curr_uid) {

    }

    @Override
    public void onChatInputSwitch(boolean open) {

    }

    @Override
    public void onMicStateInfoEventArgs(int _seatIndex) {
        // Forwarded only once bindViews has set seatZoneView.
        if (seatZoneView != null) {
            seatZoneView.onMicStateInfoEventArgs(_seatIndex);
        }
    }

    @Override
    public void onReadyLeaveChannelStatus() {
        Log2.info(TAG, "onReadyLeaveChannelStatus");
    }

    @Override
    public void onReloadUi(int subSid, Bundle bundle) {
        // Resets the seats, then refreshes them from the new bundle, and stops the gift props
        // controller under this fragment's key rather than destroying it.
        Log2.info(TAG, "onReloadUi");
        StatsHelper.reportCompletionRate("seat", "event1");
        seatZoneView.resetSeats();
        seatZoneView.refreshSeatsWithBundle(bundle);
        ActivityGiftFacade.stopGiftPropsController(String.valueOf(this.hashCode()));
    }

    public void onNewDeadSeatChange(DeadSeatEvent deadSeatNoChangeEvent) {
        int deadSeatNo = deadSeatNoChangeEvent.deadSeatNo;
        Log2.infoFormat(TAG, "onNewDeadSeatChange called deadSeatNo :%d", deadSeatNo);
        // A toast is posted only when my team has a revive skill for that seat and the seat holds
        // a guest. The toast text uses deadSeatNo + 1, so seat 0 shows as 1.
        if (PKModelHelper.myTeamHaveReviveSkillByPk(deadSeatNo)) {
            if(PKModelHelper.isSeatHasGuestByPk(deadSeatNo)){
                Log2.info(TAG, "post IYYLoveCallback_onShowGiftToast_EventArgs");
                CydeMexGamePluginModel.getInstance().setPluginData("0070");
                ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new ShowGiftToastEvent(getString(R.string.cydemex_pk_gift_relive,deadSeatNo+1)));
            }
        }
    }


    public void onPkStateEvent(ShowPkSkillEvent state){

    }
    /**
     * Acts only when PK punish is off. winResult 1 maps to LeftGroupWin and 2 to RightGroupWin,
     * and either is shown through showBattleGroupResult; 0 or any other value shows nothing.
     */
    public  void onMidaTiaWinningInfo(TeamFightWinningInfoEvent event){
        Log2.infoFormat(TAG, "onMidaTiaWinningInfoBro winResult is %d", event.getWinResult());
        boolean isPkPunishOpen = AppInfo.INSTANCE.isPkPunishOpen();
        Log2.infoFormat(TAG, "onMidaTiaWinningInfoBro isPkPunishOpen is %s", isPkPunishOpen);
        if (!isPkPunishOpen) {
            BattleGroupResultEvent battleGroupResultEvents;
            if (event.getWinResult() == 0) {

                return;
            } else if (event.getWinResult() == 1) {

                BattleGroupResultType battleGroupResultType = BattleGroupResultType.LeftGroupWin;

                battleGroupResultEvents = new BattleGroupResultEvent(battleGroupResultType);

            } else if (event.getWinResult() == 2) {
                BattleGroupResultType battleGroupResultType = BattleGroupResultType.RightGroupWin;

                battleGroupResultEvents = new BattleGroupResultEvent(battleGroupResultType);

            } else {
                return;
            }
            showBattleGroupResult(battleGroupResultEvents);
        }
    }
}
