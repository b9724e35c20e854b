/*
 * Turns gift-activity config results into timed gift effects that are shown one at a time.
 * onCreate binds events and subscribes to the model's config stream. Results whose config lists
 * this playMode are matched to a property tier and queued with a priority. When a task runs,
 * onEffectShow checks where the receiver sits, and showEffect may set a random voice changer,
 * posts LorroVia and arms taskFinishRunnable for validTime seconds. That runnable posts
 * EmptyEventE and, 500 ms later, resets the voice changer and advances the queue.
 */
package activitygift

import app.camera.LiveCameraController
import com.duowan.cydemex.util.FP
import com.duowan.lovebase.utils.taskQueue.CydeMexPriority
import com.duowan.cydemex.model.LovePluginGiftActivityModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.log.YYLog
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.cydemex.mobile.channel.mic.MicModel
import com.cydemex.mobile.gift.GiftEffectiveTargetQueueData
import app.event.args.EmptyEventE
import app.event.args.LorroVia
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import services.ServiceLocator

/**
 * playMode defaults to -1. The controller is its own GiftEffectListener, so queued tasks call back
 * into onEffectShow and onEffectStop here.
 */
class ActivityGiftPropsController(private val playMode:Int = -1): EmptyEventCompat(),GiftEffectListener {
    private var queueManager:ActivityGiftEffectTaskQueueManager ?= null
    init{
        YYLog.info("ActivityGiftPropsController","init")
        // queueManager stays non-null until onDestroy sets it to null; after that every ?. call
        // through it does nothing.
        queueManager = ActivityGiftEffectTaskQueueManager(this)
    }
    private fun getRandomVeoModelNum(): Int {
        // Math.random() is in [0, 1), so 1 + it * 13 lies in [1, 14) and truncation gives 1 to 13;
        // for example 0.99 gives 13.87, which becomes 13.
        var num = (1 + Math.random() * (13)).toInt()
        YYLog.info("ActivityGiftPropsController","num:$num")
        return num
    }

    /**
     * 处理变声业务
     */
    private fun handleChangeVoiceBusiness(data: GiftEffectiveTargetQueueData) {
        YYLog.info("ActivityGiftPropsController","handleChangeVoiceBusiness")
        // The voice changes only for a logged-in user, for a gift id the activity model marks as a
        // change-voice type, and only while the mic model reports the mic open; a missing model
        // counts as no.
        val loginManager = LoginManager.isLoggedIn()
        if (!loginManager) {
            return
        }
        val isChangeVoiceGiftId = LoveModelManager.getModel2(LovePluginGiftActivityModel::class.java)?.isChangeVoiceType(data.giftId) == true
        val isMicOpen = LoveModelManager.getModel2(MicModel::class.java)?.isMicOpened()?:false
        if(!isChangeVoiceGiftId){
            return
        }
        if (!(isMicOpen)){
            return
        }
        // A target containing 3 changes the local voice whatever the receiver. Otherwise a target
        // containing 1 changes it only when the logged-in uid equals receiverUid. A target holding
        // both takes the 3 branch.
        var listTarget:List<Int?> = FP.toList(data.target)
        if (listTarget!!.contains(3)) {
            ServiceLocator.getService(LiveCameraController::class.java)?.setVoiceChanger(getRandomVeoModelNum())
            YYLog.info("ActivityGiftPropsController","setVeoMode FP.toList(target).contains(3)")
        } else if (listTarget!!.contains(1)) { //仅对接收者本人变声
            val uid = data.receiverUid
            val loginUid = LoginManager.getUid()
            if (loginUid != uid) {
                return
            }
            ServiceLocator.getService(LiveCameraController::class.java)?.setVoiceChanger(getRandomVeoModelNum())
            YYLog.info("ActivityGiftPropsController","setVeoMode FP.toList(target).contains(1)")
        }
    }

    private fun registerActivityGiftPropsConfigEvent(){
        val model = LoveModelManager.getModel2(LovePluginGiftActivityModel::class.java)
        val disposable = model?.listenResultConfig()
                ?.filter(
                        //判断是否是配置的玩法
                        Predicate {
                            var passed = false
                            // passed becomes true if any playMode in the config equals this
                            // controller's; a null config or list leaves it false and the result
                            // is dropped.
                            it.config?.playMode?.forEach {
                                if(playMode == it){
                                    YYLog.info("ActivityGiftPropsController", "passed = true")
                                    passed = true
                                }
                            }
                            passed
                        }
                )
                ?.subscribe { configWrapper ->
                    YYLog.info("ActivityGiftPropsController","subscribe")
                    val d = configWrapper.config
                    d?.let {
                        val num = configWrapper.num
                        // Takes the first tier covering num. With tiers {count 1, ceil 10} and
                        // {count 10, ceil -1}, num 10 fails the first tier and matches the second.
                        // If no tier matches, nothing is queued.
                        var property = d?.property?.firstOrNull{
                            if (it?.ceil == -1) {
                                //-1,无限制,比如试试手气>1,1是下限,-1是上限,表示无限制
                                num >= it!!.count
                            } else {
                                //有上限时,条件为 count <= num < ceil
                                num < it!!.ceil && num >= it!!.count
                            }

                        }
                        property?.let{
                            it.let {
                                // The config supplies propsId and svgaUrl, the result supplies
                                // receiverUid, and the matched tier supplies validTime and target.
                                handleActivityGiftTaltaNiaAction(
                                        GiftEffectiveTargetQueueData(
                                                giftId = d!!.propsId,
                                                receiverUid = configWrapper.receiverUid,
                                                svgaUrl = d!!.svgaUrl,
                                                validTime = it!!.validTime,
                                                target = it!!.target
                                                )
                                )
                            }

                        }
                    }
                }
        if (disposable != null) {
            disposables.add(disposable)
        }
    }
    private fun handleActivityGiftTaltaNiaAction(data: GiftEffectiveTargetQueueData) {
        // With no current task the gift is added HIGH. Otherwise it takes the current task's
        // priority when the activity model says both gift ids are the same type, and LOW when they
        // are not. If that model is absent, the gift is not queued.
        val currentTask = queueManager?.getCurrentTask()
        if (currentTask == null) {
            YYLog.info("ActivityGiftPropsController", "handleActivityGiftTaltaNiaAction null == currentTask${data}.giftId; recevierUid:${data?.receiverUid}")
            queueManager?.add(data, CydeMexPriority.HIGH)
        } else {
            val lastGiftId: Int = currentTask.getGiftData().giftId
            LoveModelManager.getModel2(LovePluginGiftActivityModel::class.java)?.run {
                YYLog.info("ActivityGiftPropsController", "handleActivityGiftTaltaNiaAction" + "lastGiftId: " + lastGiftId + " ;currentGiftId: ${data}.giftId; recevierUid:${data?.receiverUid}")
                queueManager?.let { manager ->
                    val priority: CydeMexPriority
                    if (isTheSameGiftType(data.giftId, lastGiftId)) {
                        priority = currentTask.priority
                        YYLog.info("ActivityGiftPropsController", "handleActivityGiftTaltaNiaAction " + "priority" + "," + priority + ";recevierUid:" + data?.receiverUid)
                    } else {
                        priority = CydeMexPriority.LOW
                        YYLog.info("ActivityGiftPropsController", "handleActivityGiftTaltaNiaAction " + "priority" + "," + priority + "," + "recevierUid:" + data?.receiverUid)
                    }
                    manager.add(data, priority)
                }
            }
        }
    }

    private fun showEffect(data: GiftEffectiveTargetQueueData) {
        YYLog.info("ActivityGiftPropsController", "showEffect called : ${data}")
        handleChangeVoiceBusiness(data)
        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(LorroVia(data))
        // Removing first keeps a single finish timer, restarted for each shown effect; validTime
        // is in seconds, so 5 gives a 5000 ms delay.
        YYTaskExecutor.removeTask(taskFinishRunnable)
        YYTaskExecutor.postDelayed(taskFinishRunnable, (data.validTime * 1000).toLong())
    }
    private val disposables = CompositeDisposable()

    private val taskFinishRunnable = TaskFinishRunnable()

    inner class TaskFinishRunnable:Runnable{
        override fun run() {
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(EmptyEventE())
            YYTaskExecutor.postDelayed(Runnable {
                onActivityGiftEffectTaskFinish()
            }, 500L) //延迟执行下一个进入渲染器的礼物，模拟动画结束

        }
    }
    fun onActivityGiftEffectTaskFinish(){
        YYLog.info("ActivityGiftPropsController", "onActivityGiftEffectTaskFinishReceiver")
        // Reads the still-current task's data; for a change-voice gift the voice changer is reset
        // to 0 before onNext moves on.
        val data = queueManager?.getCurrentTask()?.getGiftData()
        val isChangeVoiceGiftId = data?.let {
            LoveModelManager.getModel2(LovePluginGiftActivityModel::class.java)?.isChangeVoiceType(it.giftId) == true
        }?:false
        if(isChangeVoiceGiftId!!){
            ServiceLocator.getService(LiveCameraController::class.java)?.setVoiceChanger(0)
        }
        queueManager?.onNext()
    }


    private var eventBinder: EventBinder? = null

    override fun onEffectStop() {
        YYLog.info("ActivityGiftPropsController", "onCurrentTaskFinish")
    }

    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = (GrabLoveTypeEventProxy())
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    fun onGrabLoveTypeChange(notify: SubSidPair) {
        YYLog.info("ActivityGiftPropsController", "onGrabLoveTypeChangeNotify")
        // Only differing pair values clear the queue.
        if (notify.first != notify.second) { //主播身份变化,清空所有队列
            queueManager?.onDestroy()
        }
    }

	/**
	 * clear, unlike dispose in onDestroy, leaves the CompositeDisposable able to take later
	 * subscriptions.
	 */
	fun onStop(){
        disposables.clear()
		queueManager?.onDestroy()
		YYTaskExecutor.removeTask(taskFinishRunnable)
	}

    fun onCreate(){
        YYLog.info("ActivityGiftPropsController", "onCreate")
        onEventBind()
        registerActivityGiftPropsConfigEvent()
    }

    fun onDestroy(){
        YYLog.info("ActivityGiftPropsController", "onDestroy")
        onEventUnBind()
        // After dispose, any later subscription added to disposables is disposed at once, and the
        // null queueManager ignores all further calls.
        disposables.dispose()
        queueManager?.onDestroy()
        queueManager = null

        YYTaskExecutor.removeTask(taskFinishRunnable)
    }
    companion object{
    }

    override fun onEffectShow(data: GiftEffectiveTargetQueueData) {
        YYLog.info("ActivityGiftPropsController", "onCurrentTaskStart")
        // In game-center mode, a receiver on neither guest side of the AllaDor model is skipped
        // and onNext advances the queue. In any other case, or when that model is absent, the
        // effect is shown.
        if (!data.isInBothGuests()) { //不在左麦/右麦,需要验证是否连麦区域
            LoveModelManager.getModel2(AllaDorModel2::class.java)?.let { allaDorModel2 ->
                //是连麦模式且没有在连麦区域
                if (allaDorModel2.isInGameCenter() && !data.isReceiverInLeftGuest(allaDorModel2) && !data.isReceiverInRightGuest(allaDorModel2)) {
                    YYLog.info("ActivityGiftPropsController", "ignore this illegal data, go to next")
                    queueManager?.onNext()
                    return
                }
            }

        }
        showEffect(data)
    }

}
