/*
 * Provides the bottom bar of the love-room gift panel. getView builds a GiftPanBottomContainer
 * with this object as its listener. The send button goes through onSendGift to
 * LoveGiftSendController, which calls back into SendHandler to do the actual sends. attach binds
 * events through a QuadeLioApiEventProxy and onDestroy unbinds them. While bound, the event
 * handlers below toggle the send button and send single or multi gifts, and a user who is not
 * logged in gets the login dialog instead. Tab changes are tracked in currentTab, whose delegate
 * posts HideGiftComboEvent whenever the tab actually changes.
 */
package com.cydemex.dreamer.quadelio.api

import giftevent.SendSingleGiftToTopMicEvent
import giftpanelevent.HideGiftComboEvent
import giftpanelevent.ShowGiftSendButtonEvent
import giftamount.GiftAmountInfo
import auditconfig.AuditConfigProvider
import services.ServiceLocator
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.core.bean.IGiftType
import com.solvario.giftlib.uiwrapper.GiftLibCallbacks
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.solvario.giftlib.uiwrapper.GiftUiApi
import com.solvario.giftlib.uiwrapper.bottom.GiftBottomListener
import com.duowan.mobile.dispatcher.model.RoomType
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.core.event.ChannelLoveSendMultiGiftEvent
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardItem
import com.duowan.cydemex.common.log.MLog
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi
import com.cydemex.dreamer.quadelio.bottom.GiftPanBottomContainer
import com.cydemex.dreamer.quadelio.bottom.LoveGiftSendController
import java.util.Random
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CydaRixBottomApi : GiftUiApi(), GiftBottomListener {
    /**
     * Created on the first onEventBind and reused by every later bind.
     */
    private var eventBinder: EventBinder? = null
    /**
     * Starts at Gift. Assignments go through currentTabProperty, which posts HideGiftComboEvent
     * only when the value differs.
     */
    private var currentTab: GiftTabEnum by currentTabProperty(GiftTabEnum.Gift)

    companion object {
        private const val TAG = "CydaRixBottomComApi"
    }

    /**
     * One controller per instance, shared by panel sends and event-driven sends.
     */
    private val giftSender = LoveGiftSendController()

    /**
     * Callbacks the send controller uses to perform a send. The graffiti path ends up in
     * onHandleNextSend once the drawing is ready.
     */
    private inner class SendHandler: LoveGiftSendController.GiftSendHandler {
        override fun onHandleNextSend(
            showInfo: GiftShowInfo,
            sendToAll: Boolean?,
            receivers: List<MicRewardItem>?,
            amountInfo: GiftAmountInfo,
            id: Int,
            count: Int?,
            isFinalSend: Boolean,
            tipsUid: Long
        ) {
            LogInjectManager.info(
                "Inject_CydaRixBottomComApi\$onSendGiftInner\$1\$1",
                """onHandleNextSend""".toString(),
                showInfo,
                sendToAll,
                receivers,
                amountInfo,
                id,
                count,
                isFinalSend,
                tipsUid
            )
            MLog.info(TAG, "onHandleNextSend")
            // A null count falls back to the amount's default count. Null receivers give an empty
            // uid list, and receivers with uids 10 and 20 give [10, 20].
            val realCount = count ?: amountInfo.defaultCount()
            val receiverList = mutableListOf<Long>()
            receivers?.forEach { receiverList.add(it.uid) }
            // Also passes the amount's batch size and, for confession gifts only, a random default
            // text.
            giftSender.realSendGift(showInfo.type, id, realCount, amountInfo.batchSize(), receiverList, sendToAll, isFinalSend, tipsUid, getConfessionGiftText(showInfo))
        }

        override fun onHandleGraffitiSend(
            showInfo: GiftShowInfo,
            sendToAll: Boolean?,
            receivers: List<MicRewardItem>?,
            amountInfo: GiftAmountInfo,
            id: Int,
        ) {
            LogInjectManager.info(
                "Inject_CydaRixBottomComApi\$onSendGiftInner\$1\$1",
                """onHandleGraffitiSend""".toString(),
                showInfo,
                sendToAll,
                receivers,
                amountInfo,
                id
            )
            // Asks the gift library for the drawing. Its onSend re-enters onHandleNextSend with
            // propsId in place of id and fetchGraffitiUrl as isFinalSend.
            GiftLibWrapper.fetchGraffiti(showInfo.id, showInfo.icon, object : GiftLibCallbacks.GraffitiListener {
                override fun onSend(propsId: Int, count: Int?, fetchGraffitiUrl: Boolean, tipsUid: Long) {
                    LogInjectManager.info(
                        "Inject_CydaRixBottomComApi\$onSendGiftInner\$1\$1\$onHandleGraffitiSend\$1",
                        """onSend""".toString(),
                        propsId,
                        count,
                        fetchGraffitiUrl,
                        tipsUid
                    )
                    MLog.info(TAG, "onSendGift graffiti onSend adapter propsId:${propsId},count:${count},fetchGraffitiUrl:${fetchGraffitiUrl}")
                    onHandleNextSend(
                        showInfo, sendToAll, receivers, amountInfo,
                        propsId,
                        count,
                        fetchGraffitiUrl, tipsUid
                    )
                }
            })
        }
    }

    /**
     * Returns null for non-confession gifts. Otherwise it returns one random entry of the
     * configured default texts, or null when the provider, the config or the list is missing or
     * empty.
     */
    private fun getConfessionGiftText(showInfo: GiftShowInfo): String? {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """getConfessionGiftText""".toString(), showInfo
        )
        if (!showInfo.isConfessionGift) return null
        var giftText: String? = null
        val auditConfigProvider =
            ServiceLocator.getService(AuditConfigProvider::class.java) as AuditConfigProvider?
        val config = auditConfigProvider?.confessionConfig
        var confessionPositionTextList = config?.lovewall_default_text
        // Treating a null list as empty lets the size check below cover both cases.
        if (confessionPositionTextList == null) {
            confessionPositionTextList = mutableListOf()
        }
        val size = confessionPositionTextList.size
        // nextInt(size) returns 0 through size minus 1, so with three texts the index is 0, 1 or
        // 2.
        val randomIndex = if (size > 0) Random().nextInt(confessionPositionTextList.size) else null
        randomIndex?.let {
            giftText = confessionPositionTextList[it]
        }
        return giftText
    }


    private fun onSendGiftInner2() {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """onSendGiftInner""".toString()
        )
        MLog.info(TAG, "onSendGiftInner() called")
        // With no host context, nothing is sent.
        hostContext?.let { context ->
            giftSender.sendGift(context, SendHandler(), {
                LogInjectManager.info(
                    "Inject_CydaRixBottomComApi\$onSendGiftInner\$1\$2",
                    """invoke""".toString()
                )
                // Passed to the controller as its third argument. When run, it hides the whole
                // gift panel.
                hideQuadeLio()
            })
        }
    }

    private fun hideQuadeLio() {
        LogInjectManager.info(
            "Inject_CydaRixBottomComApi\$onSendGiftInner\$1\$2",
            """invoke""".toString()
        )
        MLog.info(TAG, "onSendGiftInner back")
        GiftLibWrapper.hide(null)
    }

    override fun onTabChanged(tabType: GiftTabEnum) {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """onTabChanged""".toString(), tabType
        )
        // The base class handles the change first, and the tab is recorded afterwards.
        super.onTabChanged(tabType)
        setCurrentTab(tabType)
    }

    /**
     * Exposed to the JVM under the name selectCurrentTab.
     */
    @JvmName("selectCurrentTab")
    private fun setCurrentTab(currentTab: GiftTabEnum) {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """setCurrentTab""".toString(), currentTab
        )
        this.currentTab = currentTab
    }

    override fun isShowNumContainer(tabType: GiftTabEnum): Boolean {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """isShowNumContainer""".toString(), tabType
        )
        // Only the Graffiti tab hides the count selector.
        val showNum = tabType != GiftTabEnum.Graffiti
        MLog.info(TAG, "isShowNumContainer:$showNum")
        return showNum
    }

    override fun sendBtnEnable(tabType: GiftTabEnum): Boolean {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """sendBtnEnable""".toString(), tabType
        )
        // The send button is disabled only on the Graffiti tab.
        val sendEnable = tabType != GiftTabEnum.Graffiti
        MLog.info(TAG, "sendBtnEnable:$sendEnable")
        return sendEnable
    }

    override fun onSendGift() {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """onSendGift""".toString()
        )
        onSendGiftInner2()
    }

    override fun attach(
        activity: Context?,
        fragment: View?,
        lifecycleRegistry: View?,
        fragmentManager: FragmentManager
    ) {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """attach""".toString(),
            activity,
            fragment,
            lifecycleRegistry,
            fragmentManager
        )
        // Events are bound only after the base attach has run.
        super.attach(activity, fragment, lifecycleRegistry, fragmentManager)
        onEventBind()
        MLog.info(TAG, "attach")
    }

    override fun getView(context: Context?): View? {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """getView""".toString(), context
        )
        MLog.info(TAG, "getBottomLayout")
        // Without a context there is no view and no wrapper.
        if (context == null) return null
        return GiftPanBottomContainer(
            sessionInfo,
            RoomType.ROOM_LOVE,
            context,
            this@CydaRixBottomApi
        ).also {
            // The wrapper is registered before createView, so later getBottomWrapper calls can
            // return it.
            initBottomWrapper(it)
        }.createView(null)
    }

    override fun onEventBind() {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """onEventBind""".toString()
        )
        super.onEventBind()
        // Reusing the binder keeps repeated binds from creating new proxies.
        if (eventBinder == null) {
            eventBinder = QuadeLioApiEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """onEventUnBind""".toString()
        )
        super.onEventUnBind()
        // The binder is kept after unbinding, so a later onEventBind reuses it.
        eventBinder?.unBindEvent()
    }

    override fun onDestroy() {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """onDestroy""".toString()
        )
        super.onDestroy()
        // Events are unbound after the base teardown.
        onEventUnBind()
        MLog.info(TAG, "onDestroy")
    }

    fun onShowGiftSendButtonEvent(event: ShowGiftSendButtonEvent) {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """onShowGiftSendButtonEvent""".toString(), event
        )
        MLog.info(TAG, "onShowGiftSendButtonEvent")
        // Does nothing until getView has set up a wrapper.
        getBottomWrapper()?.setSendEnabled(event.enabled)
    }

    fun onSendSingleGiftToTopMicEvent(event: SendSingleGiftToTopMicEvent) {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """onSendSingleGiftToTopMicEvent""".toString(), event
        )
        MLog.info(TAG, "onShowGiftSendButtonEvent")
        if (!LoginManager.isLoggedIn()) {
            hostContext?.let {
                // hostContext must be an Activity here, or the cast throws ClassCastException.
                CoreApiManager.getInstance().getApi(BaseFragmentApi::class.java).showLoginDialog(it as Activity)
            }
        } else {
            // Sends straight through the controller with the event's mic index or target uid,
            // without going through the panel flow.
            giftSender.sendSingleGiftToTopMicOrTarget(
                event.giftType,
                event.propsId,
                event.count,
                event.micIndex,
                event.targetUid,
            )
        }
    }

    fun onSendMultiGiftEvent(event: ChannelLoveSendMultiGiftEvent) {
        LogInjectManager.info(
            """Inject_CydaRixBottomComApi""",
            """onSendMultiGiftEvent""".toString(), event
        )
        MLog.info(TAG, "onSendMultiGiftEvent")
        if (!LoginManager.isLoggedIn()) {
            hostContext?.let {
                CoreApiManager.getInstance().getApi(BaseFragmentApi::class.java).showLoginDialog(it as Activity)
            }
        } else {
            // Sends with a batch size of 1, as a non-final send with tipsUid 0 and empty text.
            // sendToAll is true only for more than one receiver, so three uids give true and one
            // uid gives false.
            giftSender.realSendGift(
                event.giftInfo.type,
                event.propsId,
                event.count,
                1,
                event.receiveUidList,
                event.receiveUidList.size > 1,
                false,
                0L,
                ""
            )
        }
    }

    /**
     * afterChange runs after every assignment, even of the same value. Gift to Gift posts nothing,
     * while Gift to Package posts one HideGiftComboEvent.
     */
    private class currentTabProperty<T : Any>(initialValue: T) :
        ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            LogInjectManager.info(
                "Inject_CydaRixBottomComApi\$special\$\$inlined\$observable\$1",
                """afterChange""".toString(),
                property,
                oldValue,
                newValue
            )
            if (oldValue != newValue) {
                EventBus.getDefault().post(HideGiftComboEvent())
            }
        }
    }
}
