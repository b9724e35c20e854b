/*
 * Shows a combo counter on the channel screen for gifts being sent, and hides it again. The public
 * handlers take gift broadcasts, random-gift combo messages, send acks and results, and channel
 * visibility changes. Each of them ends in showCombo, hideCombo or a visibility change of the gift
 * panel. comboView and comboShowing are shared state: showCombo always stores the hit count and
 * level, but only starts the animation while comboShowing is true. Tapping the running combo
 * resends the last gift through SendGiftBizManager.
 */
package com.cydemex.mobile.gift.combo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solvario.giftlib.core.obveto.RevenueConsumeFeature
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.duowan.cydemex.R
import com.duowan.yylove.model.SendGiftBizManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.plugin.fennero.core.gift.event.GiftRandomGiftComboMessage
import com.yy.mobile.plugin.fennero.ui.components.gift.combo.ComboView
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.util.log.Logger
import app.channel.events.ChannelClearListener
import gift.torlatec.combo.GiftComboShowEvent
import app.event.args.GiftResultEvent
import app.event.args.SendGiftAckEvent
import giftevent.ChannelGiftVisibilityEvent
import app.gift.GiftEffectParams
import app.gift.GiftEffectSnapshot
import giftcomponent.HideGiftComboEvent
import quadelio.QuadeLioGuide
import intercept.InterceptChecker
import services.ServiceLocator

import org.json.JSONObject

/**
 * 礼物的连击组件实现
 */
class CydeMexGiftComboComponent : Component<MvpPresenter<MvpView>, MvpView>(), ChannelClearListener {

    companion object

    /**
     * Only types 2, 3 and 4 have a name. Any other type gets an empty string, including 1, which
     * is what onRecShowComboViewEvent produces when nextBroadcastType is missing.
     */
    private fun getBcNameByType(bcType: Int): String {
        return when (bcType) {
            2 -> "滑翔机"
            3 -> "小飞机"
            4 -> "大飞机"
            else -> ""
        }
    }

    /**
     * 是否忽略错误信息的条件.
     */
    private fun isNeedIgnoreErrorMsg(resultCode: Int): Boolean {
        // -505 is the only ignored code, so onSendGiftAck keeps the combo visible for it.
        if (resultCode == -505) {
            return true
        }
        return false
    }

    /**
     * Created once on the first bind and reused for every later bind and unbind cycle.
     */
    private var eventBinder: EventBinder? = null
    private var comboView: ComboView? = null

    /**
     * Holds the last isShow value from giftShowAndHide and starts false. Until a show event
     * arrives, showCombo only stores its values and does not start the animation.
     */
    private var comboShowing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.cydemex_fragment_gift_combo_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is nullable and every use of it is null-safe, so events that arrive before this
        // point change nothing.
        comboView = view.findViewById<ComboView>(R.id.cydemex_combo_view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // Registers the revenue feature with the host activity and starts with the gift panel
            // hidden. onDestroy later releases this registration.
            DartsApi.getDartsNullable(RevenueConsumeFeature::class.java)?.onCreate(it)
            GiftLibWrapper.instance.updateVisibility(false)
        }
    }

    override fun onDestroyView() {
        // Drops every pending callback and message on handler, so none of them runs after the view
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        hideCombo()
    }

    override fun onDestroy() {
        super.onDestroy()

        DartsApi.getDartsNullable(RevenueConsumeFeature::class.java)?.onDestroy()
        GiftLibWrapper.instance.updateVisibility(false)
    }

    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = GiftComboEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    override fun onChannelClear() {
        Logger.debug("CydeMexGiftComboComponent", "onChannelClear")
        hideCombo()
    }

    private fun hideCombo() {
        // Clearing the listener means a tap on a stopped combo can no longer resend the last gift.
        comboView?.stop()
        comboView?.listener = null
        GiftLibWrapper.instance.updateVisibility(false)
    }

    private fun showCombo(hits: Int, level: Int) {
        comboView?.listener = mComboViewClick
        // When the combo animation finishes by itself, the gift panel is hidden as well.
        comboView?.setOnComboEnd {
            GiftLibWrapper.instance.updateVisibility(false)
        }
        comboView?.comboHit = hits
        comboView?.comboHitLevel = level

        // If the channel currently hides gifts, the stored hits and level wait here until
        // giftShowAndHide calls start.
        if (comboShowing) {
            comboView?.start()
        }
    }

    fun giftShowAndHide(event: ChannelGiftVisibilityEvent) {
        comboShowing = event.isShow
        if (comboShowing) {
            comboView?.start()
        } else {
            // Pausing, rather than stopping, lets a later show event resume the same combo.
            comboView?.pause()
        }
    }

    fun onHideGiftComboEvent(event: HideGiftComboEvent) {
        Logger.info("CydeMexGiftComboComponent", "onHideGiftComboEvent")
        hideCombo()
    }

    fun onRecShowComboViewEvent(event: GiftComboShowEvent) {
        Logger.debug("CydeMexGiftComboComponent", "onRecShowComboViewEvent called " + event.getNormalBroad().getGiftLevel())

        // When the checker exists and reports an interception, the combo is hidden and nothing is
        // posted. When no checker is registered, the method goes on as normal.
        DartsApi.getDartsNullable(InterceptChecker::class.java)?.let {
            if (it.isIntercepted) {
                hideCombo()
                return
            }
        }

        // For example, a nextBroadcastType of 2 gives bcType 3. With missing combo info, bcType is
        // 1, which has an empty name.
        val bcType = (event.getNormalBroad().getExpendInfo()?.comboInfo?.nextBroadcastType ?: 0) + 1
        // Without combo info, the hit count falls back to 1 and the effect level to 0.
        val comboHits = event.getNormalBroad().getExpendInfo()?.comboInfo?.comboHits ?: 1
        val comboHitsEffectLevel = event.getNormalBroad().getExpendInfo()?.comboInfo?.comboHitsEffectLevel ?: 0

        val expand = linkedMapOf(
                "BCTYPE" to bcType.toString(),
                "BCNAME" to getBcNameByType(bcType)
        )

        // A forced small combo or a gift level of 1 or less posts GiftEffectSnapshot; every other
        // case posts GiftEffectParams with the same arguments. Both branches show the combo the
        // same way. Nothing is posted if the plugin bus is not an EventBus.
        if (event.getNormalBroad().getInterExtra().getForceSmallCombo() || event.getNormalBroad().getGiftLevel() <= 1) {
            showCombo(comboHits, comboHitsEffectLevel)
            (EventApi.getPluginBus("plugin_cydemex") as? EventBus)?.post(GiftEffectSnapshot(event.gitPath, event.getNormalBroad().getPropsId(), event.getNormalBroad().getCount(),
                    event.getNormalBroad().getNowCombo(), event.getNormalBroad().getNextCombo(),
                    bcType, 1, System.currentTimeMillis(), false, expand))
        } else {
            showCombo(comboHits, comboHitsEffectLevel)
            (EventApi.getPluginBus("plugin_cydemex") as? EventBus)?.post(GiftEffectParams(event.gitPath, event.getNormalBroad().getPropsId(), event.getNormalBroad().getCount(),
                    event.getNormalBroad().getNowCombo(), event.getNormalBroad().getNextCombo(),
                    bcType, 1, System.currentTimeMillis(), false, expand))
        }
    }

    /**
     * 随机礼物连击：只显示自己送出的礼物的连击
     */
    fun onReceiveRandomGiftComboEvent(event: GiftRandomGiftComboMessage) {
        Logger.debug("CydeMexGiftComboComponent", "[随机礼物combo] called " + event)

        // A message with no inner event is dropped without being logged.
        val message = event.event

        if (message != null) {
            val uid = LoginManager.getUserId()
            val giftComboId = message.props_id
            val senderUid = message.uid

            val guide: QuadeLioGuide? = ServiceLocator.get(QuadeLioGuide::class.java)
            val selectedGift = guide?.selectedGift

            // Only combos sent by the logged-in user are shown.
            if (uid == senderUid) {
                // 当前如果礼物栏选中的不是当前的combo礼物就不要出来
                if (GiftLibWrapper.instance.isShow()) {
                    // While the gift panel is open, the combo only appears if the combo gift is
                    // the one currently selected. A different selected gift returns before
                    // showCombo.
                    if (giftComboId != selectedGift?.giftInfo?.id) {
                        Logger.debug("CydeMexGiftComboComponent", "[当前如果礼物栏选中的不是当前的combo礼物就不要出来]name:" + selectedGift?.giftInfo?.name + ",id:" + selectedGift?.giftInfo?.id + ",comboId:" + giftComboId)
                        return
                    }
                }

                // Expand that is not valid JSON counts as empty. Missing keys default to 1, so the level
                // defaults to 1 here but to 0 on the broadcast path.
                val expand = try {
                    JSONObject(message.expand)
                } catch (e: Exception) {
                    Logger.debug("CydeMexGiftComboComponent", "[随机礼物combo] expand parse failed: " + e)
                    JSONObject()
                }
                val comboHit = expand.optInt("comboHit", 1)
                val comboHitLevel = expand.optInt("comboHitLevel", 1)

                showCombo(comboHit, comboHitLevel)
            } else {
                Logger.debug("CydeMexGiftComboComponent", "[当前礼物广播不是我发的]uid:" + uid + ", senderUid:" + senderUid)
            }
        }
    }

    fun onSendGiftAck(args: SendGiftAckEvent) {
        val result = args.result

        val ignoreError = isNeedIgnoreErrorMsg(result)
        // Any result other than 1 or -505 hides the combo. For example, -10 hides it here, while
        // onSendGiftResult still opens the revenue dialog for -10.
        if (result != 1 && !ignoreError) {
            hideCombo()
        }
    }

    fun onSendGiftResult(args: GiftResultEvent) {
        Logger.debug("CydeMexGiftComboComponent", "onSendGiftResult :" + args)
        // Results 1, -10 and -505 pass the event's expand data to the revenue consume dialog. Any
        // other result shows nothing.
        if (args.result == 1
                || args.result == -10
                || args.result == -505) {
            DartsApi.getDartsNullable(RevenueConsumeFeature::class.java)?.showRevenueConsumeDialogTask(args.mExpand)
        }
    }

    /**
     * When onSendLastGift returns true, the resend went ahead and the gift panel is shown again.
     * When it returns false, both the panel and the combo are hidden.
     */
    private val mComboViewClick = object : ComboView.OnComboClickListener {
        override fun onClick() {
            if (SendGiftBizManager.instance.onSendLastGift()) {
                // 重新show出来
                GiftLibWrapper.instance.updateVisibility(true)
            } else {
                // 隐藏
                GiftLibWrapper.instance.updateVisibility(false)
                hideCombo()
            }
        }
    }
}
