/*
 * Tracks the local user's microphone and the channel's multi-mic (chorus) list for one channel
 * lifecycle. onCreate binds events and fetches the channel API and camera controller; before that,
 * mic calls do nothing and chorus lookups find no list. onSyriRelStateChanged compares the
 * channel's live multi-mic list with a private snapshot, refreshes the snapshot when they differ,
 * and emits a MultiMicListChange on chorusRelay only when the local user's membership flips.
 * setMicOpen routes to openMic or closeMic, which toggle the audio controller and post closed and
 * open events on the default and plugin buses. onDestroy clears the snapshot and flags, then
 * pushes a false/false change so relay subscribers see a reset state.
 */
package com.cydemex.mobile.channel.mic

import channelevents.ChannelMicStateEvent

import services.ServiceLocator

import androidx.collection.LongSparseArray

import app.camera.LiveCameraController
import micevents.MicOpenChangeEvent
import micevents.MicClosedChangeEvent

import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.mobile.basemedia.api.channel.ChannelLoginPowerApi
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.BaseModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.util.DisposableUtil
import com.yy.mobile.util.log.Logger

import io.reactivex.disposables.CompositeDisposable

import lifecycle.LifeCycleProviderFactory

import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel

class MicModel : BaseModel(), EventCompat
{
    // Only callers set this through setMeHandCloseMic; the model itself clears it only in
    // onDestroy.
    private var meHandCloseMic = false // 我手动关闭麦克风
    // Set in setMicFilterTag; cleared by resetMicFilterTag, by onGrabLoveTypeChanged when the
    // template is not EvdaNex, and by onDestroy.
    private var micFiltered = false
    private val TAG = "MicModel"
    private var eventBinder: EventBinder? = null
    // Snapshot of the last multi-mic list seen by onSyriRelStateChanged; its values are the uids
    // compared against.
    private val chorusList = LongSparseArray<Long>(12)// 合唱主播列表
    private var disposables = CompositeDisposable()

    // Being a BehaviorRelay, it replays the latest change to each new subscriber, starting from
    // false/false.
    private val chorusRelay: Relay<MultiMicListChange> = BehaviorRelay.createDefault(
        MultiMicListChange(
            false,
            false
        )
    )


    private var channelApi: ChannelApi? = null
    private var audioMicController: LiveCameraController? = null

    // Both events are posted even when audioMicController is null, because only the controller
    // call is null-guarded.
    private fun openMic() {
        Logger.info(TAG, "openMic")
        audioMicController?.openMicToAudio()
        EventBus.getDefault().post(MicClosedChangeEvent(false))
        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(MicOpenChangeEvent(true))
    }

    // Mirror of openMic: MicClosedChangeEvent(true) on the default bus and
    // MicOpenChangeEvent(false) on the plugin bus.
    private fun closeMic() {
        Logger.info(TAG, "closeMic")
        audioMicController?.closeMicToAudio()
        EventBus.getDefault().post(MicClosedChangeEvent(true))
        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(MicOpenChangeEvent(false))
    }

    /**
     * 比较合唱主播列表是否相等
     */
    private fun isChorusListEqual(
        chorusList1: LongSparseArray<Long>?,
        chorusList2: LongSparseArray<Long>?
    ): Boolean {
        // A null list counts as size 0, so null and empty lists compare equal.
        val key1Size = chorusList1?.size()?:0
        val key2Size = chorusList2?.size()?:0
        if (key1Size == key2Size && key1Size == 0) {
            return true
        } else if (key1Size != key2Size) {
            return false
        }
        // Only values (uids) are compared and keys are ignored; with equal sizes, every value of
        // the second list must appear in the first. For example, {1→100, 2→200} equals {5→200,
        // 6→100}.
        for (i in 0 until key2Size) {
            // The !! cannot fail here, because key2Size > 0 means chorusList2 is non-null.
            if (!isUserInChorusList(chorusList2!!.valueAt(i), chorusList1)) {
                return false
            }
        }
        return true
    }

    private fun copyChorusList(
        fromChorusList1: LongSparseArray<Long>?,
        toChorusList2: LongSparseArray<Long>
    ) {
        // The target is cleared first, so a null source leaves it empty.
        toChorusList2.clear()
        if (fromChorusList1 == null) {
            return
        }

        val keySize = fromChorusList1.size()
        for (i in 0 until keySize) {
            toChorusList2.put(fromChorusList1.keyAt(i), fromChorusList1.valueAt(i))
        }
    }

    /**
     * 判断uid是否在合唱主播列表
     */
    private fun isUserInChorusList(uid: Long, chorusList1: LongSparseArray<Long>?): Boolean {
        // The safe-call size check doubles as the null check that lets the loop use chorusList1
        // directly.
        if (chorusList1?.size() != null) {
            for (i in 0 until chorusList1.size()) {
                val item = chorusList1.valueAt(i)
                if (null != item && uid == item) {
                    return true
                }
            }
        }
        return false
    }

    // Opening when already open returns early, and closing only acts when the mic is open. If the
    // controller is null, isMicOpened is false, so open still runs openMic and posts its events.
    fun setMicOpen(open: Boolean) {
        Logger.info(TAG, "openMic:$open")
        if (open && isMicOpened()) {
            Logger.info(TAG, "openMic do nothing")
            return
        }
        if (open) {
            openMic()
        } else {
            if (isMicOpened()) {
                closeMic()
            }
        }
    }

    fun resetMicFilterTag() {
        micFiltered = false
        Logger.info(TAG, "resetMicFilterTag mIsMicFiltered:$micFiltered")
    }

    fun setMeHandCloseMic(close: Boolean) {
        meHandCloseMic = close
    }

    /*
     * 设置开麦过滤tag isMeInGrabChair 为true以为着上麦，不需要做过滤处理
     */
    fun setMicFilterTag(isMeInGrabChair: Boolean) {
        // This is true only off the grab chair, inside the video dating template group, and
        // outside the EvdaNex template. isMicFiltered further requires isEvdaNexTemplate at the
        // time it is read.
        this.micFiltered = !isMeInGrabChair && LovePluginLiveBusinessModel.getInstance()
            .isVideoDatingTemplateGroup && !LovePluginLiveBusinessModel.getInstance()
            .isEvdaNexTemplate
        Logger.info(TAG, "setMicFilterTag mIsMicFiltered:$micFiltered")
    }

    /**
     * 多人麦状态改变
     */
    fun onSyriRelStateChanged(busEventArgs:ChannelMicStateEvent) {
        Logger.info(TAG, "syriRelStateisMutiList")
        val currentList = getChorusList()
        Logger.infoFormat(TAG, "getChorusList size :%d", currentList?.size())
        // This must be read from the snapshot before copyChorusList overwrites it, or before and
        // after would always match.
        val beforeMyMultiMicState = isUserInChorusList(CydeMexPluginModel.getMyUid(), chorusList)
        Logger.printFormat(TAG, "syriRelStateisMutiList beforeMyMultiMicState :%b",beforeMyMultiMicState)

        // If the lists are equal by uid, nothing is copied or emitted.
        if (!isChorusListEqual(currentList,chorusList)) {
            Logger.infoFormat(TAG, "----getChorusList size :%d",chorusList.size())
            copyChorusList(currentList,chorusList)
            // isMeInChorus reads the live channel list again rather than the refreshed snapshot.
            val afterMyMultiMicState = isMeInChorus()
            Logger.printFormat(TAG, "syriRelStateisMutiList afterMyMultiMicState :%b",afterMyMultiMicState)
            // The relay fires only when the local user's own membership changes; others joining or
            // leaving only refresh the snapshot.
            if (beforeMyMultiMicState != afterMyMultiMicState) {
                chorusRelay.accept(
                        MultiMicListChange(
                        beforeMyMultiMicState,
                        afterMyMultiMicState
                        )
                )
            }
        }

    }
    /**
     * 获取多人麦列表
     */
    fun getChorusList(): LongSparseArray<Long>? {
        // Returns null before onCreate and after onDestroy, because channelApi is unset then.
        val multimiclist = channelApi?.micMultiList
        Logger.printFormat(TAG, "onSeat getChorusList %s",multimiclist)
        return multimiclist
    }

    /**
     * 判断自己是否频道管理员
     */
    fun isChannelAdmin(): Boolean {
        // Checks admin rights against the current channel's top and sub channel ids.
        val loginUerPower = ChannelLoginPowerApi.Factory.get().currentChannelLoginUserPowerInfo
        return loginUerPower.isChannelAdmin(
            ChannelApi.Factory.get().currentChannelInfo.topSid,
            ChannelApi.Factory.get().currentChannelInfo.subSid
        )
    }

    /**
     * 判断是否控麦
     */
    fun isControlMic(): Boolean {
        return ChannelApi.Factory.get().currentChannelInfo.isControlMic
    }

    /**
     * 判断是否被开闭麦权限
     */
    fun isDisableVoice(): Boolean {
        return ChannelLoginPowerApi.Factory.get().currentChannelLoginUserPowerInfo.disableVoice
    }

    /**
     * 判断是否我手动关闭麦克风
     */
    fun isMeHandCloseMic(): Boolean {
        return meHandCloseMic
    }

    /**
     * 判断我是否在合唱立场中
     */
    fun isMeInChorus(): Boolean {
        val myUid = CydeMexPluginModel.getMyUid()
        // A non-positive uid returns false without reading the list.
        return (myUid > 0
                ) && isUserInChorus(myUid)
    }

    fun getChorusRelay(): Relay<MultiMicListChange> = chorusRelay


    /**
     * 判断开麦是否已过滤
     */
    fun isMicFiltered(): Boolean {
        Logger.info(
            "MicModel",
            "isMicFiltered mIsMicFiltered:$micFiltered ;isEvdaNexTemplate:" + LovePluginLiveBusinessModel.getInstance().isEvdaNexTemplate
        )
        // Both the stored flag and the current template check must hold.
        return micFiltered && LovePluginLiveBusinessModel.getInstance().isEvdaNexTemplate
    }

    /**
     * 判断是否开启麦克风
     */
    fun isMicOpened():Boolean {
        // Reports false when no controller has been located.
        return audioMicController?.isOpenMic ?:false
    }

    /**
     * 判断某用户是否在合唱立场中
     *
     * @param uid 某用户的uid
     */
    fun isUserInChorus(uid: Long): Boolean {
        // Uses the live channel list, not the snapshot kept by onSyriRelStateChanged.
        return isUserInChorusList(uid, getChorusList())
    }

    fun leaveChorus() {
        channelApi?.sessMicLeaveReq()
    }

    fun onGrabLoveTypeChanged(notify: SubSidPair) {
        Logger.info(
            TAG,
            "onGrabLoveTypeChangeNotify oldtype:" + notify.first + "; curtype:" + notify.second
        )
        // 切换为非视频抢麦模板时重置过滤标记
        if (!LovePluginLiveBusinessModel.getInstance().isEvdaNexTemplate) {
            micFiltered = false
            Logger.info(TAG, "onGrabLoveTypeChangeNotify mIsMicFiltered:false")
        }
    }

    override fun getLifeCycleProvider(): LifeCycleProvider {
        // Ties this model's creation and destruction to the channel lifecycle.
        return LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL)
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info(TAG, "onCreate")
        // Events are bound before channelApi and audioMicController are assigned, so a handler
        // running in between sees them as null.
        onEventBind()
        channelApi = ChannelApi.Factory.get()
        audioMicController = ServiceLocator.get(LiveCameraController::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info(TAG, "onDestroy")
        onEventUnBind()
        chorusList.clear()
        meHandCloseMic = false
        channelApi = null
        micFiltered = false
        // Emits a reset so subscribers do not keep the last membership state after the channel
        // ends.
        chorusRelay.accept(
            MultiMicListChange(
                false,
                false
            )
        )
        DisposableUtil.dispose(disposables)
    }

    override fun onEventBind() {
        // The proxy is created once and then reused by later binds.
        if (eventBinder == null) {
            eventBinder = MicModelEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        if (null != eventBinder) {
            eventBinder!!.unBindEvent()
        }
    }

    // The state under the property names the Kotlin callers (ControlMicModel) read it by; each is
    // the method of the same name.
    @get:JvmName("meHandCloseMicState")
    @set:JvmName("meHandCloseMicState")
    var isMeHandCloseMic: Boolean
        get() = isMeHandCloseMic()
        set(value) = setMeHandCloseMic(value)

    // JvmName renames each property getter, because its default JVM name (for example
    // isMicOpened()) would clash with the function of the same signature.
    @get:JvmName("micOpenedState")
    val isMicOpened: Boolean
        get() = isMicOpened()

    @get:JvmName("meInChorusState")
    val isMeInChorus: Boolean
        get() = isMeInChorus()

    @get:JvmName("micFilteredState")
    val isMicFiltered: Boolean
        get() = isMicFiltered()

    companion object {
        @JvmStatic
        val INSTANCE: MicModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoveModelManager.getModel(MicModel::class.java)!!
        }

        /** The MicModel the model manager holds now, under the name its Java and Kotlin callers ask for it by. */
        @JvmStatic
        fun getInstance(): MicModel = LoveModelManager.getModel(MicModel::class.java)!!
    }

}
