/*
 * Collects the options for one user's personal info card through chained setters, each returning
 * the same builder, and then shows the card through show(). The builder itself is handed to the
 * card provider or the card creator, which read the settings back through the getters, so every
 * setter has to be called before show(). show() returns null without showing anything when there
 * is no FragmentManager, or when the user is not logged in, in which case it opens login instead.
 * Guest and queue seat roles get a template instead of a dialog, and only the other roles get a
 * DialogFragment created and shown.
 */
package com.cydemex.mobile.usercard.liveapi.user.personalinfocard

import cardevent.ShowCardEvent

import app.gift.PersonalCardCreatorFactory as CardCreatorProvider

import cardcallback.CardCallback

import usercard.personalinfo.PersonalInfoCardFactory as PersonalInfoCardProvider

import cardconfig.CardButtonAction
import cardconfig.PersonalInfoCardConfig

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.duowan.mobile.basemedia.api.template.DreamerTemplate
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginStatusHelper
import com.yy.mobile.plugin.fennero.core.api.FenneRoApi
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.coreapi.DreamerNavigationUtilApi
import com.yy.peiwan.util.GlobleActivityManager

import services.ServiceLocator

/**
 * 用于生成用户名片
 */
open class PersonalInfoCardBuilder(private val uid: Long) {

    ///卡片配置
    private var config: PersonalInfoCardConfig? = null
    /**
     * Only stored here and read back through isHasTarget(); setTarget() always writes it together
     * with targetUid, so the two stay a pair.
     */
    private var hasTarget: Boolean = false
    ///目标用户
    private var targetUid: Long = 0L
    private var callback: CardCallback? = null
    private var showInfo = true
    private var dismissable: Boolean = false
    /**
     * Chooses the path in show(): COMPARE, GUEST and RICH_GUEST take the template path, while
     * NONE, MATCH_CHANNEL_COMPARE and MATCH_CHANNEL_GUEST take the dialog path.
     */
    private var seatRole: SeatRole = SeatRole.NONE
    /**
     * 定义卡片内的按钮Action
     */
    private val buttonActions = mutableMapOf<OrignBtn, CardButtonAction?>()

    /**
     * Returns null both for a button that was never set and for one set explicitly to null,
     * because setButtonAction() stores a null action as a value in the map.
     */
    fun getButtonAction(btn: OrignBtn): CardButtonAction? = buttonActions[btn]

    fun getConfig() = config

    fun getUid(): Long = uid

    /**
     * A later call for the same button replaces the earlier action; each button holds at most one
     * action.
     */
    fun setButtonAction(event: OrignBtn, action: CardButtonAction?): PersonalInfoCardBuilder {
        buttonActions[event] = action
        return this
    }

    fun setConfig(config: PersonalInfoCardConfig?): PersonalInfoCardBuilder {
        this.config = config
        return this
    }

    fun setShowInfo(showInfo: Boolean): PersonalInfoCardBuilder {
        this.showInfo = showInfo
        return this
    }

    fun setDismissable(dismissable: Boolean): PersonalInfoCardBuilder {
        this.dismissable = dismissable
        return this
    }

    fun setSeatRole(seatRole: SeatRole): PersonalInfoCardBuilder {
        this.seatRole = seatRole
        return this
    }

    /**
     * A uid of 0 is only logged, not rejected, so the provider still receives the builder. The
     * result is null when no PersonalInfoCardProvider is found through the ServiceLocator.
     */
    private fun createDialog(): DialogFragment? {
        if (this.uid == 0L) {
            Logger.info(TAG, "build but uid==0")
        }
        return ServiceLocator.get(PersonalInfoCardProvider::class.java)?.getPersonalInfoCard(this)
    }

    /**
     * 1、观众席
     * 2、上麦排麦观众
     */
    private fun isGuestSeat(): Boolean {
        // The two MATCH_CHANNEL roles are left out on purpose of this check, so they fall through
        // to the dialog in show().
        return seatRole == SeatRole.COMPARE ||
            seatRole == SeatRole.GUEST ||
            seatRole == SeatRole.RICH_GUEST
    }

    fun show(fragmentManager: FragmentManager?): DialogFragment? {
        if (fragmentManager == null) {
            Logger.info(TAG, "show but fragmentManager is null")
            return null
        }
        // When the user is not logged in, the login page is opened on the current activity instead
        // of the card, and null is returned like the other early exits.
        if (!LoginStatusHelper.isLogin()) {
            val dreamerNavigationUtilApi = ServiceLocator.get(DreamerNavigationUtilApi::class.java)
            dreamerNavigationUtilApi.toLogin(GlobleActivityManager.getCurrentActivity(), false, false)
            return null
        }

        Logger.info(TAG, "#ucard# uid:$uid UserCardABTest：true seatRole：$seatRole")
        // Guest seats get no dialog. The card is sent as a template built from this builder by the
        // CardCreatorProvider, and a ShowCardEvent with the uid and 1 is posted. A null result
        // here therefore does not mean that no card was shown.
        if (isGuestSeat()) {
            FenneRoApi.sendTemplate(DreamerTemplate.TEMPLATE_FRIEND.tpl, ServiceLocator.get(CardCreatorProvider::class.java).crateCreator(this))
            EventBus.getDefault().post(ShowCardEvent(this.uid, 1))
            return null
        }

        val dialog = createDialog()
        // The dialog uses TAG as its fragment tag; when createDialog() returns null, nothing is
        // shown and null is returned.
        dialog?.show(fragmentManager, TAG)
        return dialog
    }

    fun setCallback(callback: CardCallback?): PersonalInfoCardBuilder {
        this.callback = callback
        return this
    }

    fun getCallback(): CardCallback? = callback

    fun isShowInfo(): Boolean {
        return this.showInfo
    }

    fun setTarget(hasTarget: Boolean, targetUid: Long): PersonalInfoCardBuilder {
        this.hasTarget = hasTarget
        this.targetUid = targetUid
        return this
    }

    fun isHasTarget(): Boolean = hasTarget

    fun getTargetUid(): Long = targetUid


    /** Whether the card offers the compere's offline operations, and the compere's uid. */
    private var showCompereOperation = false
    private var compereUid = 0L
    /** The bottom row of the card (the seat's leave action), or null for none. */
    private var bottomItem: usercard.bottomitem.UserCardBottomItemBuilder? = null
    private var canSendGift = false

    /**
     * Stores whether the compere's operations are offered and which compere uid they act on; both
     * values are only read back through the two getters below.
     */
    fun setCompereInfo(showOperation: Boolean, compereUid: Long): PersonalInfoCardBuilder {
        this.showCompereOperation = showOperation
        this.compereUid = compereUid
        return this
    }

    fun isShowCompereOperation(): Boolean = showCompereOperation

    fun getCompereUid(): Long = compereUid

    fun setBottomItem(item: usercard.bottomitem.UserCardBottomItemBuilder?): PersonalInfoCardBuilder {
        this.bottomItem = item
        return this
    }

    fun getBottomItem() = bottomItem

    fun setCanSendGift(canSendGift: Boolean): PersonalInfoCardBuilder {
        this.canSendGift = canSendGift
        return this
    }

    fun isCanSendGift(): Boolean = canSendGift

    private var viewProvider: PersonalInfoViewProvider? = null

    /** The view the card shows in its centre, read by the card provider; null for the card's own. */
    fun setViewProvider(viewProvider: PersonalInfoViewProvider?): PersonalInfoCardBuilder {
        // Replaces any earlier provider; passing null restores the card's own centre view.
        this.viewProvider = viewProvider
        return this
    }

    fun getViewProvider(): PersonalInfoViewProvider? = viewProvider


    enum class SeatRole {
        NONE,
        COMPARE, //排麦
        MATCH_CHANNEL_COMPARE, //cp排麦 -- 不需要点击头像
        GUEST, // 观众席
        RICH_GUEST, // 观众席--土豪标识
        MATCH_CHANNEL_GUEST; // cp观众席 -- 不需要点击头像
    }


    companion object {
        private const val TAG = "PersonalInfoCardBuilder"
    }
}
