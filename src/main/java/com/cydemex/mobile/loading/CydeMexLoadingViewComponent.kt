/*
 * Shows a loading overlay while a live room is being entered and hides it once a stop signal
 * arrives. startLoading and stopLoading are guarded by isLoading, so repeated calls are ignored,
 * and each start arms a 5-second main-thread timeout that each stop cancels. Loading starts in
 * onViewCreated and on PreJoinChannelEvent for supported templates. It stops on a game type change
 * from GameCenterModel, the first remote video from ThunderManager, a no-more-channel event or the
 * timeout. Listeners are added in onCreate and onCreateView and removed in onDestroyView, which
 * also stops any running loading.
 */
package com.cydemex.mobile.loading

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import app.host.LiveComponentHost
import app.host.LoadingViewProvider

import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.GameTypeListener
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.cydemex.mobile.arch.SafeComponent
import com.cydemex.mobile.dispatch.RoomTemplateType

import events.NoMoreChannelToSlipEvent
import events.PreJoinChannelEvent

import io.reactivex.disposables.CompositeDisposable

import tv.athena.live.streambase.thunder.AbscThunderEventListener
import tv.athena.live.streambase.thunder.ThunderManager

/**
 * Implements GameTypeListener so GameCenterModel can call changeGameType directly once it is
 * registered in onCreateView.
 */
open class CydeMexLoadingViewComponent :
    SafeComponent<MvpPresenter<MvpView>, MvpView>(),
    GameTypeListener {

  private var rootView: View? = null
  private var container: RelativeLayout? = null
  private var tipText: TextView? = null

  /**
   * True between startLoading and stopLoading; both check it, so the timeout is armed and
   * cancelled in pairs.
   */
  private var isLoading = false

  /**
   * Fetched once from the host; stays null when no LiveComponentHost is available, and every use
   * is null-safe.
   */
  private var bearView: LoadingViewProvider? = null
  /**
   * Set and cleared together with isLoading.
   */
  private var loadingActive = false

  private var thunderListener: AbscThunderEventListener? = null

  private var eventBinder: EventBinder? = null

  private val disposables = CompositeDisposable()

  /**
   * Picks a 200 ms stop delay until the first changeGameType block runs, then 100 ms; reset to
   * true in each onCreateView.
   */
  private var fastChange = true

  // id of the bear loading view, so the tip text can be placed below it
  private var loadingViewId: Int = 0x89182

  //<editor-fold desc="function">
  private fun loadBearView() {
    // Returning early keeps a second call from adding another loading view to the container.
    if (bearView != null) {
      return
    }
    bearView = DartsApi.getDartsNullable(LiveComponentHost::class.java)?.getYYBearLoadingView()
    // Without a context no view is created, and the container keeps only its inflated children.
    val view = context?.let { bearView?.createView(it) }

    view?.let { loadingView ->
      loadingView.id = loadingViewId
      val layoutParams = RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT
      )
      // The cast below requires tipText to be present with RelativeLayout params, otherwise it
      // throws; the BELOW rule places the tip under the view just added.
      container?.addView(loadingView, layoutParams)
      (tipText?.layoutParams as RelativeLayout.LayoutParams).addRule(
          RelativeLayout.BELOW, loadingViewId
      )
      Logger.info(TAG, "loadYYBearLoadingView called")
    }
  }

  private fun hideLoadingView() {
    Logger.info(TAG, "onUiHide called")
    // INVISIBLE hides the overlay but keeps its layout space.
    rootView?.visibility = View.INVISIBLE
  }

  private fun showLoadingView() {
    Logger.info(TAG, "onUiShow called")
    rootView?.alpha = 1f
    rootView?.visibility = View.VISIBLE
  }

  private fun registerGameTypeListener() {
    Logger.info(TAG, "registerGrabLoveTypeChange called")
    val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
    gameCenterModel?.registerGameTypeChangedListener(this)
  }

  private fun startLoading() {
    if (isLoading) {
      return
    }
    isLoading = true
    loadingActive = true
    Logger.info(TAG, "startYYLoading called")
    // The bear view and the overlay are toggled in opposite directions: hidden here, shown again
    // in stopLoading.
    bearView?.hide()
    showLoadingView()
    // If no stop signal arrives within 5 seconds, timeoutTask calls stopLoading.
    runYYOutTimeLoading()
  }

  private fun stopLoading() {
    if (!isLoading) {
      return
    }
    bearView?.show()
    isLoading = false
    loadingActive = false
    Logger.info(TAG, "stopYYLoading called")
    hideLoadingView()
    // Cancels the pending timeout so it cannot cut short a later loading cycle.
    runYYOutTimeLoadingStop()
  }
  //</editor-fold desc="function">

  //<editor-fold desc="event func">
  private val timeoutTask = Runnable {
    Logger.info(TAG, "stopYYLoading by timeout")
    // 超时强制取消加载动画
    stopLoading()
  }

  private fun runYYOutTimeLoading() {
    // Posting the same Runnable instance each time lets runYYOutTimeLoadingStop cancel it by
    // reference.
    YYTaskExecutor.runOnMainThread(timeoutTask, 5000L)
  }

  private fun runYYOutTimeLoadingStop() {
    YYTaskExecutor.cancelRunOnMainThread(timeoutTask)
  }

  fun onNoMoreChannelToSlip(busEventArgs: NoMoreChannelToSlipEvent) {
    Logger.debug(TAG, "onNoMoreChannelToSlipEvent called")
    stopLoading()
  }

  fun onPreJoinChannelEvent(event: PreJoinChannelEvent) {
    val templateId = event.channelInfo.templateId
    Logger.debug(TAG, "PreJoinChannelEvent called templateId:$templateId")
    // Only supported room templates show the overlay; other joins leave it as it is.
    if (RoomTemplateType.isSupportTemplate(templateId)) {
      startLoading()
    }
  }

  override fun changeGameType(currentType: Int, oldType: Int) {
    Logger.infoFormat(TAG, "changeGameType called oldType:%d curType %d", oldType, currentType)
    // Example: the first change after onCreateView stops loading after 200 ms and clears
    // fastChange inside the posted block, so later changes wait 100 ms.
    val delayTime: Long = if (fastChange) 200L else 100L
    YYTaskExecutor.runOnMainThread({
      fastChange = false
      stopLoading()
    }, delayTime)
  }

  inner class MyThunderEventListener : AbscThunderEventListener() {
    override fun onRemoteVideoPlay(uid: String, value1: Int, value2: Int, value3: Int) {
      Logger.info(TAG, "onFirstFrameSeeNotify")
      // This callback may arrive off the main thread, and stopLoading touches views, so the call
      // is posted to the main thread in that case.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        YYTaskExecutor.postToMainThread({
          stopLoading()
        })
      } else {
        stopLoading()
      }
    }
  }
  //</editor-fold desc="event func">

  //<editor-fold desc="override functions">
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Logger.info(TAG, "onCreate called")
    thunderListener = MyThunderEventListener()
    // The matching removal is in onDestroyView.
    ThunderManager.getInstance().addThunderEventListener(thunderListener)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    Logger.info(TAG, "onCreateView called")
    rootView = inflater.inflate(
        R.layout.cydemex_loading_view_component,
        container, false
    )
    tipText = rootView?.findViewById(R.id.cydemex_loading_tip_text)
    this.container = rootView?.findViewById(R.id.cydemex_loading_container)
    // Must follow the findViewById calls, because loadBearView adds to container and repositions
    // tipText.
    loadBearView()
    fastChange = true
    registerGameTypeListener()
    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    Logger.info(TAG, "onDestroyView called")
    // Stopping here also cancels the pending timeout, so it cannot run against a destroyed view.
    stopLoading()
    disposables.clear()

    val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
    gameCenterModel?.unregisterGameTypeChangedListener(this)
    ThunderManager.getInstance().removeThunderEventListener(thunderListener)
  }

  override fun onEventBind() {
    super.onEventBind()
    // The proxy is created once and reused across bind and unbind cycles.
    if (eventBinder == null) {
      eventBinder = LoadingEventProxy()
    }
    eventBinder?.bindEvent(this)
  }

  override fun onEventUnBind() {
    super.onEventUnBind()
    eventBinder?.unBindEvent()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    startLoading()
    // A missing model falls back to -2, which fails the > 0 check below.
    val currentGameType =
        LoveModelManager.getModel(GameCenterModel::class.java)?.gameType ?: -2
    // When a game type is already set, changeGameType is called directly with -2 as the old type,
    // scheduling a stop just as a real change would.
    if (currentGameType > 0) {
      // 第一次切换
      changeGameType(currentGameType, -2)
    }
    Logger.info(TAG, "onViewCreated called")
  }
  //</editor-fold desc="override functions">

  companion object {
    private const val TAG = "CydeMexLoadingViewComponent"
  }
}
