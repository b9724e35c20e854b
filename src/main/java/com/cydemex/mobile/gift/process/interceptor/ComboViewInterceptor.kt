/*
 * Decides whether a single-gift broadcast sent by the logged-in user should show the combo view,
 * and if so posts a GiftComboShowEvent on PluginBus. processComboView is a chain of early returns.
 * The sender must match a positive login uid, interExtra must not switch the combo off, and
 * expendInfo must not mark it unsupported. It then picks the combo gift id, which must equal the
 * cached gift's propId and, while GiftLibWrapper.isShow() is true, the gift selected in
 * QuadeLioGuide. Only then does it write the id onto the broadcast and post the event. The request
 * always continues down the chain afterwards.
 */
package com.cydemex.mobile.gift.process.interceptor

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.yy.mobile.bizmodel.login.LoginManager
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import com.cydemex.mobile.gift.process.sender.CacheGiftWrapper
import gift.torlatec.combo.GiftComboShowEvent
import app.gift.GiftInfoProvider
import app.gift.chain.GiftRecvInterceptor
import app.gift.chain.GiftInterceptor.InterceptorChain
import quadelio.QuadeLioGuide
import services.ServiceLocator

class ComboViewInterceptor : GiftRecvInterceptor {
    companion object {
        private const val TAG = "ComboViewInterceptor"
        private const val INJECT_TAG = "Inject_ComboViewInterceptor"

    }

    /**
     * Tells the chain this interceptor is of the DATA kind.
     */
    override fun type(): GiftRecvInterceptorType {
        LogInjectManager.info(INJECT_TAG, arrayOf("type"))
        return GiftRecvInterceptorType.DATA
    }


    /**
     * 只有普通的礼物才显示连击
     */
    private fun processComboView(request: BaseReceiveGiftRequest) {
        LogInjectManager.info(INJECT_TAG, arrayOf("processComboView", request))
        if (request !is ReceiveSingleGiftBrod) {
            GiftLog.logInfo(TAG, "#receiveGift# match combo but return")
            return
        }

        // A missing broadcast or sender becomes -1, which cannot equal a login uid that passes the
        // positive check below.
        val senderUid = request.normalBroadNormal?.senderuid ?: -1L

        // For example, sender 1001 with login uid 1002 returns here, and so does a login uid of 0,
        // even when the sender is also 0.
        if (senderUid != LoginManager.getLoginUid() || 0 >= LoginManager.getLoginUid()) {
            GiftLog.logInfo(TAG, "#receiveGift# match combo but return senderUid:${request.normalBroadNormal?.senderuid}, loginUid:${LoginManager.getLoginUid()}")
            return
        }

        // The comparison with false means a null interExtra does not block the combo; only an
        // explicit false does, as set by BaoJiKaInterceptor.
        if (request.normalBroadNormal?.interExtra?.getNeedComboView() == false) {
            GiftLog.logInfo(TAG, "#receiveGift# match combo 不显示连击")
            return
        }

        // Only the value 1 stops here; any other value, or a null expendInfo, continues.
        if (request.normalBroadNormal?.expendInfo?.unsupportCombo == 1) {
            GiftLog.logInfo(TAG, "#receiveGift# match combo 不支持连击")
            return
        }

        GiftLog.logInfo(TAG, "#receiveGift# match combo isTaoHuaQian : ${request.normalBroadNormal?.expendInfo?.isTaoHuaQian},${request.normalBroadNormal?.expendInfo?.comboInfo}")
        // A null expendInfo or a null isTaoHuaQian gives false, which means a normal combo.
        val isForceSmallCombo = request.normalBroadNormal?.expendInfo?.isTaoHuaQian == true
        request.normalBroadNormal?.interExtra?.forceSmallCombo = isForceSmallCombo
        GiftLog.logInfo(TAG, "#receiveGift# match combo called post CydeMex_ShowComboView_Event isForceSmallCombo:${request.normalBroadNormal?.interExtra?.getForceSmallCombo()}")

        request.normalBroadNormal?.let {
            // In the forced case, the combo count is reset to 0 and the id comes from the cached
            // gift. If there is no cached gift, the id is 0, and the comparison below fails
            // because null is not equal to 0.
            val comboPropsId = if (isForceSmallCombo) {
                it.setNowCombo(0)
                CacheGiftWrapper.getCachedGiftWrapper()?.mParam?.propId ?: 0
            } else {
                // toInt lets the id be compared with the cached propId; for example, propsId 30L
                // becomes 30.
                it.propsId.toInt()
            }
            // 只有 cacheGift 为选中的 combo 礼物，才走选中的 combo 逻辑
            val isChangedGiftCombo = CacheGiftWrapper.getCachedGiftWrapper()?.mParam?.propId == comboPropsId // combo 的礼物和选中的礼物一样
            // For example, cached gift 30 and broadcast gift 31 give false, so no combo is shown.
            if (!isChangedGiftCombo) {
                // 连击不一致的 不走连击
                return
            }

            val selectedGift = ServiceLocator.get(QuadeLioGuide::class.java)?.getSelectedGift()
            // 当选中礼物不是选中的礼物时, 连击也不显示动画
            if (GiftLibWrapper.isShow()) {
                val isShowCombo = selectedGift?.getShowInfo()?.id == comboPropsId
                if (!isShowCombo) {
                    val selectedGiftName = selectedGift?.getShowInfo()?.name
                    val selectedGiftId = selectedGift?.getShowInfo()?.id
                    GiftLog
                        .logInfo(
                            TAG,
                            "#receiveGift# combo 当前选中礼物 name:$selectedGiftName,当前选中礼物 id:$selectedGiftId,当前combo礼物 id:$comboPropsId")
                    return
                }
            }

            // The stored id is the one that passed both checks; in the forced case it may differ
            // from propsId.
            it.setComboPropsId(comboPropsId)
            val giftIcon = ServiceLocator.get(GiftInfoProvider::class.java)?.getGiftIcon(comboPropsId)
            GiftLog.logInfo(TAG, "#receiveGift# liansong 礼物 level:${it.getGiftLevel()}, force:${it.interExtra.getForceSmallCombo()}, ：$giftIcon")
            // The event carries the icon, which is null if the provider is missing or has no icon,
            // together with the broadcast itself.
            PluginBus.INSTANCE.get().post(GiftComboShowEvent(giftIcon, it))
        }

    }

    override fun intercept(chain: InterceptorChain): Any? {
        LogInjectManager.info(INJECT_TAG, arrayOf("intercept", chain))
        return interceptRequest(chain)
    }

    fun interceptRequest(chain: InterceptorChain): InterceptorResult {
        LogInjectManager.info(INJECT_TAG, arrayOf("intercept", chain))
        val request = chain.request() as BaseReceiveGiftRequest
        // A single broadcast with a null normalBroadNormal is skipped. Other request types enter
        // processComboView and return at its first check.
        if (request !is ReceiveSingleGiftBrod || request.normalBroadNormal != null) {
            processComboView(request)
        }
        // processComboView has already posted any event before later interceptors see the request.
        return chain.process(request) as InterceptorResult
    }

    override fun release() {

        LogInjectManager.info(INJECT_TAG, arrayOf("release"))

    }

}
