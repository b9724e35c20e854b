/*
 * Builds JSON requests for the charge-discount list and for currency charges, sends them over the
 * gift service app, and decodes that app's binary replies into callbacks and events. Outgoing
 * requests go through sendPropsJsonRequest, which fills the common fields and stamps a sequence
 * number from a per-instance counter. Replies arrive in onReceive, which dispatches by URI and
 * command to the handlers. A charge reply is delivered only if its sequence matches the one
 * recorded by the latest sendCharge. Each callback is one-shot: it is stored when a request is
 * made and cleared once delivered, so a newer request replaces an older callback that has not yet
 * fired.
 */
package com.ixrozo.model

import com.duowan.cydemex.util.proto.ProtoUnpacker
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.util.FP
import com.duowan.cydemex.giftmodel.utils.JsonHelper
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.google.gson.JsonObject
import nativemap.java.Types
import nativemap.java.Types.SChargeBonusGiftInfo
import nativemap.java.Types.SPropDiscountInfo
import nativemap.java.Types.TPaymentType
import com.ixrozo.model.event.Charge_Success_CallBack_Event
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent
import com.yy.mobile.RxBus
import java.util.Collections
import java.util.Comparator

class NewPropsModel : AbsJsonSvcModel() {

    /**
     * Receives the converted, sorted discount list, and is invoked only when that list is
     * non-empty.
     */
    interface OnQueryDiscountCallBack {
        fun onDiscountResult(disCountList: List<@JvmSuppressWildcards SPropDiscountInfo>)
    }

    /**
     * Receives a charge reply whose sequence matched the pending charge, with its type set to the
     * payment type of that charge.
     */
    interface OnSendChargeCallBack {
        fun onSendChargeResult(bean: ChargeResultDataBean)
    }

    override fun onCreate() {
        super.onCreate()
        MLog.debug(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        MLog.debug(TAG, "onDestroy")
    }

    /**
     * Anything not from the gift service app, or with null data, is dropped, and exceptions from a
     * malformed packet are logged by the outer catch rather than propagated.
     */
    override fun onReceive(appId: Int, data: ByteArray?) {
        if (appId == SvcApp.Gift.appid && data != null) {
            try {
                val unpacker = ProtoUnpacker()
                val up = unpacker.unpackGiftData(data)
                MLog.info(TAG, "onReceive called uri:$up")
                if (up == URI_IM) {
                    // Five bytes are skipped before the two-byte command code is read, and each
                    // handler branch then reads a single string body.
                    unpacker.skipByte(5)
                    val cmd = unpacker.popUint(2).toInt()
                    MLog.info(TAG, "onReceive cmd:$cmd")
                    when (cmd) {
                        GetChargeCurrencyConfigResponse -> {
                            val configListJson = unpacker.popStr()
                            if (configListJson != null) {
                                handleConfigListRes(configListJson)
                            }
                        }
                        ChargeCurrencyResponse -> {
                            val chargeResultJson = unpacker.popStr()
                            if (chargeResultJson != null) {
                                handlerChargeResult(chargeResultJson)
                            }
                        }
                        else -> {
                        }
                    }
                } else if (up == URI_CHARGE_SUCCESS_UNICAST || up == URI_CHARGE_SUCCESS_UNICAST2) {
                    // The fields of a charge-success unicast are read only for logging, and a
                    // parse failure is caught here so that the success event below is still
                    // posted.
                    try {
                        val uid = unpacker.popInt4().toLong()
                        val amount = unpacker.popInt4()
                        val currencyType = unpacker.popUint(2).toInt()
                        val currencyAmount = unpacker.popInt4()
                        val expand = unpacker.popStr16()
                        MLog.info(TAG, "uid: " + uid + " , amount:" + amount + ", currencyType " + currencyType + " , currencyAmount" + currencyAmount + ", expand" + expand)
                    } catch (e: Exception) {
                        MLog.error(TAG, "onReceive parse CHARGE_SUCCESS error", e)
                    }
                    MLog.info(TAG, "post Charge_Success_CallBack_Event")
                    // Subscribers get no payload from the event, because the parsed uid and
                    // amounts are not forwarded.
                    RxBus.getDefault().post(Charge_Success_CallBack_Event())
                }
            } catch (e: Exception) {
                MLog.error(TAG, "onReceive error", e)
            }
        }
    }

    /**
     * Decodes the charge reply and hands it to the pending callback only when its seq string
     * parses to the sequence stored by the last sendCharge.
     */
    private fun handlerChargeResult(chargeResultJson: String) {
        MLog.info(TAG, "handlerChargeResult called with jsonStr : %s", chargeResultJson)
        val dataBean = JsonHelper.fromJson(chargeResultJson, ChargeResultDataBean::class.java)
        if (dataBean != null) {
            var seqNum: Long?
            try {
                // A non-numeric or missing seq makes parseLong throw, so seqNum ends up null and
                // the reply is treated as mismatched.
                seqNum = java.lang.Long.parseLong(dataBean.seq)
            } catch (e: Exception) {
                MLog.error(TAG, e)
                seqNum = null
            }

            val expectedSeq = mPendingPaySequence
            // Example: sendCharge stamped seq 7, so a reply with seq "7" is delivered, while a
            // late reply to an earlier charge with seq "5" is ignored because only the latest
            // sequence is kept.
            if (seqNum != null && expectedSeq == seqNum) {
                dataBean.type = mPendingPayType
                if (onSendChargeCallback != null) {
                    onSendChargeCallback!!.onSendChargeResult(dataBean)
                }
                // Cleared after delivery so that a duplicate reply with the same seq finds no
                // callback; the pending sequence itself is not reset.
                onSendChargeCallback = null
            } else {
                MLog.info(TAG, "mismatched seq number, ignore")
            }
        }
    }

    private fun handleConfigListRes(confList: String) {
        MLog.info(TAG, "handleConfigListRes called with %s", confList)
        // The cached list is replaced on every config reply, even by an empty one.
        mDiscountList = convertDiscountList(confList)
        // On an empty list the callback is neither called nor cleared, so it stays pending for a
        // later reply or until another query replaces it.
        if (mDiscountList != null && !mDiscountList!!.isEmpty()) {
            if (onDiscountCallback != null) {
                onDiscountCallback!!.onDiscountResult(mDiscountList!!)
            }
            onDiscountCallback = null
        }
    }

    /**
     * An unparseable body or a null confList yields an empty list rather than null.
     */
    private fun convertDiscountList(confList: String): List<SPropDiscountInfo> {
        val list = ArrayList<SPropDiscountInfo>()
        val discountListRes = JsonHelper.fromJson(confList, ChargeConfigDataBean::class.java)
        if (discountListRes != null && discountListRes.confList != null) {
            for (configInfo in discountListRes.confList!!) {
                val discountInfo = SPropDiscountInfo()
                discountInfo.cid = configInfo.cid
                discountInfo.name = configInfo.name
                discountInfo.level = configInfo.level
                discountInfo.srcAmount = configInfo.srcAmount
                discountInfo.destAmount = configInfo.destAmount
                discountInfo.discountType = Types.TDiscountType.valueOf(configInfo.offersType)
                discountInfo.discountRate = configInfo.offersRate
                discountInfo.chargeRate = configInfo.chargeRate.toFloat()
                discountInfo.productId = configInfo.productId
                discountInfo.firstChargeBonusCount = configInfo.firstRushAmount
                discountInfo.totalBonus = configInfo.spAmount
                // Bonus gifts always start as an empty list, so the sort comparator can read their
                // size without a null check.
                discountInfo.bonusGifts = java.util.ArrayList<SChargeBonusGiftInfo>()
                if (configInfo.props != null) {
                    for (gift in configInfo.props!!) {
                        val giftInfo = SChargeBonusGiftInfo()
                        giftInfo.propId = gift.propid
                        giftInfo.count = gift.count
                        discountInfo.bonusGifts.add(giftInfo)
                    }
                }
                list.add(discountInfo)
            }
        }
        sortListWithLevel(list)
        return list
    }

    private fun sortListWithLevel(list: List<SPropDiscountInfo>) {
        // Sorts in place. lhs goes after rhs when it has more bonus gifts, or the same count and a
        // lower level, and pairs equal in both compare as equal.
        Collections.sort(list, Comparator<SPropDiscountInfo> { lhs, rhs ->
            if (lhs.bonusGifts.size != rhs.bonusGifts.size) {
                // Example: 2 gifts against 1 returns a positive result, so the entry with more
                // gifts sorts later; on a tie at 1 gift, levels 3 against 5 give 5.compareTo(3),
                // so level 5 comes first.
                return@Comparator lhs.bonusGifts.size.compareTo(rhs.bonusGifts.size)
            } else {
                return@Comparator rhs.level.compareTo(lhs.level)
            }
        })
    }

    /**
     * Returns without changing any state when type is EPaymentTypeNone. Otherwise it replaces the
     * pending callback, type and sequence before sending, so a reply to any earlier charge no
     * longer matches.
     */
    fun sendCharge(type: TPaymentType, money: Float, discountId: Int, uid: Long, expand: String, callBack: OnSendChargeCallBack?) {
        if (type == TPaymentType.EPaymentTypeNone) {
            MLog.error(TAG, "sendCharge called type is None, return")
            return
        }
        onSendChargeCallback = callBack
        val seqNum = serialNumber
        mPendingPayType = type
        mPendingPaySequence = seqNum
        sendPropsJsonRequest(ChargeCurrencyRequest, seqNum, uid, { jsonObj ->
            jsonObj.addProperty("sid", GameLogic.sid)
            jsonObj.addProperty("usedChannel", kPaymentChannel)
            jsonObj.addProperty("currencyType", ECurrencyPurpleCrystal)
            if (!FP.empty(expand)) {
                jsonObj.addProperty("expand", expand)
            }
            // Payment types outside these four add no payChannel or payMethod fields, but the
            // request is still sent.
            when (type) {
                TPaymentType.EPaymentTypeAppstore -> {
                    jsonObj.addProperty("payChannel", "Apple")
                    jsonObj.addProperty("payMethod", "Balance")
                }
                TPaymentType.EPaymentTypeUnionPay -> {
                    jsonObj.addProperty("payChannel", "Unionpay")
                    jsonObj.addProperty("payMethod", "WapAdvance")
                }
                TPaymentType.EPaymentTypeZhiFuBao -> {
                    jsonObj.addProperty("payChannel", "Zfb")
                    jsonObj.addProperty("payMethod", "WapApp")
                }
                TPaymentType.EPaymentTypeWechat -> {
                    jsonObj.addProperty("payChannel", "Weixin")
                    jsonObj.addProperty("payMethod", "WapApp")
                }
                else -> {
                }
            }
            jsonObj.addProperty("amount", money)
            jsonObj.addProperty("chargeCurrencyConfigId", discountId)
            jsonObj.addProperty("needUnicast", "true")
            jsonObj.addProperty("ip", "127.0.0.1")
            // The lambda must return the object it filled, because sendPropsJsonRequest sends
            // whatever the block returns.
            jsonObj
        })
    }

    /**
     * The serial number consumed here is not stored, so the config reply is not matched by
     * sequence, and the latest query's callback receives the first non-empty reply that arrives.
     */
    fun queryDiscountList(callBack: OnQueryDiscountCallBack?) {
        onDiscountCallback = callBack
        sendPropsJsonRequest(GetChargeCurrencyConfigRequest, serialNumber, LoginApi.uid, { jsonObj ->
            jsonObj.addProperty("currencyType", ECurrencyPurpleCrystal)
            jsonObj.addProperty("usedChannel", kPaymentChannel)
            jsonObj
        })
    }

    /**
     * The common fields are added first, so the block can add to them or overwrite them before the
     * object is serialised and sent on the gift service app with cmd as the command.
     */
    private fun sendPropsJsonRequest(cmd: Int, seq: Long, uid: Long, block: (JsonObject) -> JsonObject) {
        var seq = seq
        var jsonObject = JsonObject()
        jsonObject.addProperty("cmd", cmd)
        jsonObject.addProperty("uid", uid)
        jsonObject.addProperty("appId", kPropsAppId)
        // A zero seq is replaced with a fresh serial number, whereas the callers here pass
        // serialNumber, which starts at 1.
        if (seq == 0L) seq = serialNumber
        jsonObject.addProperty("seq", seq)
        jsonObject.addProperty("version", 1)
        jsonObject = block.invoke(jsonObject)
        MLog.info(TAG, "sendPropsJsonRequest called with jsonObject: %s", jsonObject.toString())
        send(SvcApp.Gift.appid, cmd, jsonObject.toString())
    }

    private val serialNumber: Long
        get() {
            // Post-increment from 1 means reads return 1, 2, 3, and so on. Every read consumes a number,
            // even if nothing is sent.
            return mLastSerialNumber++
        }

    /**
     * Null until the first config reply is handled, and afterwards the last converted list, which
     * may be empty.
     */
    fun getPropDiscountInfoList(): List<SPropDiscountInfo>? {
        return mDiscountList
    }

    override fun getLifeCycleProvider(): LifeCycleProvider =
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP)

    private var onDiscountCallback: OnQueryDiscountCallBack? = null
    private var onSendChargeCallback: OnSendChargeCallBack? = null
    private var mDiscountList: List<SPropDiscountInfo>? = null
    /**
     * Zero until the first sendCharge, and only one pending charge is tracked at a time.
     */
    private var mPendingPaySequence: Long = 0
    /**
     * The next serial number to hand out, shared by both request kinds, so charge and config
     * requests draw from one sequence.
     */
    private var mLastSerialNumber: Long = 1
    /**
     * Copied onto the matched reply's bean in handlerChargeResult.
     */
    private var mPendingPayType: TPaymentType? = null

    companion object {

        const val TAG = "NewPropsModel"

        @JvmStatic
        val instance: NewPropsModel?
            get() = LoveModelManager.getModelNullable(NewPropsModel::class.java)
    }
}
