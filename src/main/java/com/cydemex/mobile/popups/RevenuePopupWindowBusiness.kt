/*
 * Decides whether a popup from a live-room popups response is shown, and posts a full-screen
 * webview event when it is. When the top component subscription succeeds, a popups request goes
 * out carrying a stored first-enter flag. The response comes back through onGetLiveRoomPopupsResp
 * into showWindow. showWindow filters by content type, id and url, then applies a per-popup rule:
 * once ever, once per day, or on first room entry. These rules read and write boolean records in
 * PrefStore.sp, and a last global check allows only one popup per day. onCreate binds the event
 * proxy and must run before events can arrive; onDestroy unbinds it.
 */
package com.cydemex.mobile.popups

import app.event.args.EmptyEventF
import app.event.args.ShowFullScreenWebviewWithOpenLimitEventArgs
import proto.GetLiveRoomPopupsResp
import proto.PopupItem
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.FpUtils
import com.duowan.cydemex.model.LovePluginMessageCenterModel
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.EventBus
import com.yy.mobile.pref2.PrefStore
import com.yy.mobile.ui.utils.DateFormatter
import com.duowan.cydemex.common.log.MLog
import tv.athena.util.TimeUtils
import java.util.Date

internal object RevenuePopupWindowBusiness : EmptyEventCompat() {

    private const val TAG = "LovePluginRevenuePopupWindowBusiness"
    private const val INJECT_TAG = "Inject_LovePluginRevenuePopupWindowBusiness"

    /**
     * Stored boolean that defaults to true and is set to false once a first-enter-room popup has
     * been handled; its value is sent with every popups request.
     */
    private const val TAG_POPUP_FIRAT_ENTER_ROOM = "TAG_POPUP_FIRAT_ENTER_ROOM"
    /**
     * Stored epoch millis of the last popup event posted by showWindow, shared by all popup types
     * as a once-per-day limit.
     */
    private const val TAG_POPUPWINDOW_SHOW_TIME = "TAG_POPUPWINDOW_SHOW_TIME"

    /**
     * 弹窗类型
     */
    private const val ONCE_FIRST_ENTER_ROOM = 1
    private const val ONCE_EVERY_DAY = 2
    private const val ONCE_CUSTOM = 3

    /**
     * Created lazily on the first bind and kept after unbind, so later binds reuse the same proxy.
     */
    private var eventBinder: EventBinder? = null

    /**
     * 一次性窗口记录
     */
    private const val TAG_CUSTOM_RECORD_PRE = "ONCE_CUSTOM_RECORD_"

    /**
     * For id 42 the key is ONCE_CUSTOM_RECORD_42, one key for the whole life of the stored data.
     */
    private fun generateCustomRecordKey(key: String): String {
        LogInjectManager.info(INJECT_TAG, arrayOf("generateCustomRecord", key))
        return "$TAG_CUSTOM_RECORD_PRE$key"
    }

    /**
     * 每天只弹一次的记录
     */
    private const val TAG_EVERY_DAY_RECORD_PRE = "ONCE_EVERY_DAY_RECORD_"

    /**
     * For id 42 the key is ONCE_EVERY_DAY_RECORD_42_ followed by the eight-digit yyyyMMdd day, so
     * each new day gives a key with no record yet.
     */
    private fun generateEveryDayRecordKey(key: String, date: Date): String {
        LogInjectManager.info(INJECT_TAG, arrayOf("generateEveryDaySpKey", key, date))
        return "$TAG_EVERY_DAY_RECORD_PRE${key}_${DateFormatter.format(date, "yyyyMMdd")}"
    }

    /**
     * This is the prefix without the date; removeOtherDateRecords adds a trailing underscore so
     * only dated keys of this id match.
     */
    private fun generateEveryDayPrefixKey(key: String): String {
        LogInjectManager.info(INJECT_TAG, arrayOf("generateEveryDayTSpKey", key))
        return "$TAG_EVERY_DAY_RECORD_PRE$key"
    }

    /**
     * 首次进房弹窗的记录
     */
    private const val TAG_FIRST_ENTER_ROOM_RECORD_PRE = "ONCE_FIRST_ENTER_ROOM_RECORD_"

    private fun generateFirstEnterRoomRecordKey(key: String): String {
        LogInjectManager.info(INJECT_TAG, arrayOf("generateFirstEnterRoomSpKey", key))
        return "$TAG_FIRST_ENTER_ROOM_RECORD_PRE$key"
    }

    /**
     * Each record reader defaults to false, so a popup with no stored record counts as not yet
     * shown.
     */
    private fun getCustomRecord(key: String): Boolean {
        LogInjectManager.info(INJECT_TAG, arrayOf("getCustomRecord", key))
        return PrefStore.sp.getBoolean(generateCustomRecordKey(key), false)
    }

    private fun getDateRecord(key: String, date: Date): Boolean {
        LogInjectManager.info(INJECT_TAG, arrayOf("getDateRecord", key, date))
        return PrefStore.sp.getBoolean(generateEveryDayRecordKey(key, date), false)
    }

    /**
     * Defaults to true, so a new install reports a first room entry until saveFirstEnterRoom
     * writes false.
     */
    private fun getFirstEnterRoom(): Boolean {
        LogInjectManager.info(INJECT_TAG, arrayOf("getFirstEnterRoom"))
        return PrefStore.sp.getBoolean(TAG_POPUP_FIRAT_ENTER_ROOM, true)
    }

    private fun getFirstEnterRoomRecord(key: String): Boolean {
        LogInjectManager.info(INJECT_TAG, arrayOf("getFirstEnterRoomRecord", key))
        return PrefStore.sp.getBoolean(generateFirstEnterRoomRecordKey(key), false)
    }

    /**
     * True when the stored show time is on a different day than now; with nothing stored the
     * default of 0 is not today, so the first popup passes.
     */
    private fun isNeed2ShowToday(): Boolean {
        LogInjectManager.info(INJECT_TAG, arrayOf("isNeed2ShowToday"))
        return !TimeUtils.isSameDay(
            PrefStore.sp.getLong(TAG_POPUPWINDOW_SHOW_TIME, 0L),
            System.currentTimeMillis()
        )
    }

    /**
     * 清除每日弹窗遗留的历史数据
     */
    private fun removeOtherDateRecords(key: String) {
        LogInjectManager.info(INJECT_TAG, arrayOf("removeOtherDateRecord", key))
        val sp = PrefStore.sp
        val editor = sp.edit()
        val all = sp.all
        val prefix = generateEveryDayPrefixKey(key)
        if (all != null) {
            // Removes every dated record of this id. It is only called when today's record is
            // absent, so only past days are cleared, and the store does not gain one key per day.
            for ((k, _) in all.filter { it.key.contains("${prefix}_") }) {
                editor.remove(k)
            }
        }
        // All removals are written together with a synchronous commit.
        editor.commit()
    }

    /**
     * Each save method commits synchronously and returns the result of commit, which showWindow
     * does not check.
     */
    private fun saveCustomRecord(key: String): Boolean {
        LogInjectManager.info(INJECT_TAG, arrayOf("saveCustomRecord", key))
        val editor = PrefStore.sp.edit()
        editor.putBoolean(generateCustomRecordKey(key), true)
        return editor.commit()
    }

    private fun saveDateRecord(key: String, date: Date): Boolean {
        LogInjectManager.info(INJECT_TAG, arrayOf("saveDateRecord", key, date))
        val editor = PrefStore.sp.edit()
        editor.putBoolean(generateEveryDayRecordKey(key, date), true)
        return editor.commit()
    }

    private fun saveFirstEnterRoom(): Boolean {
        LogInjectManager.info(INJECT_TAG, arrayOf("saveFirstEnterRoom"))
        val editor = PrefStore.sp.edit()
        editor.putBoolean(TAG_POPUP_FIRAT_ENTER_ROOM, false)
        return editor.commit()
    }

    private fun saveFirstEnterRoomRecord(key: String): Boolean {
        LogInjectManager.info(INJECT_TAG, arrayOf("saveFirstEnterRoomRecord", key))
        val editor = PrefStore.sp.edit()
        editor.putBoolean(generateFirstEnterRoomRecordKey(key), true)
        return editor.commit()
    }

    private fun saveShowTime(): Boolean {
        LogInjectManager.info(INJECT_TAG, arrayOf("saveShowTime"))
        val editor = PrefStore.sp.edit()
        editor.putLong(TAG_POPUPWINDOW_SHOW_TIME, System.currentTimeMillis())
        return editor.commit()
    }

    private fun sendGetLiveRoomPopupsReq(firstEnterRoom: Boolean) {
        LogInjectManager.info(INJECT_TAG, arrayOf("sendGetLiveRoomPopupsReq", firstEnterRoom))
        LovePluginMessageCenterModel.getInstance().sendGetLiveRoomPopupsReq(
            firstEnterRoom
        )
    }

    private fun showWindow(popupItem: PopupItem?) {
        LogInjectManager.info(INJECT_TAG, arrayOf("showWindow", popupItem))
        //弹窗逻辑
        val url = popupItem?.content
        val type = popupItem?.type
        val key = popupItem?.id.toString()
        val contentType = popupItem?.contentType
        MLog.info(
            TAG,
            "show window type = $type, id = $key, content = $url, contentType = $contentType"
        )
        // Only content type 1 is handled; a null content type also returns here.
        if (contentType == null || contentType != 1) {
            MLog.info(TAG, "showWindow but contentType is not webview type , so do not deal with")
            return
        }
        // Both the record key and the url the webview opens must be non-empty.
        if (FpUtils.empty(key) || FpUtils.empty(url)) {
            MLog.info(TAG, "showWindow but id is empty or url is empty , so do not deal with")
            return
        }
        var needShow = false
        // Each branch checks its own record and writes it when the popup qualifies, so a later
        // response with the same id is not shown again under that rule.
        when (type) {
            ONCE_CUSTOM -> {
                val hasShow = getCustomRecord(key)
                MLog.info(TAG, "show custom = $hasShow")
                if (!hasShow) {
                    needShow = true
                    saveCustomRecord(key)
                }
            }
            // Example: if id 42 was shown yesterday, only yesterday's key exists, so today's
            // lookup is false; yesterday's key is removed and today's is written.
            ONCE_EVERY_DAY -> {
                val hasShow = getDateRecord(key, Date())
                MLog.info(TAG, "show every day = $hasShow")
                if (!hasShow) {
                    needShow = true
                    removeOtherDateRecords(key)
                    saveDateRecord(key, Date())
                }
            }
            ONCE_FIRST_ENTER_ROOM -> {
                val hasShow = getFirstEnterRoomRecord(key)
                MLog.info(TAG, "show first enter room = $hasShow")
                if (!hasShow) {
                    needShow = true
                    saveFirstEnterRoomRecord(key)
                }
                // Runs whether or not this popup qualifies, so the next request sends false for
                // first entry.
                saveFirstEnterRoom()
            }
            else -> {
                MLog.info(TAG, "unrecognized type")
            }
        }
        MLog.debug(TAG, "show window mNeed2Show = $needShow")
        if (needShow) {
            // Second, global limit: at most one popup event per day across all types, measured
            // from the time saved just below.
            if (isNeed2ShowToday()) {
                saveShowTime()
                (EventApi.getPluginBus("plugin_cydemex") as EventBus)
                    .post(ShowFullScreenWebviewWithOpenLimitEventArgs(url))
            }
        }
    }

    /**
     * Only result code 0 leads to showWindow; a missing code is logged like any other error code.
     */
    fun onGetLiveRoomPopupsResp(ask: GetLiveRoomPopupsResp) {
        LogInjectManager.info(INJECT_TAG, arrayOf("onGetLiveRoomPopupsResp", ask))
        val code = ask?.data?.result?.code
        if (code != null && code == 0) {
            showWindow(ask.data.popup)
        } else {
            MLog.info(TAG, "onGetLiveRoomPopupsResp error code : $code")
        }
    }

    /**
     * Requests popups once the top component subscription succeeds, passing the stored first-enter
     * flag.
     */
    fun onTopComponentSubscribeSucceed(args: EmptyEventF) {
        LogInjectManager.info(INJECT_TAG, arrayOf("onRevTopComponentSubbscribeSucceed", args))
        //收到这个时，吧订阅成功
        sendGetLiveRoomPopupsReq(getFirstEnterRoom())
    }

    fun onUiHidden() {
        LogInjectManager.info(INJECT_TAG, arrayOf("onUIHidden"))
    }

    fun onCreate() {
        LogInjectManager.info(INJECT_TAG, arrayOf("onCreate"))
        onEventBind()
    }

    fun onDestroy() {
        LogInjectManager.info(INJECT_TAG, arrayOf("onDestroy"))
        onEventUnBind()
    }

    /**
     * Calls the base binding first, then binds this object through the proxy; the !! cannot fail
     * because the proxy was set just above.
     */
    override fun onEventBind() {
        LogInjectManager.info(INJECT_TAG, arrayOf("onEventBind"))
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = TopComponentEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    /**
     * Unbinds through the proxy if one exists; before any bind, only the base unbinding runs.
     */
    override fun onEventUnBind() {
        LogInjectManager.info(INJECT_TAG, arrayOf("onEventUnBind"))
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }
}
