/*
 * Fragment component for the compere mic page: it inflates a two-seat layout and builds a
 * MicCardController to render the seats. Tapping a seat opens that user's info card. Setup runs in
 * lifecycle order: onCreateView finds the views, creates the gift SVGA delegate and registers the
 * right-compere listener, and onViewCreated builds the controller and adds the play-status
 * listener. onDestroyView releases the controller and undoes the listener registrations. The game
 * type, from the arguments Bundle or GameCenterModel, decides whether the second video container
 * is shown. Plugin-bus events, bound through CompereMicPageEventProxy in onEventBind, update seat
 * volume, reset the card mode or stop the gift animation.
 */
package com.cydemex.mobile.media.video;

import app.appinfo.AppInfo;
import app.channel.event.ChannelEvent;
import app.channel.event.ReloadUiListener;
import app.channel.event.SwipeListener;
import app.gameapi.GameApi;
import app.gift.compere.CompereServiceDelegate;
import events.InfoHolderArgs;
import app.live.PluginLiveServiceProxy;
import app.live.GameVideoPlayStatusListener;
import app.live.VideoPlayTarget;
import app.log.LogFacade;
import app.love.game.ChannelEventListener;
import app.love.game.MicCardFactory;
import app.love.game.MicCardMode;
import micevent.MicPageResumedEvent;
import app.event.args.ShowVoiceEvent;
import app.plugin.event.PluginEventPoster;
import app.proto.KeyInfo3;
import app.ui.ToastHelper;
import app.ui.UserCardHelper;
import video.config.VideoModeConfig;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.biz.love.miccard.MicCardController;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.SubSidPair;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.playmodel.gamecenter.RightCompereListener;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.cydemex.gameapi.media.VideoPlayStatus;
import com.cydemex.gameapi.service.ActivityGiftService;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.mobile.arch.games.GameStatus;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.cydemex.mobile.gamewidget.CornerLinearLayout;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.util.DensityUtil;

import tv.athena.util.NetworkUtils;

public class CydeMexCompereMicPageComponent extends SafeComponent
    implements GameVideoPlayStatusListener, RightCompereListener, ReloadUiListener,
    ChannelEventListener, SwipeListener {

  private FrameLayout videoLayout;
  private View rootView;
  /**
   * The hashCode suffix lets log lines from separate instances of this component be told apart.
   */
  private final String logTag =
      "CydeMexCompereMicPageComponent@" + CydeMexCompereMicPageComponent.this.hashCode();
  protected MicCardController talkView;
  /**
   * Opens the left compere's card only if the controller, its current mode and a left compere all
   * exist; otherwise the tap does nothing.
   */
  private View.OnClickListener leftClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (talkView != null) {
        MicCardMode sollaTor = talkView.getSollaTor();
        if (sollaTor != null) {
          if (sollaTor.hasLeftCompere()) {
            onVideoViewClick(getChildFragmentManager(), sollaTor.getLeftCompereUid(), true);
          }
        }
      }
    }
  };
  /**
   * Mirror of the left listener for the right seat. It passes isLeft false, which selects the
   * match-channel role and can enable gift sending in game type 7.
   */
  private View.OnClickListener rightClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (talkView != null) {
        MicCardMode sollaTor = talkView.getSollaTor();
        if (sollaTor != null) {
          if (sollaTor.hasRightCompere()) {
            onVideoViewClick(getChildFragmentManager(), sollaTor.getRightCompereUid(), false);
          }
        }
      }
    }
  };
  private EventBinder eventBinder;
  private ActivityGiftService activityGiftDelegate;
  private CornerLinearLayout pageContainer;
  private View topView;
  private View videoContainer2;

  /**
   * With a Bundle, the stored gameType (-1 when absent) and the Bundle itself go to the factory;
   * without one, the factory's no-argument mode is used. onViewCreated passes getArguments() here,
   * not the saved state.
   */
  private void initVideoView(View view, Bundle savedInstanceState) {
    talkView = new MicCardController(view, this, createTipsProvider());
    MicCardMode mode;
    if (savedInstanceState != null) {
      int gameType = savedInstanceState.getInt("gameType", -1);
      LogFacade.warn(logTag, "initVideoView bundle gameType:" + gameType);
      if (talkView != null) {
        mode = MicCardFactory.createMicCardMode(gameType, savedInstanceState);
        talkView.setMicCardMode(mode);
      }
    } else {
      mode = MicCardFactory.createMicCardMode();
      talkView.setMicCardMode(mode);
    }
    talkView.setLeftClickListener(leftClickListener);
    talkView.setRightClickListener(rightClickListener);

    // topView and videoContainer2 share the seat listeners. Both must already be found by
    // onCreateView, or these calls throw.
    topView.setOnClickListener(leftClickListener);
    videoContainer2.setOnClickListener(rightClickListener);
  }

  /**
   * True only for the right seat in game type 7. For example, isLeft=false with type 7 gives true;
   * the left seat, another type, or a null controller or mode gives false.
   */
  private boolean isGiftCompereMode(boolean isLeft) {
    boolean isGiftCompereMode = false;
    if (talkView != null) {
      MicCardMode sollaTor = talkView.getSollaTor();
      boolean isGiftCompere = (sollaTor != null && 7 == sollaTor.getGameType());
      isGiftCompereMode = !isLeft && isGiftCompere;
    }
    return isGiftCompereMode;
  }

  @Override
  public void hasVideoStreamNotify() {
    if (talkView == null) {
      return;
    }
    talkView.hasVideoStreamNotify();
  }

  @Override
  public void onNoVideoStreamNotify() {
    if (talkView == null) {
      return;
    }
    talkView.onNoVideoStreamNotify();
  }

  /**
   * Returns true when a network is available but it is not Wi-Fi; with no network at all it
   * returns false and no toast appears.
   */
  private boolean isOnMobileNetwork() {
    Context context = GameApi.instance.getContext();
    return NetworkUtils.networkChecker.isNetworkAvailable(context) && !NetworkUtils.isWifi(context);
  }

  private void onVideoPlaying(VideoPlayTarget playInfo) {
    LogFacade.info(logTag, "onVideoPlaying called with: playInfo = ["
        + playInfo
        + "]");
  }

  private void onVideoStop(VideoPlayTarget playInfo) {
    LogFacade.info(logTag, "onVideoStop called with: playInfo = ["
        + playInfo
        + "]");
  }

  private void stopGiftSvga() {
    if (activityGiftDelegate != null) {
      activityGiftDelegate.stopActivityGiftSvgaPlaying();
    }
  }

  private void showNonWifiTips() {
    if (isComponentActive()) {
      ToastHelper.showToastFor("您正在使用非WIFI网络观看直播", android.widget.Toast.LENGTH_LONG);
    }
  }

  /**
   * Type 7 shows the second container, and type 2 leaves it to VideoModeConfig. Any other type,
   * including the -1 default, hides it. Calls made before videoLayout has layout params are
   * ignored.
   */
  private void updateVideoLayout(int gameType) {
    if (videoLayout == null || videoLayout.getLayoutParams() == null) {
      return;
    }
    LogFacade.info(logTag, "updateVideoLayout call");
    if (7 == gameType) {
      videoContainer2.setVisibility(View.VISIBLE);
    } else if (2 == gameType) {
      VideoModeConfig.configVideoMode(videoContainer2);
    } else {
      videoContainer2.setVisibility(View.GONE);
    }
  }

  /**
   * Does nothing unless AppInfo.isYymandApp() is true. Otherwise it stops the gift animation and
   * resets the controller to the factory's default mode.
   */
  public void onGrabLoveTypeChanged(SubSidPair subSidPair) {
    LogFacade.info(logTag, "onGrabLoveTypeChangeNotify called");
    if (!AppInfo.INSTANCE.isYymandApp()) {
      return;
    }
    stopGiftSvga();
    if (talkView != null) {
      MicCardMode micCardMode = MicCardFactory.createMicCardMode();
      talkView.setMicCardMode(micCardMode);
    }
  }

  public void onKeyInfoUpdated(InfoHolderArgs infoHolderArgs) {
    LogFacade.info(logTag,
        "->onKeyInfoUpdated uid=" + CydeMexGamePluginModel.getInstance().getEngagementId());
    KeyInfo3 keyInfo = CydeMexGamePluginModel.getInstance().getKeyInfo();
    // The gift animation stops when key info is missing or activityStatus is not 1; status 0 or 2
    // stops it, while status 1 leaves it playing.
    if (keyInfo == null || keyInfo.activityStatus != 1) {
      LogFacade.info(logTag, "keyInfo is null or activity is not started");
      stopGiftSvga();
    }
  }

  public void onCompereSeatUpdate(ShowVoiceEvent compereSeatNotify) {
    // Updates with uid 0 or below, or arriving after the controller is released, are ignored.
    if (compereSeatNotify.uid > 0 && talkView != null) {
      talkView.updateCompereSeat(compereSeatNotify.uid, compereSeatNotify.vol);
    }
  }

  /**
   * The left seat maps to COMPARE and the right seat to MATCH_CHANNEL_COMPARE. The send-gift
   * option stays hidden unless isGiftCompereMode is true. A uid of 0 is logged and rejected.
   */
  protected void onVideoViewClick(FragmentManager fragmentManager, long uid, boolean isLeft) {
    if (fragmentManager == null) {
      return;
    }
    if (uid == 0) {
      LogFacade.errorMessage(logTag, "onVideoViewClick called uid == 0");
      return;
    }
    SeatRole seatRole = isLeft ? SeatRole.COMPARE : SeatRole.MATCH_CHANNEL_COMPARE;
    LogFacade.info(logTag, "onVideoViewClick called compereUid = "
        + uid
        + ", role:"
        + seatRole);
    LogFacade.info(logTag, "send gift to compere uid:" + GameStatus.getGameId());
    boolean hideSendGift = !isGiftCompereMode(isLeft);
    UserCardHelper.showUserInfoCardWithOptions(uid, getActivity(), hideSendGift, isLeft, seatRole);
  }

  @Override
  public void changeRightCompere(long compereId, long gameId, long subGameId, long seatTime) {
    LogFacade.info(logTag, "MicCard - changeRightCompere called");
    GameCenterModel gameCenterModel =
        LoveModelManager.getModel2(GameCenterModel.class);
    int gameType = gameCenterModel.getGameType();
    // The layout is re-evaluated from the model's current game type on every right-compere change.
    updateVideoLayout(gameType);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    LogFacade.infoFormat(logTag, "onCreateView called, this: %s", this);
    super.onCreateView(inflater, container, savedInstanceState);
    View root = inflater.inflate(R.layout.cydemex_compere_mic_page_compoent, container, false);
    rootView = root;
    //视频布局
    videoLayout = root.findViewById(R.id.cydemex_video_layout);

    pageContainer = root.findViewById(R.id.ll_mic_page_container);
    pageContainer.setCornerRadii(DensityUtil.dpToPx(12.0F), DensityUtil.dpToPx(12.0F), 0f, 0f);
    topView = root.findViewById(R.id.top_view);
    videoContainer2 = root.findViewById(R.id.video_container2);

    // The delegate plays gift SVGA effects on the two image views. stopGiftSvga is a no-op until
    // this assignment, and onDestroyView calls onDestroy on it.
    activityGiftDelegate = CompereServiceDelegate.instance.createActivityGiftCompereAreaEffectDelegateWrapper(
        (SVGAImageView) rootView.findViewById(R.id.cydemex_activity_gift_svga_iv_first),
        (SVGAImageView) rootView.findViewById(R.id.cydemex_activity_gift_svga_iv_sec)
    );
    activityGiftDelegate.onCreate();
    // The non-Wi-Fi toast appears here on view creation and again on each vertical swipe.
    if (isOnMobileNetwork()) {
      showNonWifiTips();
    }
    GameCenterModel gameCenterModel =
        LoveModelManager.getModel2(GameCenterModel.class);
    // Fragment arguments take precedence over the model for the initial game type. With neither,
    // the container keeps its inflated visibility.
    Bundle arg = this.getArguments();
    if (arg != null) {
      int gameType = arg.getInt("gameType", -1);
      updateVideoLayout(gameType);
    } else {
      if (gameCenterModel != null) {
        int gameType = gameCenterModel.getGameType();
        updateVideoLayout(gameType);
      }
    }
    if (gameCenterModel != null) {
      // Undone in onDestroyView, so changeRightCompere callbacks arrive only while this view
      // exists.
      gameCenterModel.registerRightCompereListener(this);
    }
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must run after onCreateView, because initVideoView uses rootView, topView and
    // videoContainer2.
    initVideoView(rootView, this.getArguments());
    PluginLiveServiceProxy.INSTANCE.addVideoPlayStatusListener(this);
  }

  @Override
  public void onDestroyView() {
    LogFacade.infoFormat(logTag, "onDestroyView called, this: %s", this);
    super.onDestroyView();
    PluginLiveServiceProxy.INSTANCE.removeVideoPlayStatusListener(this);
    // Setting talkView to null after release makes every null guard in this class turn later taps
    // and callbacks into no-ops.
    if (talkView != null) {
      talkView.release();
      talkView = null;
    }
    if (activityGiftDelegate != null) {
      activityGiftDelegate.onDestroy();
    }
    GameCenterModel gameCenterModel =
        LoveModelManager.getModel2(GameCenterModel.class);
    if (gameCenterModel != null) {
      gameCenterModel.unregisterRightCompereListener(this);
    }

    // Clearing the listeners stops these views from holding references to this component.
    topView.setOnClickListener(null);
    videoContainer2.setOnClickListener(null);
  }

  @Override
  public void onPause() {
    super.onPause();
    if (talkView != null) {
      talkView.pause();
    }
  }

  @Override
  public void onStop() {
    LogFacade.infoFormat(logTag, "onStop called, this: %s", this);
    super.onStop();
  }

  @Override
  public void onPlayStatusChanged(VideoPlayTarget layoutType, VideoPlayStatus newState) {
    String stateStr = newState.name();
    LogFacade.infoFormat(logTag, "(%s)onPlayStatusChanged streamId:%d status:%s", this,
        layoutType.uid, stateStr);
    // Only PLAYING and STOP are handled, and both only log; other states are ignored.
    switch (newState) {
      case PLAYING:
        onVideoPlaying(layoutType);
        break;
      case STOP:
        onVideoStop(layoutType);
        break;
    }
  }

  @Override
  public void onReloadUi(int reloadUiFlag_, Bundle inputParam_) {
    LogFacade.info(logTag, "onReloadUi");
    if (talkView != null) {
      talkView.onReloadUi(reloadUiFlag_, inputParam_);
    }
    // Every UI reload also stops the gift animation, whether or not a controller exists.
    stopGiftSvga();
  }

  @Override
  public void onResume() {
    LogFacade.infoFormat(logTag, "onResume called, this: %s", this);
    super.onResume();
    // Posting to topView's queue sends the resume event after the current main-thread work
    // finishes, not inside onResume itself.
    topView.post(new Runnable() {
      @Override
      public void run() {
        PluginEventPoster.INSTANCE.postEvent(new MicPageResumedEvent());
      }
    });
    if (talkView != null) {
      talkView.resume();
    }
  }

  @Override
  public void onTouchComponentClientOnSwipeVertical() {
    if (isOnMobileNetwork()) {
      showNonWifiTips();
    }
  }

  @Override
  public void onEventBind() {
    super.onEventBind();
    // One proxy is created lazily and reused across later bind and unbind cycles.
    if (eventBinder == null) {
      eventBinder = new CompereMicPageEventProxy();
    }
    eventBinder.bindEvent(this);
  }

  @Override
  public void onEventUnBind() {
    super.onEventUnBind();
    if (eventBinder != null) {
      eventBinder.unBindEvent();
    }
  }

  @Override
  public void onChannelAdminRolesChangeEventArgs(ChannelEvent event) {
    if (talkView == null) {
      return;
    }
    talkView.onChannelAdminRolesChangeEventArgs(event);
  }

  @Override
  public void onLeaveChannel(ChannelEvent event) {
    if (talkView == null) {
      return;
    }
    talkView.onLeaveChannel(event);
  }

  /**
   * Subclasses may override this to supply different seat tips; it is read once per initVideoView.
   */
  protected CompereTipsProvider createTipsProvider() {
    return new DefaultCompereTips();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
