/*
 * Drives a turntable effect over the video seats. A RotatingWheel steps through seat indexes, and
 * at each step a rotating SVGA player is pointed at that seat's position. When the wheel finishes,
 * an explosion SVGA plays at the end position. The two-argument constructor builds all three
 * objects and wires the wheel's callbacks. configSvgaUrls supplies the animation files, execute
 * starts a run, and stop and release end it. Start and finish go to a TurntableAnimCallback, which
 * must be set with setTurntableAnimCallBack before a run because both wheel callbacks call it
 * without a null check.
 */
package com.cydemex.mobile.gift.module.randomgift;

import android.content.Context;
import android.view.View;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.biz.love.randomgift.ExploredAnimPlayer;
import com.biz.love.randomgift.RotatingAnimPlayer;
import com.biz.love.randomgift.RotatingWheel;
import com.biz.love.randomgift.SvgaConfig;
import com.duowan.lovebase.utils.FpUtils;
import com.duowan.cydemex.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.mobile.plugin.fennero.video.param.VideoViewParams;
import videoseat.VideoSeat;
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel;

import java.util.List;

public class TurntableAnimationPresenter {

  // 旋转转轮
  private RotatingWheel turntable;

  // 结束动画
  private ExploredAnimPlayer exploredAnim;

  // 旋转动画
  private RotatingAnimPlayer rotatingAnim;

  private Context context;

  private TurntableAnimCallback callback;

  /**
   * 过期的接口
   *
   * @param context
   */
  @Deprecated
  public TurntableAnimationPresenter(Context context) {
    this.context = context;
  }

  public TurntableAnimationPresenter(Context context, View rootView) {
    this.context = context;
    turntable = new RotatingWheel(context);
    // Both views are looked up by id in rootView and must be SVGAImageView instances for the casts
    // to succeed.
    SVGAImageView exploredSvga = (SVGAImageView) rootView.findViewById(R.id.cydemex_sylevel_random_gift_explored_svga);
    SVGAImageView rotatingSvga = (SVGAImageView) rootView.findViewById(R.id.cydemex_sylevel_random_gift_recycle_svga);

    exploredAnim = new ExploredAnimPlayer(context, exploredSvga);
    exploredAnim.setConfig(SvgaConfig.createConfig(context, SvgaConfig.TYPE.EXPLORED));
    rotatingAnim = new RotatingAnimPlayer(context, rotatingSvga);
    rotatingAnim.setConfig(SvgaConfig.createConfig(context, SvgaConfig.TYPE.ROTATING));

    turntable.setProcessCallback(new RotatingWheel.ProcessCallback() {
      @Override
      public void onOver() {
        LogInjectManager.info("Inject_TurntableAnimationPresenter$1", new Object[]{"onOver"});
        // -1 means there is no end position, so no explosion plays. The rotating animation is
        // still stopped and the finish is still reported.
        int target = turntable.getEndPosition();
        if (-1 != target) {
          exploredAnim.setTargetIndex(target);
          exploredAnim.play();
        }
        rotatingAnim.stop();
        callback.onAnimOver();
      }

      @Override
      public void onStart() {
        LogInjectManager.info("Inject_TurntableAnimationPresenter$1", new Object[]{"onStart"});
        callback.onAnimStart();
      }
    });

    turntable.setOnTurnCallback(new RotatingWheel.TurnCallback() {
      @Override
      public void onTurn(int index) {
        LogInjectManager.info("Inject_TurntableAnimationPresenter$2", new Object[]{"onTurn", index});
        // If the seat layout from the live business model is missing, or it has no seat at this
        // index, the step is skipped and the rotating player keeps its previous target.
        VideoViewParams seats = LovePluginLiveBusinessModel.getMultiVideoViewParams2();
        if (seats == null) {
          return;
        }

        VideoSeat seat = seats.getVideoPosition(index);
        if (seat == null) {
          return;
        }

        rotatingAnim.setTargetPosition(seat);
        rotatingAnim.setTurning(true);
      }
    });
  }

  /**
   * svga urls 至少 4 个，第一个给旋转动画，其余给结束动画
   *
   * @param urls
   */
  public void configSvgaUrls(List<String> urls) {
    LogInjectManager.info("Inject_TurntableAnimationPresenter", new Object[]{"configSvgaUrls", urls});
    // Lists that are null, empty or shorter than four are ignored entirely, so no player is given
    // a partial set.
    if (FpUtils.isEmpty(urls)) {
      return;
    }

    if (4 > urls.size()) {
      return;
    }

    // These null checks cover the deprecated constructor, which leaves both players unset.
    if (null != rotatingAnim) {
      // Example: for urls [a, b, c, d], the rotating player gets a, and FpUtils.drop(1, urls)
      // gives the explosion player [b, c, d].
      rotatingAnim.setSvgaUrl(urls.get(0));
    }

    if (null != exploredAnim) {
      exploredAnim.setSvgaUrls(FpUtils.drop(1, urls));
    }
  }

  /**
   * 启动动效
   *
   * @param targetIndex   目标下标
   * @param minCircleNum  最小圈数
   * @param invalidSeatId 失效的坐位
   */
  public void execute(int targetIndex, int minCircleNum, int[] invalidSeatId) {
    LogInjectManager.info("Inject_TurntableAnimationPresenter", new Object[]{"execute", targetIndex, minCircleNum, invalidSeatId});
    // The wheel later reports back through the ProcessCallback and TurnCallback installed in the
    // constructor.
    turntable.execute(targetIndex, minCircleNum, invalidSeatId);
  }

  public void release() {
    LogInjectManager.info("Inject_TurntableAnimationPresenter", new Object[]{"onRelease"});
    turntable.onRelease();
    exploredAnim.release();
    rotatingAnim.release();
  }

  public void setTurntableAnimCallBack(TurntableAnimCallback callback) {
    LogInjectManager.info("Inject_TurntableAnimationPresenter", new Object[]{"setTurntableAnimCallBack", callback});
    this.callback = callback;
  }

  /**
   * 停止动效
   */
  public void stop() {
    LogInjectManager.info("Inject_TurntableAnimationPresenter", new Object[]{"stop"});
    // Only the explosion player is stopped here; the rotating player is stopped in onOver.
    exploredAnim.stop();
  }

  public interface TurntableAnimCallback {

    void onAnimStart();

    void onAnimOver();
  }
}
