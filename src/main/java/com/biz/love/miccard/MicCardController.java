package com.biz.love.miccard;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.channel.event.ChannelEvent;
import app.log.LogFacade;
import app.love.game.MicCardFactory;
import app.love.game.MicCardMode;
import app.love.game.SeatDecoratorView;

import com.cydemex.mobile.media.video.CompereTipsProvider;
import com.duowan.cydemex.R;

/**
 * The compere page's two video seats, driven by one mic card mode at a time: the mode decides who
 * sits left and right and whether their streams play; this controller shows the no-video
 * placeholders, the empty-seat tips, the speaking marks and the seat decorators for it.
 */
public class MicCardController implements SeatDecoratorView {

  private static final String TAG = "MicCardController";

  private final Fragment owner;
  private final CompereTipsProvider tipsProvider;
  private final View pageContainer;
  private final View leftNoVideo;
  private final View rightNoVideo;
  private final ImageView leftNoVideoBg;
  private final ImageView rightNoVideoBg;
  private final TextView leftTips;
  private final TextView rightTips;
  private final View leftVoice;
  private final View rightVoice;
  private final ViewGroup leftSeat;
  private final ViewGroup rightSeat;
  private MicCardMode micCardMode;
  private boolean paused;

  public MicCardController(View root, Fragment owner, CompereTipsProvider tipsProvider) {
    this.owner = owner;
    this.tipsProvider = tipsProvider;
    pageContainer = root.findViewById(R.id.ll_mic_page_container);
    leftNoVideo = root.findViewById(R.id.mic_card_left_no_video);
    rightNoVideo = root.findViewById(R.id.mic_card_right_no_video);
    leftNoVideoBg = root.findViewById(R.id.mic_card_left_no_video_bg);
    rightNoVideoBg = root.findViewById(R.id.mic_card_right_no_video_bg);
    leftTips = root.findViewById(R.id.mic_card_left_tips);
    rightTips = root.findViewById(R.id.mic_card_right_tips);
    leftVoice = root.findViewById(R.id.mic_card_left_voice);
    rightVoice = root.findViewById(R.id.mic_card_right_voice);
    leftSeat = root.findViewById(R.id.mic_card_left_seat);
    rightSeat = root.findViewById(R.id.mic_card_right_seat);
  }

  public MicCardMode getSollaTor() {
    return micCardMode;
  }

  /** Destroys the mode shown so far and attaches the new one (null leaves the card empty). */
  public void setMicCardMode(@Nullable MicCardMode mode) {
    if (mode == micCardMode) {
      return;
    }
    LogFacade.info(TAG, "setMicCardMode " + (mode == null ? "none" : mode.getGameType()));
    if (micCardMode != null) {
      micCardMode.onDestroy();
    }
    micCardMode = mode;
    if (mode != null) {
      mode.onCreate(this);
    }
  }

  public void setLeftClickListener(View.OnClickListener listener) {
    leftNoVideo.setOnClickListener(listener);
  }

  public void setRightClickListener(View.OnClickListener listener) {
    rightNoVideo.setOnClickListener(listener);
  }

  public void hasVideoStreamNotify() {
    if (micCardMode != null) {
      micCardMode.hasVideoStreamNotify();
    }
  }

  public void onNoVideoStreamNotify() {
    if (micCardMode != null) {
      micCardMode.onNoVideoStreamNotify();
    }
  }

  /** Marks the side whose compere speaks (volume above 0); a uid on neither seat is ignored. */
  public void updateCompereSeat(long uid, int volume) {
    if (micCardMode == null || paused) {
      return;
    }
    View voice = null;
    if (micCardMode.hasLeftCompere() && uid == micCardMode.getLeftCompereUid()) {
      voice = leftVoice;
    } else if (micCardMode.hasRightCompere() && uid == micCardMode.getRightCompereUid()) {
      voice = rightVoice;
    }
    if (voice != null) {
      voice.setVisibility(volume > 0 ? View.VISIBLE : View.INVISIBLE);
    }
  }

  public void pause() {
    paused = true;
    leftVoice.setVisibility(View.INVISIBLE);
    rightVoice.setVisibility(View.INVISIBLE);
  }

  /** Back on screen the mode reads the streams and seats again. */
  public void resume() {
    paused = false;
    if (micCardMode != null) {
      micCardMode.onMicCardViewInit();
    }
  }

  public void release() {
    setMicCardMode(null);
  }

  /** The play type changed: the card takes the mode of the new type. */
  public void onReloadUi(int gameType, Bundle args) {
    setMicCardMode(MicCardFactory.createMicCardMode(gameType, args));
  }

  public void onChannelAdminRolesChangeEventArgs(ChannelEvent event) {
    if (micCardMode != null) {
      micCardMode.onChannelAdminRolesChangeEventArgs(event);
    }
  }

  public void onLeaveChannel(ChannelEvent event) {
    if (micCardMode != null) {
      micCardMode.onLeaveChannel(event);
    }
  }

  @Override
  public void onLeftContainerShow(boolean show) {
    leftNoVideo.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onRightContainerShow(boolean show) {
    rightNoVideo.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /** Two comperes (PK 2, fight 7) share the width as two squares; one compere gets 4:3. */
  @Override
  public void onVideoHeightChange(int gameType) {
    ViewGroup.LayoutParams params = pageContainer.getLayoutParams();
    int width = owner.getResources().getDisplayMetrics().widthPixels;
    if (params == null || width <= 0) {
      return;
    }
    params.height = (gameType == 2 || gameType == 7) ? width / 2 : width * 3 / 4;
    pageContainer.setLayoutParams(params);
  }

  @Override
  public void onRightDefaultImageBgInit(int gameType) {
    rightNoVideoBg.setImageResource(R.drawable.cydemex_video_index2_bg);
  }

  @Override
  public void onLeftDefaultImageBgInit(int gameType) {
    leftNoVideoBg.setImageResource(R.drawable.cydemex_video_index1_bg);
  }

  @Override
  public void updateUpMicView(boolean show) {
    leftTips.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /** An empty seat shows the provider's tip; a taken one its compere's name. */
  @Override
  public void updateVideoTips(int gameType) {
    if (micCardMode == null) {
      return;
    }
    leftTips.setText(micCardMode.hasLeftCompere()
        ? micCardMode.getLeftCompereNickName() : tipsProvider.noLeftCompereTips());
    rightTips.setText(micCardMode.hasRightCompere()
        ? micCardMode.getRightCompereNickName() : tipsProvider.noRightCompereTips());
  }

  @Nullable
  @Override
  public ViewGroup getRightSeatDecorator() {
    return rightSeat;
  }

  @Nullable
  @Override
  public ViewGroup getLeftSeatDecorator() {
    return leftSeat;
  }
}
