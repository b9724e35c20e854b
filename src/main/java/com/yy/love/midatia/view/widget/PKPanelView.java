/*
 * Shows a two-team battle progress bar with a countdown or status label, kept in sync with
 * LoveMidaTiaModel through bus events and direct model reads. Team data arrives in onMidaTiaInfo,
 * is stored in teamInfos, and is drawn by refreshProgress and updateProgress as scores (offset)
 * and level labels (index). onMidaTiaStatusChange and onMidaTiaRemainChange drive the label and
 * light effect from teamStatus and the remaining time. Event subscriptions follow window
 * attachment through PKPanelEventProxy, and a single delayed refresh one second after construction
 * pulls current data from the model. Join-result codes and skill indexes become toasts and plugin
 * data values.
 */
package com.yy.love.midatia.view.widget;

import eventargs.ChannelFightInfo;
import eventargs.MicCardMode;
import eventargs.TeamFightInfoEvent;

import app.proto.ConfigMessage;
import app.proto.MidaTiaKeyInfo;

import app.channel.event.ShowSkillListener;

import app.ui.FontHelper;

import app.log.LogFacade;

import app.gift.compere.CompereServiceDelegate;

import toast.ToastUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.midatia.LoveMidaTiaModel;
import com.biz.love.pk.PKModelHelper;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.util.DensityUtil;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.plugin.fennero.ui.widget.PkProgress;

import java.util.ArrayList;
import java.util.List;

import tv.athena.util.JsonUtil;

@com.yy.logannotation.LogValueClazz("团战pk条")
public class PKPanelView extends ConstraintLayout implements EventCompat, ShowSkillListener {
  private static final String TAG = "PKPanelView";
  /**
   * Always holds exactly two entries, team one then team two. Entries may be null after
   * onMidaTiaInfo.
   */
  List teamInfos = new ArrayList();
  /**
   * These are placeholder team records that initViews adds to teamInfos. Once onMidaTiaInfo
   * replaces the list contents, these fields are no longer what gets drawn.
   */
  ConfigMessage teamOneInfo;
  ConfigMessage teamTwoInfo;
  /**
   * Bound to the main looper, so refreshRunnable runs on the UI thread and may touch views.
   */
  Handler handler = new Handler(Looper.getMainLooper());
  Context context;
  private EventBinder eventBinder;



  View rootView;
  TextView statusText;
  private PkProgress progressBar;
  /**
   * Holds the last nonzero remaining time from onMidaTiaRemainChange; a zero update leaves it
   * unchanged.
   */
  long remainTime;
  /**
   * Battle status from the latest update. The value 1 lights the bar and is the running state that
   * onMidaTiaStatusChange checks transitions against.
   */
  long teamStatus;

  public PKPanelView(@NonNull Context context) {
    this(context, null);
  }

  public PKPanelView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PKPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOptimizationLevel(64);
    setClipChildren(false);

    rootView = LayoutInflater.from(context).inflate(R.layout.cydemex_team_battle_panel, this, true );


    this.context = context;
    // initViews must run before showInitialState, which uses the statusText and progressBar found
    // there. It also seeds teamInfos so refreshProgress can read indexes 0 and 1.
    initViews(rootView);
    showInitialState();
    // Posted only here, and only once. onDetachedFromWindow removes it if the view detaches before
    // it runs.
    handler.postDelayed(refreshRunnable, 1000);

  }

  public void initViews(View rootView) {
    statusText = rootView.findViewById(R.id.tv_battle_time);
    statusText.setTypeface(FontHelper.getBattleTimeTypeface());
    progressBar = rootView.findViewById(R.id.ll_battle);
    progressBar.setAddScoreContainerRes(R.id.cydemex_pk_main_content);
    progressBar.setOffset(DensityUtil.dpToPx(getContext(), 56), DensityUtil.dpToPx(getContext(), 28));
    progressBar.setLimitWidth(30);

    teamOneInfo = new ConfigMessage();
    teamTwoInfo = new ConfigMessage();
    teamInfos.add(teamOneInfo);
    teamInfos.add(teamTwoInfo);
  }

  /**
   * Null gives "Lv.0"; otherwise the index field is inserted, so index 3 gives "Lv.3".
   */
  private String formatLevel(ConfigMessage info) {
    return info == null ? "Lv.0" : String.format("Lv.%d", info.index);
  }

  private void showInitialState() {
    statusText.setText(R.string.cydemex_pk_no_start);
    statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.cydemex_10_sp));
    progressBar.playSvga("svga/pk_light_anim.svga", true);
    progressBar.setLightVisible(false);
  }

  private void showNotStarted() {
    statusText.setText("未开始");
    statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.cydemex_10_sp));
    progressBar.setLightVisible(false);
  }

  private void updateProgress(ConfigMessage teamOne, ConfigMessage teamTwo) {
    // The light is on only while teamStatus is 1. A null team counts as score 0: team one with
    // offset 120 and index 2, plus a null team two, call setScores(120, 0, true) and show "Lv.2"
    // and "Lv.0".
    progressBar.setLightVisible(teamStatus == 1);
    long teamOneScore = 0;
    if (teamOne != null) {
      teamOneScore = teamOne.offset;
    }
    long teamTwoScore = 0;
    if (teamTwo != null) {
      teamTwoScore = teamTwo.offset;
    }
    progressBar.setScores(teamOneScore, teamTwoScore, true);
    progressBar.setLevelText(formatLevel(teamOne), formatLevel(teamTwo));
  }

  private void refreshProgress() {
    ConfigMessage teamOne = null;
    ConfigMessage teamTwo = null;
    // Reads entries 0 and 1 in order. get throws IndexOutOfBoundsException if the list ever held
    // fewer than two entries.
    for (int i = 0; i < 2; i++) {
      if (i == 0) {
        teamOne = (ConfigMessage) teamInfos.get(i);
      } else {
        teamTwo = (ConfigMessage) teamInfos.get(i);
      }
    }
    updateProgress(teamOne, teamTwo);

    LoveMidaTiaModel midaTiaModel = LoveModelManager.getModel(LoveMidaTiaModel.class);
  }

  Runnable refreshRunnable = new Runnable() {
    @Override
    public void run() {
      // Replays the model's current grab info through onMidaTiaInfo. A missing model skips the
      // refresh, and the runnable does not post itself again.
      LoveMidaTiaModel loveMidaTiaModel = LoveModelManager.getModel(LoveMidaTiaModel.class);
      if (loveMidaTiaModel != null) {
        onMidaTiaInfo(new TeamFightInfoEvent(loveMidaTiaModel.getGrabInfo()));
      }
    }
  };

  public void onTeamJoinEvent(eventargs.ActivityResumed event) {
    // Forwards the event's code and status value to showJoinMessage.
    int code = event.code;
    int memberSize = event.status.getValue();
    showJoinMessage(code, memberSize);
  }




  public void showJoinMessage(int code, int memberSize) {
    String msg = "";
    // Only codes 44 to 49 produce a toast. Codes 49 and 46 also set plugin data ("0073" and
    // "0074") before the toast; for example, code 46 sets "0074" and then shows the message that
    // the activity has under 10 minutes left. Any other code returns with no toast.
    if (code == 44) {
      msg = "你已经加入这个战队啦";
    } else if (code == 49) {
      CydeMexGamePluginModel.getInstance().setPluginData("0073");
      msg = "赠送飞吻给对方成员后，才可加入对方战队";
    } else if (code == 46) {
      msg = "活动时间小于10分钟，不能加入战队";
      CydeMexGamePluginModel.getInstance().setPluginData("0074");
    } else if (code == 48) {
      msg = "活动未开始不能加入战队";
    } else if (code == 47) {
      msg = "场上嘉宾不能加入战队";
    } else if (code == 45) {
      msg = "没有主持不能加入战队";
    } else {
      return;
    }
    ToastUtil.show(msg, Toast.LENGTH_SHORT);
  }

  /**
   * 更新队伍grabInfo
   */
  public void onMidaTiaInfo(eventargs.TeamFightInfoEvent event) {
    MidaTiaKeyInfo keyInfo = event.keyInfo;
    // A null keyInfo leaves teamInfos and teamStatus as they were.
    if (keyInfo == null) return;
    LogFacade.info(TAG, "onMidaTiaInfo: " + JsonUtil.toJson(keyInfo));
    // Both entries are replaced together, so index 0 stays the left group and index 1 the right
    // group. Either may be null, and is then drawn as score 0 and "Lv.0".
    teamInfos.clear();
    teamInfos.add(keyInfo.leftBattleGroupInfo);
    teamInfos.add(keyInfo.rightBattleGroupInfo);
    teamStatus = keyInfo.grabLoveStatus;
    refreshProgress();
  }

  /**
   * 更新剩余时间
   */
  public void onMidaTiaRemainChange(ChannelFightInfo event) {

    LogFacade.infoFormat(TAG, "onMidaTiaRemainChange remainTime = %d", event.remaining);
    // Zero shows the not-started text at 10sp. Other values are multiplied by 1000 before
    // formatting (90 becomes 90000) and shown at 12sp.
    if (event.remaining == 0) {
      statusText.setText(R.string.cydemex_pk_no_start);
      statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.cydemex_10_sp));
    } else {
      remainTime = event.remaining;
      statusText.setText(PKModelHelper.formatTime(remainTime * 1000));
      statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.cydemex_12_sp));
    }
  }

  /**
   * 同步团战数据
   */
  public void onMidaTiaStatusChange(MicCardMode event) {
    long oldStatus = event.oldStatus;
    long newStatus = event.newStatus;

    LogFacade.info(TAG, "onMidaTiaStatusChange: oldStatus" + oldStatus + "  newStatus" + newStatus);
    teamStatus = newStatus;
    // Only transitions across status 1 act. Leaving 1 shows "未开始". Entering 1 stops the bar's
    // running state, resets both levels to "Lv.0", asks the model for fresh team info and queries
    // the switch states. A repeat, or a change between two values other than 1, only updates
    // teamStatus.
    if (oldStatus == 1 && newStatus != 1) {
      showNotStarted();
    }
    if (oldStatus != 1 && newStatus == 1) {
      progressBar.setRunning(false);
      progressBar.setLevelText(formatLevel(null), formatLevel(null));
      LoveModelManager.getOptionalModel(LoveMidaTiaModel.class)
        .notNull(new CompatOptional.Function<LoveMidaTiaModel>() {
          @Override
          public void apply(LoveMidaTiaModel loveMidaTiaModel) {
            loveMidaTiaModel.requestBattleGroupTeamInfo();
          }
        });
      CompereServiceDelegate.INSTANCE.queryAllCommonSwitchState();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Subscribing on attach and unsubscribing on detach keeps bus events from reaching a view that
    // is not in a window.
    onEventBind();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    onEventUnBind();
    // Also cancels the pending one-second refresh so it cannot run against a detached view.
    handler.removeCallbacks(refreshRunnable);
  }

  public void onEventBind() {
    // The proxy is created once and reused, so reattaching rebinds the same instance.
    if (eventBinder == null) {
      eventBinder = new com.yy.love.midatia.view.widget.PKPanelEventProxy();
    }
    eventBinder.bindEvent(this);
  }

  public void onEventUnBind() {
    if (eventBinder != null) {
      eventBinder.unBindEvent();
    }
  }

  public void onResume() {
    // Requests fresh team info, then immediately redraws from whatever getGrabInfo returns now
    // without waiting for the request. Nothing happens when the model is absent.
    LoveModelManager.getOptionalModel(LoveMidaTiaModel.class)
      .notNull(new CompatOptional.Function<LoveMidaTiaModel>() {
        @Override
        public void apply(LoveMidaTiaModel loveMidaTiaModel) {
          loveMidaTiaModel.requestBattleGroupTeamInfo();
          onMidaTiaInfo(new TeamFightInfoEvent(loveMidaTiaModel.getGrabInfo()));
        }
      });

  }

  @Override
  public void onShowGetSkill(boolean toSkill, int skillIndex, long amount) {
    // Skill indexes 1 to 4 map to plugin data "0075" to "0078"; any other index does nothing.
    switch (skillIndex) {
      case 1:
        CydeMexGamePluginModel.getInstance().setPluginData("0075");
        break;
      case 2:
        CydeMexGamePluginModel.getInstance().setPluginData("0076");
        break;
      case 3:
        CydeMexGamePluginModel.getInstance().setPluginData("0077");
        break;
      case 4:
        CydeMexGamePluginModel.getInstance().setPluginData("0078");
        break;
    }
  }

}
