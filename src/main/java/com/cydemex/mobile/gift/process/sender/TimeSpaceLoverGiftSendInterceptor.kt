/*
 * When combcnt is above 1 and the param is not multi-receiver, this interceptor asks the user to
 * confirm the send first. It sets unsupportCombo, shows a GiftTipDialog with the total price, and
 * forwards the param to callNext only if the user taps OK. Multi-receiver params with combcnt
 * above 1 are stopped with a toast. All other params go straight to callNext. The total is
 * computed with BigDecimal from the unit price, combcnt and propCount. release hides any dialog
 * still showing.
 */
package com.cydemex.mobile.gift.process.sender

import gift.send.param.GiftSendParam
import android.content.Context
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.gift.buss.dialog.GiftDialogListener
import com.solvario.gift.buss.dialog.GiftTipDialog
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.OpenQuadeLioEvent
import services.ServiceLocator
import java.math.BigDecimal

class TimeSpaceLoverGiftSendInterceptor(context: Context, next: SenderInterceptor) : AbstractGiftSendInterceptor(context, next) {

    companion object {
        private const val TAG = "TimeSpaceLoverGiftSendInterceptor"
    }


    /**
     * 金额乘法
     * @param valueOne 乘数1
     * @param valueTwo 乘数2
     * @param valueThree 乘数3
     */
    private fun multiplyMoney(valueOne: String, valueTwo: String, valueThree: String): String {
        LogInjectManager.info("Inject_TimeSpaceLoverGiftSendInterceptor", arrayOf("moneyMul",valueOne,valueTwo,valueThree ) )  //[fct]Inject TimeSpaceLoverGiftSendInterceptor moneyMul param:valueOne,valueTwo,valueThree

        // BigDecimal(String) throws NumberFormatException on non-numeric input; the try block in
        // showSendGiftConfirmDialog catches it. For example, "1.5", "2" and "3" give "9.0",
        // keeping the one decimal place of the first factor.
        val valueBigDecimalOne = BigDecimal(valueOne)
        val valueBigDecimalTwo = BigDecimal(valueTwo)
        val valueBigDecimalThree = BigDecimal(valueThree)
        return (valueBigDecimalOne.multiply(valueBigDecimalTwo)
            .multiply(valueBigDecimalThree)).toString()

    }

    /**
     * 全麦打赏时,弹出二次确定弹窗
     */
    private fun showSendGiftConfirmDialog(param: GiftSendParam) {
        LogInjectManager.info("Inject_TimeSpaceLoverGiftSendInterceptor", arrayOf("showSendGiftConfirmMessageDialog",param ) )  //[fct]Inject TimeSpaceLoverGiftSendInterceptor showSendGiftConfirmMessageDialog param:param

        Logger.info(TAG, "showSendGiftConfirmMessageDialog")
        // Stays 0.0 when the service is missing or reports a non-positive price, so the dialog
        // then shows "0.0" as the total.
        var giftPrice = 0.0f
        try {
            val giftPriceTemp = ServiceLocator.get(ArGiftService::class.java)?.getGiftPrice(param.propId) ?: 0
            if (giftPriceTemp > 0) {
                // The raw price is divided by 1000, so 1500 becomes 1.5 before it is turned into a
                // string for multiplyMoney.
                giftPrice = giftPriceTemp * 1.0f / 1000
            }
            val sendNum = param.combcnt
            val sumBeansAll = (param.propCount)
            val moneyValue = multiplyMoney(
                giftPrice.toString(),
                sendNum.toString(),
                sumBeansAll.toString()
            )
            // Falls back to an empty URL when the service is missing.
            val giftImageUrl = ServiceLocator.get(ArGiftService::class.java)?.getGiftIcon(param.propId) ?: ""
            GiftLog.instance.logInfo(TAG, "#sendGift# 全麦打赏 showSendGiftConfirmMessageDialog sumPrice:$moneyValue")
            // If there is no current activity or no GiftTipDialog implementation, no dialog
            // appears. Because onIntercept has already returned false, the param is then never
            // forwarded.
            YYActivityManager.getCurrentActivity()?.let {
                DartsApi.getDartsNullable(GiftTipDialog::class.java)?.onShowDialogTip(
                    it,
                    moneyValue, param.propCount, param.combcnt, giftImageUrl, object : GiftDialogListener{
                        override fun onDialogCancel() {
                            LogInjectManager.info("Inject_TimeSpaceLoverGiftSendInterceptor\$showSendGiftConfirmMessageDialog\$1\$1", arrayOf("onDialogCancel" ) )  //[fct]Inject TimeSpaceLoverGiftSendInterceptor\$showSendGiftConfirmMessageDialog\$1\$1 onDialogCancel

                            // Cancel only logs, so the param is never forwarded and this send ends
                            // here.
                            GiftLog.instance.logInfo(TAG, "#sendGift# 全麦打赏 onCancel")
                        }

                        // Forwarding runs here, after onIntercept has already returned, so every
                        // later interceptor runs inside this callback.
                        override fun onDialogOk() {
                            LogInjectManager.info("Inject_TimeSpaceLoverGiftSendInterceptor\$showSendGiftConfirmMessageDialog\$1\$1", arrayOf("onDialogOk" ) )  //[fct]Inject TimeSpaceLoverGiftSendInterceptor\$showSendGiftConfirmMessageDialog\$1\$1 onDialogOk

                            GiftLog.instance.logInfo(TAG, "#sendGift# 全麦打赏 onOk")
                            // 继续传递， 用户确认发送这个礼物
                            callNext(param)
                            // 关闭礼物面板
                            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(OpenQuadeLioEvent(false))
                        }
                    }
                )
            }
        } catch (t: Throwable) {
            // Any failure while pricing or showing the dialog is logged, and the send is dropped
            // because nothing reaches callNext.
            GiftLog.instance.logErrorWithArgs(TAG, "#sendGift# 全麦打赏 err", t)
        }
    }

    override fun onIntercept(param: GiftSendParam): Boolean {
        LogInjectManager.info("Inject_TimeSpaceLoverGiftSendInterceptor", arrayOf("onIntercept",param ) )  //[fct]Inject TimeSpaceLoverGiftSendInterceptor onIntercept param:param

        // Params with combcnt of 1 or less pass straight through without a dialog.
        if (param.combcnt > 1) {
            val canSendCombo = !param.isMultiReceiver
            if (canSendCombo) {
                if (param.combcnt > 1) {
                    GiftLog.instance.logInfo(TAG, "#sendGift# 全麦打赏 二次确认弹窗")
                    // 并且满足二次确认 比如  需要二次确认弹窗（无论以前有无弹过，只要礼物个数大于1的就弹窗）
                    param.unsupportCombo = 1
                    // unsupportCombo is set before the dialog, so the param forwarded on
                    // confirmation carries it.
                    showSendGiftConfirmDialog(param)
                    // Returns false while the dialog is pending; any real forwarding happens later
                    // in onDialogOk.
                    return false
                } else {
                    // 继续传递
                    return this.callNext(param)
                }
            } else {
                // A multi-receiver param with combcnt above 1 is refused outright and never
                // forwarded.
                ToastUtil.showToast("该礼物暂不支持全麦打赏", 0)
                GiftLog.instance.logInfo(TAG,"#sendGift# 该礼物暂不支持全麦打赏")
                return false
            }
        } else {
            // 继续传递
            return this.callNext(param)
        }
    }

    override fun release() {
        LogInjectManager.info("Inject_TimeSpaceLoverGiftSendInterceptor", arrayOf("release" ) )  //[fct]Inject TimeSpaceLoverGiftSendInterceptor release

        super.release()
        // Dismisses any confirmation dialog still open when the interceptor is released.
        DartsApi.getDartsNullable(GiftTipDialog::class.java)?.hideDialogTip()
    }
}
