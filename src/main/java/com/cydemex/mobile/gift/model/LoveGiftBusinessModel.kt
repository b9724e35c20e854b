/*
 * Runs the client side of a gift-claim and payment-status exchange with the Gift service. Outgoing
 * requests are JSON objects stamped with a sequence number, client version and login ticket, then
 * handed to the inherited send. Incoming packets arrive in onReceive, are parsed on an IO
 * coroutine under the instance lock, and are routed by uri and command number to handlers that
 * store responses, post events on the plugin bus and sometimes send follow-up requests. The stored
 * IsGetGiftResp owns one countdown timer per waiting prop; each timer writes its remaining seconds
 * back into that prop and claims it when it stops. onCreate starts the chain by asking for the
 * one-month payment state, and onDestroy stops all timers.
 */
package com.cydemex.mobile.gift.model

import services.ServiceLocator

import app.event.args.AnchorContractEvent
import app.event.args.CurrentStepEvent
import app.event.args.GetAnchorContractResponseEventArgs
import app.event.args.GiftCountDownFinishEventArgs
import app.event.args.GiftCountDownTimerTickEventArgs
import app.event.args.GiftPackageAckEventArgs
import app.event.args.IsGetGiftRespEventArgs
import app.event.args.QueryIsPayResponseEventArgs
import app.event.args.ShowFullScreenWebviewFragmentEventArgs
import app.gift.GiftInfoProvider
import intercept.GiftSvcModel
import valnerel.GiftDataUnpacker

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.bizmodel.util.QuartzCountdown as CountdownTimer
import com.duowan.cydemex.model.LovePluginRedPacketsModel
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.dreamer.baseapi.common.ApiEnvironment
import com.yy.mobile.sdkwrapper.login.LoginInfo
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.config.FloatWebConfig
import com.cydemex.mobile.dispatch.ClientInfo
import com.cydemex.mobile.env.SvcApp

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoveGiftBusinessModel() : GiftSvcModel() {
    /**
     * Seeded with the current time in milliseconds; getSerialNo increments before returning, so an
     * instance created at 1000 ms hands out 1001, 1002 and so on.
     */
    private var serialNo: Long = System.currentTimeMillis()
    /**
     * Set only from a successful IsPayedIn1MonthResp; when true, processIsGetGiftResp skips props
     * 20115 and 20116.
     */
    private var hasPayIn1Month = false
    /**
     * Latest successful IsGetGiftResp; its propsList items carry the running timers and are
     * written by ticks under the instance lock.
     */
    private var isGetGiftResp: LovePluginGiftProto.IsGetGiftResp? = null
    /**
     * Kept across calls, so a later call with a null unpacker re-checks this stored value.
     */
    private var queryIsPayResponse: LovePluginGiftProto.QueryIsPayResponse? = null

    companion object {
        /**
         * Returns the instance held by LoveModelManager for this class rather than constructing
         * one, so all callers share one set of timers and flags.
         */
        @JvmStatic
        fun getInstance(): LoveGiftBusinessModel {
            LogInjectManager.info("Inject_LoveGiftBusinessModel\$Companion", arrayOf("getInstance"))
            return LoveModelManager.getModel2(LoveGiftBusinessModel::class.java)
        }
    }

    /**
     * Fields are popped in a fixed order (uid, then url, then extension string); reading them in
     * another order would misalign every later field. Nothing is posted unless the uid matches the
     * current user's uid.
     */
    private fun processOpenUrlMessage(giftDataUnpacker: GiftDataUnpacker) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("processOpenUrlMessage", giftDataUnpacker))
        val recvUid: Long = giftDataUnpacker.popUint(4)
        var url: String = giftDataUnpacker.popStr16()
        val extData: String = giftDataUnpacker.popStr16()
        Logger.i("LoveGiftBusinessModel", "receive OpenUrlMessage uid:%d url:%s extend:%s", recvUid, url, extData)
        if (recvUid == CydeMexPluginModel.getMyUid()) {
            // The url field may hold JSON for a FloatWebConfig, in which case its url property is
            // used; if parsing throws, the raw string is kept and shown as is.
            try {
                val config: FloatWebConfig = JsonParser.fromJson(url, FloatWebConfig::class.java) as FloatWebConfig
                url = config.url
            } catch (e: Exception) {
                // ignored
            }
            val eventBus: EventBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
            eventBus.post(ShowFullScreenWebviewFragmentEventArgs(url))
        }
    }

    /**
     * Only a response whose result is 1 is posted; a null unpacker leaves the previously stored
     * response in place and evaluates that instead.
     */
    private fun processQueryIsPayResponse(giftDataUnpacker: GiftDataUnpacker?) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("processQueryIsPayResponse", giftDataUnpacker))
        if (giftDataUnpacker != null) {
            queryIsPayResponse = giftDataUnpacker.popJsonObject(LovePluginGiftProto.QueryIsPayResponse::class.java)
        }
        Logger.i("LoveGiftBusinessModel", "QueryIsPayResponse str:%s", queryIsPayResponse)
        if (queryIsPayResponse != null && queryIsPayResponse!!.result == 1) {
            val eventBus: EventBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
            eventBus.post(QueryIsPayResponseEventArgs(queryIsPayResponse))
        }
    }

    /**
     * clientVersion must be set before serialising so it is included in the JSON; the request's
     * cmd field picks the command, and the app id is the same Gift id that onReceive filters on.
     */
    private fun sendGiftJsonProtocol(`object`: LovePluginGiftProto.BaseRequest) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("sendGiftJsonProtocol", `object`))
        `object`.clientVersion = ClientInfo.getClientVersion()
        val jStr: String = JsonParser.toJson(`object`)
        Logger.d("LoveGiftBusinessModel", "sendstr: $jStr")
        val appId: Int = SvcApp.Gift.getAppid()
        val cmdVal: Int = `object`.cmd
        send(appId, cmdVal, jStr)
    }

    /**
     * index is the prop's position in propsList and is used by each tick to write the updated item
     * back into that slot.
     */
    private fun startCountdown(propItem: LovePluginGiftProto.PropItem, index: Int, countdownDurationS: Long) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("startCountdown", propItem, index, countdownDurationS))
        val listener: CountdownTimer.CountdownListener = object : CountdownTimer.CountdownListener {
            override fun onTic(quartzCountdown: CountdownTimer, millisUntilFinished: Long) {
                LogInjectManager.info("Inject_LoveGiftBusinessModel\$startCountdown\$listener\$1", arrayOf("onTic", quartzCountdown, millisUntilFinished))
                // Rounds to the nearest second: 4600 ms gives 5, 4400 ms gives 4.
                val leftSeconds: Int = Math.round(millisUntilFinished.toFloat() / 1000.0f)
                if (Logger.isDebugEnabled()) {
                    Logger.v("LoveGiftBusinessModel", "GetGift QuartzCountdown onTick %d", leftSeconds)
                }
                propItem.currentCountDownSeconds = leftSeconds
                val isGetGiftResp = this@LoveGiftBusinessModel.getIsGetGiftResp()
                // Takes the same monitor as resetTimer and packet handling, so a tick cannot write
                // into the list while a new response is being processed; it expects the stored
                // response to be non-null.
                synchronized(this@LoveGiftBusinessModel) { isGetGiftResp!!.propsList.set(index, propItem) }
                val eventBus: EventBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
                // Carries the prop's configured time, the seconds left and the prop id.
                eventBus.post(GiftCountDownTimerTickEventArgs(propItem.time.toInt(), leftSeconds, propItem.propsId))
            }

            // Claims the prop first, then tells listeners the countdown finished.
            override fun onStopped(quartzCountdown: CountdownTimer) {
                LogInjectManager.info("Inject_LoveGiftBusinessModel\$startCountdown\$listener\$1", arrayOf("onStopped", quartzCountdown))
                Logger.d("LoveGiftBusinessModel", "GetGift QuartzCountdown finished ")
                this@LoveGiftBusinessModel.sendGetGiftReq(propItem.propsId)
                val eventBus: EventBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
                eventBus.post(GiftCountDownFinishEventArgs(propItem.propsId))
            }
        }
        // Seconds become milliseconds with one tick per second: 30 seconds gives a 30000 ms run
        // with about 30 ticks. The timer is stored on the item so resetTimer can stop it.
        val timer: CountdownTimer = CountdownTimer.CountdownTimerBuilder().duration(countdownDurationS * 1000).interval(1000).listener(listener, false).build()
        propItem.countDownTimer = timer
        timer.start()
        Logger.i("LoveGiftBusinessModel", "GetGift CountDownTimer start propId:%d countdownDurationS:%d", propItem.propsId, countdownDurationS)
    }

    /**
     * Synchronized so concurrent senders never receive the same sequence number.
     */
    @Synchronized
    private fun getSerialNo(): Long {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("getSerialNo"))
        serialNo += 1L
        return serialNo
    }

    /**
     * The web token from the login info; the send methods that check it stop when it is null.
     */
    private fun getTicket(): String {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("getTicket"))
        return LoginInfo.Companion.get().webToken
    }

    /**
     * Runs only when the guide is enabled and no step is current, and expects isGetGiftResp to be
     * set. The guide is needed unless some already obtained item has id 20115 or 20116. Example:
     * [20115 not obtained, 20122 obtained] ends the scan with needed = true; [20116 obtained] sets
     * false and calls seenBefore.
     */
    private fun greenNewCheck() {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("greenNewCheck"))
        if (CydeMexPluginModel.getInstance()!!.isGreenNewGuideEnable() && CydeMexPluginModel.getInstance()!!.getCurrentStep() == null) {
            val iterator: MutableIterator<LovePluginGiftProto.PropItem?> = isGetGiftResp!!.propsList.iterator()
            var needGreenNewGuide: Boolean
            while (true) {
                if (!iterator.hasNext()) {
                    needGreenNewGuide = true
                    break
                }
                val item: LovePluginGiftProto.PropItem = iterator.next() as LovePluginGiftProto.PropItem
                if (!item.hasGet) {
                    // not received yet, keep looking
                } else if (item.propsId == 20115 || item.propsId == 20116) {
                    needGreenNewGuide = false
                    break
                }
            }
            if (needGreenNewGuide) {
                // Under this strategy it returns without starting a step and without calling
                // seenBefore.
                if (LovePluginRedPacketsModel.ABTest.getStrategy() === LovePluginRedPacketsModel.ABTest.AllUserRedPacketsGuide) {
                    Logger.d("LoveGiftBusinessModel", "login user is AllUserRedPacketsGuide, ignore green new guide")
                    return
                }
                // startStep runs first so the posted event carries the newly started step.
                CydeMexPluginModel.getInstance()!!.startStep()
                val eventBus: EventBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
                eventBus.post(CurrentStepEvent(CydeMexPluginModel.getInstance()!!.getCurrentStep()))
            } else {
                CydeMexPluginModel.getInstance()!!.seenBefore()
            }
        }
    }

    /**
     * type comes from the public wrappers as 1 or 2; only type 2 asks for returnUrl. Exceptions
     * are logged and not rethrown.
     */
    private fun innerSendQueryIsPayRequest(type: Int) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("innerSendQueryIsPayRequest", type))
        try {
            Logger.v("LoveGiftBusinessModel", "innerSendQueryIsPayRequest %d", type)
            val reqObject: LovePluginGiftProto.QueryIsPayRequest = LovePluginGiftProto.QueryIsPayRequest()
            reqObject.cmd = 1037
            reqObject.appId = 2
            reqObject.seq = getSerialNo()
            reqObject.uid = CydeMexPluginModel.getMyUid()
            reqObject.version = 1
            reqObject.type = type
            if (type == 2) {
                reqObject.returnUrl = true
            }
            reqObject.ticket = getTicket()
            sendGiftJsonProtocol(reqObject)
        } catch (e: Exception) {
            Logger.e("LoveGiftBusinessModel", "innerSendQueryIsPayRequest error", e as Throwable, *arrayOfNulls<Any>(0))
        }
    }

    /**
     * unpackGiftData returns the uri and leaves the reader positioned after it. For the first uri,
     * 5 bytes are skipped before the command number is read, and unknown commands are ignored. The
     * second uri goes straight to the open-url reader without skipping. Any other uri is only
     * logged.
     */
    private fun onReceiveProtocol(data: ByteArray) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("onReceiveProtocol", data))
        Logger.d("LoveGiftBusinessModel", "onRecvProtocol data size:" + data.size)
        val unpacker: GiftDataUnpacker = GiftDataUnpacker()
        val uri: Long = unpacker.unpackGiftData(data)
        Logger.i("LoveGiftBusinessModel", "onRecvProtocol uri:%d", uri)
        if (uri == 4040225123L) {
            unpacker.skipByte(5)
            val cmd: Long = unpacker.popUint(2)
            Logger.i("LoveGiftBusinessModel", "onRecvProtocol cmd:%d", cmd)
            if (cmd == 2032L) {
                processIsGetGiftResp(unpacker)
            } else if (cmd == 2033L) {
                processIsPayIn1MonthResp(unpacker)
            } else if (cmd == 2031L) {
                processGetGiftResp(unpacker)
            } else if (cmd == 2008L) {
                processGetAnchorContractResponse(unpacker)
            } else if (cmd == 2037L) {
                processQueryIsPayResponse(unpacker)
            }
        } else if (uri == 4042393187L) {
            processOpenUrlMessage(unpacker)
        }
    }

    /**
     * On result 1 it posts two events in order: the whole response, then one built from its uid,
     * anchor uid and contract ids.
     */
    private fun processGetAnchorContractResponse(giftDataUnpacker: GiftDataUnpacker?) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("processGetAnchorContractResponse", giftDataUnpacker))
        if (giftDataUnpacker != null) {
            var getAnchorContractResponse: LovePluginGiftProto.GetAnchorContractResponse? = giftDataUnpacker.popJsonObject(LovePluginGiftProto.GetAnchorContractResponse::class.java)
            Logger.i("LoveGiftBusinessModel", "GetAnchorContractResponse str:%s", getAnchorContractResponse)
            if (getAnchorContractResponse != null && getAnchorContractResponse.result == 1) {
                var eventBus: EventBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
                eventBus.post(GetAnchorContractResponseEventArgs(getAnchorContractResponse))
                eventBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
                eventBus.post(AnchorContractEvent(getAnchorContractResponse.uid, getAnchorContractResponse.anchorUid, getAnchorContractResponse.contractSid, getAnchorContractResponse.contractAsid))
            }
        }
    }

    /**
     * After a successful claim, re-queries the claim state of the four props and asks
     * GiftInfoProvider, if one is registered, to refresh the gift package; other results are only
     * logged.
     */
    private fun processGetGiftResp(giftDataUnpacker: GiftDataUnpacker?) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("processGetGiftResp", giftDataUnpacker))
        if (giftDataUnpacker == null) {
            return
        }
        val getGiftResp: LovePluginGiftProto.GetGiftResp? = giftDataUnpacker.popJsonObject(LovePluginGiftProto.GetGiftResp::class.java)
        Logger.i("LoveGiftBusinessModel", "GetGiftResp str:%s", getGiftResp)
        if (getGiftResp != null && getGiftResp.result == 1) {
            sendIsGetGiftReq(20115, 20116, 20122, 20127)
            val provider: GiftInfoProvider? = ServiceLocator.getService(GiftInfoProvider::class.java)
            if (provider != null) {
                provider.queryGiftPackage()
            }
        }
    }

    /**
     * Timers are stopped before the result is checked, so even a failed response leaves the old
     * stored response with no running timers. On success the response is stored, posted and run
     * through greenNewCheck before each prop is scheduled.
     */
    private fun processIsGetGiftResp(giftDataUnpacker: GiftDataUnpacker?) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("processIsGetGiftResp", giftDataUnpacker))
        if (giftDataUnpacker == null) {
            return
        }
        val isGetGiftResp: LovePluginGiftProto.IsGetGiftResp? = giftDataUnpacker.popJsonObject(LovePluginGiftProto.IsGetGiftResp::class.java)
        Logger.i("LoveGiftBusinessModel", "IsGetGiftResp str:%s", isGetGiftResp)
        resetTimer()
        if (isGetGiftResp != null && isGetGiftResp.result == 1) {
            this.isGetGiftResp = isGetGiftResp
            val eventBus: EventBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
            eventBus.post(IsGetGiftRespEventArgs(isGetGiftResp))
            greenNewCheck()
            if (this.isGetGiftResp!!.propsList != null) {
                val size: Int = this.isGetGiftResp!!.propsList.size
                for (i in 0 until size) {
                    val item: LovePluginGiftProto.PropItem = this.isGetGiftResp!!.propsList.get(i)
                    // The two guide props are skipped when the guide is disabled or the user has
                    // paid within the month; skipped items post no ack event.
                    if ((!CydeMexPluginModel.getInstance()!!.isGreenNewGuideEnable() || hasPayIn1Month) && (item.propsId == 20115 || item.propsId == 20116)) {
                        continue
                    } else if (!item.hasGet) {
                        // getTime is an absolute time in seconds compared with local seconds plus
                        // the engagement model's delta (0 if that model is absent). Example:
                        // getTime 1000, local 990, delta 0 gives diff 10 and a 10-second
                        // countdown; diff 0 or less claims at once.
                        if (item.getTime > 0L) {
                            val engagementModel: LoveEngagementModel? = LoveModelManager.getModel2(LoveEngagementModel::class.java)
                            val timeDelta: Long = if (engagementModel != null) engagementModel.getTimeDelta() else 0L
                            val diff: Long = item.getTime - (System.currentTimeMillis() / 1000 + timeDelta)
                            if (diff > 0) {
                                startCountdown(item, i, diff)
                            } else {
                                sendGetGiftReq(item.propsId)
                            }
                        } else if (item.time > 0) {
                            startCountdown(item, i, item.time)
                        } else {
                            sendGetGiftReq(item.propsId)
                        }
                    }
                    // Posted once for every item not skipped above, whether it was already
                    // obtained or not.
                    val eventBus2: EventBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
                    eventBus2.post(GiftPackageAckEventArgs(true, false))
                }
            }
        }
    }

    /**
     * The claim-state query and package refresh go out whatever the result; hasPayIn1Month changes
     * only on result 1. Because this runs inside the locked onReceive block, the flag is updated
     * before the next packet, such as the IsGetGiftResp answer, can be handled.
     */
    private fun processIsPayIn1MonthResp(giftDataUnpacker: GiftDataUnpacker?) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("processIsPayIn1MonthResp", giftDataUnpacker))
        if (giftDataUnpacker == null) {
            return
        }
        val isPayedIn1MonthResp: LovePluginGiftProto.IsPayedIn1MonthResp? = giftDataUnpacker.popJsonObject(LovePluginGiftProto.IsPayedIn1MonthResp::class.java)
        Logger.i("LoveGiftBusinessModel", "IsPayedIn1MonthResp str:%s", isPayedIn1MonthResp)
        sendIsGetGiftReq(20115, 20116, 20122, 20127)
        val provider: GiftInfoProvider? = ServiceLocator.getService(GiftInfoProvider::class.java)
        if (provider != null) {
            provider.queryGiftPackage()
        }
        if (isPayedIn1MonthResp != null && isPayedIn1MonthResp.result == 1) {
            hasPayIn1Month = isPayedIn1MonthResp.hasPay
        }
    }

    /**
     * Synchronized on the instance, like the tick write-back and packet handling. It stops each
     * item's timer and clears the reference; with no stored response or list it does nothing.
     */
    @Synchronized
    fun resetTimer() {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("resetTimer"))
        if (isGetGiftResp != null && isGetGiftResp!!.propsList != null) {
            for (item: LovePluginGiftProto.PropItem in isGetGiftResp!!.propsList) {
                if (item.countDownTimer != null) {
                    item.countDownTimer.stop()
                    item.countDownTimer = null
                }
            }
        }
    }

    /**
     * Claims one prop for the current sid and ssid. Called by timers when they stop and directly
     * for props whose time has already passed. Returns without sending when the ticket is null,
     * and logs exceptions without rethrowing.
     */
    fun sendGetGiftReq(propId: Int) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("sendGetGiftReq", propId))
        Logger.d("LoveGiftBusinessModel", "sendGetGiftReq")
        try {
            val getGiftReq: LovePluginGiftProto.GetGiftReq = LovePluginGiftProto.GetGiftReq()
            getGiftReq.cmd = 1031
            getGiftReq.appId = 2
            getGiftReq.seq = getSerialNo()
            getGiftReq.uid = CydeMexPluginModel.getMyUid()
            getGiftReq.version = 1
            getGiftReq.usedChannel = ApiEnvironment.current().love().toInt()
            getGiftReq.sid = CydeMexPluginModel.getInstance()!!.getCurrentSid()
            getGiftReq.ssid = CydeMexPluginModel.getInstance()!!.getCurrentSsid()
            getGiftReq.ticket = getTicket()
            getGiftReq.propsId = propId
            if (getGiftReq.ticket == null) {
                Logger.d("LoveGiftBusinessModel", "cancel sendGetGiftReq when ticket null")
                return
            }
            sendGiftJsonProtocol(getGiftReq)
        } catch (e: Exception) {
            Logger.e("LoveGiftBusinessModel", "sendGetGiftReq error", e as Throwable, *arrayOfNulls<Any>(0))
        }
    }

    /**
     * Copies the vararg ids into a list for the request, so a call with no ids sends an empty
     * list; it is skipped when the ticket is null.
     */
    fun sendIsGetGiftReq(vararg propIds: Long) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("sendIsGetGiftReq", propIds))
        Logger.d("LoveGiftBusinessModel", "sendIsGetGiftReq")
        try {
            val isGetGiftReq: LovePluginGiftProto.IsGetGiftReq = LovePluginGiftProto.IsGetGiftReq()
            isGetGiftReq.cmd = 1032
            isGetGiftReq.appId = 2
            isGetGiftReq.seq = getSerialNo()
            isGetGiftReq.uid = CydeMexPluginModel.getMyUid()
            isGetGiftReq.version = 1
            isGetGiftReq.usedChannel = ApiEnvironment.current().love().toInt()
            isGetGiftReq.sid = CydeMexPluginModel.getInstance()!!.getCurrentSid()
            isGetGiftReq.ssid = CydeMexPluginModel.getInstance()!!.getCurrentSsid()
            isGetGiftReq.ticket = getTicket()
            val propIdList: MutableList<Long> = ArrayList()
            for (id in propIds) {
                propIdList.add(id)
            }
            isGetGiftReq.propsIds = propIdList
            if (isGetGiftReq.ticket == null) {
                Logger.d("LoveGiftBusinessModel", "cancel sendIsGetGiftReq when ticket null")
                return
            }
            sendGiftJsonProtocol(isGetGiftReq)
        } catch (e: Exception) {
            Logger.e("LoveGiftBusinessModel", "sendIsGetGiftReq error", e as Throwable, *arrayOfNulls<Any>(0))
        }
    }

    /**
     * Sent from onCreate; its response triggers the first claim-state query and package refresh.
     */
    fun sendIsPayedIn1MonthReq() {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("sendIsPayedIn1MonthReq"))
        Logger.d("LoveGiftBusinessModel", "sendIsPayedIn1MonthReq")
        try {
            val isPayedIn1MonthReq: LovePluginGiftProto.IsPayedIn1MonthReq = LovePluginGiftProto.IsPayedIn1MonthReq()
            isPayedIn1MonthReq.cmd = 1033
            isPayedIn1MonthReq.appId = 2
            isPayedIn1MonthReq.seq = getSerialNo()
            isPayedIn1MonthReq.uid = CydeMexPluginModel.getMyUid()
            isPayedIn1MonthReq.version = 1
            isPayedIn1MonthReq.usedChannel = ApiEnvironment.current().love().toInt()
            isPayedIn1MonthReq.sid = CydeMexPluginModel.getInstance()!!.getCurrentSid()
            isPayedIn1MonthReq.ssid = CydeMexPluginModel.getInstance()!!.getCurrentSsid()
            isPayedIn1MonthReq.ticket = getTicket()
            if (isPayedIn1MonthReq.ticket == null) {
                Logger.d("LoveGiftBusinessModel", "cancel sendIsPayedIn1MonthReq when ticket null")
                return
            }
            sendGiftJsonProtocol(isPayedIn1MonthReq)
        } catch (e: Exception) {
            Logger.e("LoveGiftBusinessModel", "sendIsPayedIn1MonthReq error", e as Throwable, *arrayOfNulls<Any>(0))
        }
    }

    /**
     * Type 2, the only type that asks for returnUrl.
     */
    fun sendQueryIsPayAnd24HourRequest() {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("sendQueryIsPayAnd24HourRequest"))
        innerSendQueryIsPayRequest(2)
    }

    /**
     * Type 1, without returnUrl.
     */
    fun sendQueryIsPayRequest() {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("sendQueryIsPayRequest"))
        innerSendQueryIsPayRequest(1)
    }

    /**
     * Uses the same four prop ids as the response handlers.
     */
    fun sendQueryZuaJieGift() {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("sendQueryZuaJieGift"))
        sendIsGetGiftReq(20115, 20116, 20122, 20127)
    }

    fun hasPayIn1MonthState(): Boolean {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("hasPayIn1Month"))
        return hasPayIn1Month
    }

    /**
     * Returns the stored object itself, so callers see propsList entries as ticks update them.
     */
    fun getIsGetGiftResp(): LovePluginGiftProto.IsGetGiftResp? {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("isGetGiftResp"))
        return isGetGiftResp
    }

    /**
     * super.onCreate runs before the first request is sent.
     */
    override fun onCreate() {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("onCreate"))
        super.onCreate()
        Logger.d("LoveGiftBusinessModel", "onLiveTemplateCreate")
        sendIsPayedIn1MonthReq()
        configComboNotify()
    }

    /**
     * Stops every countdown so no timer keeps running after the model is destroyed.
     */
    override fun onDestroy() {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("onDestroy"))
        super.onDestroy()
        Logger.d("LoveGiftBusinessModel", "onLiveTemplateDestroy")
        resetTimer()
    }

    /**
     * Only packets from the Gift app id with data are handled. Each one gets its own coroutine on
     * Dispatchers.IO, and the synchronized block makes handlers run one at a time, in no
     * guaranteed order, and never alongside resetTimer or a tick write-back.
     */
    override fun onReceive(fromSvcId: Int, data: ByteArray?) {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("onReceive", fromSvcId, data))
        if (fromSvcId == SvcApp.Gift.getAppid() && data != null) {
            // parse the packet off the calling thread
            CoroutineScope(Dispatchers.IO).launch {
                synchronized(this@LoveGiftBusinessModel) { onReceiveProtocol(data) }
            }
        }
    }

    private fun configComboNotify() {
        LogInjectManager.info("Inject_LoveGiftBusinessModel", arrayOf("configComboAllChannelNotifyToSubSid"))
    }

}
