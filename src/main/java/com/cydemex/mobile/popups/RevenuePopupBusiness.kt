/*
 * Decides whether a revenue popup sent by the server should be shown in the live room, and if so
 * posts a full-screen web event on the "plugin_cydemex" bus. Entering a room sends a popup request
 * carrying a stored first-enter flag, and the response handler passes the popup to showWindow only
 * when the header code is 0. showWindow accepts only content type 1 with a non-empty id and url.
 * It then checks a per-type record in PrefStore preferences (daily, first-enter or once-only) and
 * finally a stored last-show time. Every record is written with a synchronous commit, and onCreate
 * and onDestroy bind and unbind events through a PopupEventProxy.
 */
package com.cydemex.mobile.popups

import app.callback.events.FullScreenWebArgs
import app.callback.events.TopComponentEvent
import wire.LiveRoomPopupsResp
import wire.PopupInfo
import com.duowan.lovebase.utils.ListUtils
import com.duowan.cydemex.model.LovePluginMessageCenterModel
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.RxBus
import com.yy.mobile.pref2.PrefStore
import com.yy.mobile.ui.utils.DateFormatter
import com.yy.mobile.util.log.Logger
import tv.athena.util.TimeUtils
import java.util.Date

object RevenuePopupBusiness : EmptyEventCompat() {
    private const val TAG = "LovePluginRevenuePopupWindowBusiness"

    /**
     * 上次展示窗口的时间，用于比较是否需要展示
     */
    private const val TAG_POPUPWINDOW_SHOW_TIME = "TAG_POPUPWINDOW_SHOW_TIME"
    /**
     * 首次进入房间的窗口是否展示过的存储key
     */
    private const val ONCE_FIRST_ENTER_ROOM_RECORD = "ONCE_FIRST_ENTER_ROOM_RECORD_"
    /**
     * 每天都展示的窗口是否展示过的存储key
     */
    private const val ONCE_EVERY_DAY_RECORD = "ONCE_EVERY_DAY_RECORD_"
    /**
     * 仅展示一次的窗口是否展示过得存储key
     */
    private const val ONCE_CUSTOM_RECORD = "ONCE_CUSTOM_RECORD_"
    /**
     * 首次进入房间的标志位存储key
     */
    private const val TAG_POPUP_FIRAT_ENTER_ROOM = "TAG_POPUP_FIRAT_ENTER_ROOM"

    /**
     * Created on the first bind and then kept, so later binds after an unbind reuse the same
     * proxy.
     */
    private var eventBinder: EventBinder? = null

    private fun getCustomRecordKey(id: String): String {
        return ONCE_CUSTOM_RECORD + id
    }

    private fun getEveryDayRecordKey(id: String, date: Date): String {
        // The key is the prefix, the id, "_" and the day as eight digits, so a new calendar day
        // gives a new key and the previous day's record is simply no longer read.
        return ONCE_EVERY_DAY_RECORD + id + "_" + DateFormatter.format(date, "yyyyMMdd")
    }

    /**
     * Matches the daily key without its date part; the trailing "_" keeps id "1" (prefix
     * "ONCE_EVERY_DAY_RECORD_1_") from matching keys of id "11".
     */
    private fun getEveryDayRecordPrefix(id: String): String {
        return ONCE_EVERY_DAY_RECORD + id + "_"
    }

    private fun getFirstEnterRecordKey(id: String): String {
        return ONCE_FIRST_ENTER_ROOM_RECORD + id
    }

    /**
     * 是否展示过该仅展示一次的窗口
     * @param id 仅展示一次的窗口id
     */
    private fun isCustomShown(id: String): Boolean {
        return PrefStore.getPreferences().getBoolean(getCustomRecordKey(id), false)
    }

    /**
     * 每天的窗口，根据日期判断是否展示过了
     * @param id 每天窗口的id
     * @param date 每天窗口的日期
     */
    private fun isShownToday(id: String, date: Date): Boolean {
        return PrefStore.getPreferences().getBoolean(getEveryDayRecordKey(id, date), false)
    }

    /**
     * 是否是首次进入房间
     */
    private fun isFirstEnterRoom(): Boolean {
        // Defaults to true, so the first-enter flag stays true until markNotFirstEnterRoom stores
        // false.
        return PrefStore.getPreferences().getBoolean(TAG_POPUP_FIRAT_ENTER_ROOM, true)
    }

    /**
     * 首次进入房间的窗口是否展示过了
     */
    private fun isFirstEnterRoomShown(id: String): Boolean {
        return PrefStore.getPreferences().getBoolean(getFirstEnterRecordKey(id), false)
    }

    /**
     * 根据上一次展示窗口的时间，判断现在是否可以再次展示
     */
    private fun isOneSecondLater(): Boolean {
        // A time that was never stored reads as 0, and the result is the negation of
        // TimeUtils.isWithinInterval for that time and now.
        val lastShowTime = PrefStore.getPreferences().getLong(TAG_POPUPWINDOW_SHOW_TIME, 0)
        val isFiewSecondsLater = TimeUtils.isWithinInterval(lastShowTime, System.currentTimeMillis())
        return !isFiewSecondsLater
    }

    /**
     * 清理该每天窗口的旧记录
     */
    private fun clearOldRecords(id: String) {
        val pref = PrefStore.getPreferences()
        val editor = pref.edit()
        val allPref = pref.all
        val prefix = getEveryDayRecordPrefix(id)
        if (allPref != null) {
            // Scans every stored entry and removes each key that contains the prefix anywhere,
            // which removes all earlier days' records for this id.
            allPref.toList()
                .filter {
                    it.first.contains(prefix)
                }.forEach {
                    editor.remove("${it.first}")
                }
        }
        // Commits even when nothing matched; the removals are written synchronously before
        // markShownToday adds today's key.
        editor.commit()
    }

    /**
     * 标记为仅展示一次的窗口，已经展示过了
     * @param id 仅展示一次的窗口id
     */
    private fun markCustomShown(id: String): Boolean {
        var editor = PrefStore.getPreferences().edit()
        editor.putBoolean(getCustomRecordKey(id), true)
        return editor.commit()
    }

    /**
     * 标记为每天的窗口，当天已经展示过了
     * @param id 每天窗口的id
     * @param date 每天的窗口日期
     */
    private fun markShownToday(id: String, date: Date): Boolean {
        var editor = PrefStore.getPreferences().edit()
        editor.putBoolean(getEveryDayRecordKey(id, date), true)
        return editor.commit()
    }

    /**
     * 标记为不是首次进入房间了
     */
    private fun markNotFirstEnterRoom(): Boolean {
        var editor = PrefStore.getPreferences().edit()
        editor.putBoolean(TAG_POPUP_FIRAT_ENTER_ROOM, false)
        return editor.commit()
    }

    /**
     * 标记首次进入房间的窗口，已经展示过了
     */
    private fun markFirstEnterRoomShown(id: String): Boolean {
        var editor = PrefStore.getPreferences().edit()
        editor.putBoolean(getFirstEnterRecordKey(id), true)
        return editor.commit()
    }

    /**
     * 标记窗口展示时间
     */
    private fun markShowTime(): Boolean {
        var editor = PrefStore.getPreferences().edit()
        editor.putLong(TAG_POPUPWINDOW_SHOW_TIME, System.currentTimeMillis())
        return editor.commit()
    }

    /**
     * 请求弹窗，首次进入房间会发 true，其他情况为 false
     */
    private fun sendPopupRequest(firstEnterRoom: Boolean) {
        // The flag passed here tells the server whether this is the first room entry.
        LovePluginMessageCenterModel.instance.requestRevenuePopup(firstEnterRoom)
    }

    private fun showWindow(popup: PopupInfo?) {
        val type = popup?.type
        // A null popup gives the string "null" here, but its contentType is also null, so the
        // first check below returns before id is used.
        val id = popup?.id.toString()
        val url = popup?.content
        val contentType = popup?.contentType
        Logger.info(TAG, "show window type = $type, id = $id, content = $url, contentType = $contentType")

        // 只处理 contentType 为 webview 类型（1）的
        if (contentType == null || contentType != 1) {
            Logger.info(TAG, "showWindow but contentType is not webview type , so do not deal with")
            return
        }

        // webview 类型的窗口，id 和 url 都不能为空
        if (ListUtils.isEmpty(id) || ListUtils.isEmpty(url)) {
            Logger.info(TAG, "showWindow but id is empty or url is empty , so do not deal with")
            return
        }

        // mNeed2Show 标志这个窗口是否需要被显示
        var mNeed2Show = false
        // 分类型处理
        when (type) {
            // 每天都展示的
            2 -> {
                // 判断当天是否展示过
                val isShownToday = isShownToday(id, Date())
                Logger.info(TAG, "show every day = $isShownToday")
                // The record is written now, before the throttle check further down, so a popup
                // suppressed by that check still counts as shown for today.
                mNeed2Show = !isShownToday
                if (mNeed2Show) {
                    // Old day keys are cleared before today's is written, so each id keeps at most
                    // one daily record.
                    clearOldRecords(id)
                    markShownToday(id, Date())
                }
            }
            // 首次进入房间展示的
            1 -> {
                // 判断首次进入房间时是否展示过
                val isFirstEnterRoomShown = isFirstEnterRoomShown(id)
                Logger.info(TAG, "show first enter room = $isFirstEnterRoomShown")
                // Whatever this result is, the global first-enter flag is cleared below, so later
                // onEnterRoom calls send false in the request.
                mNeed2Show = !isFirstEnterRoomShown
                if (mNeed2Show) {
                    markFirstEnterRoomShown(id)
                }
                // 标记不再是首次进入房间
                markNotFirstEnterRoom()
            }
            // 仅展示一次的
            3 -> {
                // 判断是否展示过
                val isCustomShown = isCustomShown(id)
                Logger.info(TAG, "show custom = $isCustomShown")
                mNeed2Show = !isCustomShown
                if (mNeed2Show) {
                    markCustomShown(id)
                }
            }
            else -> {
                // Any other type leaves mNeed2Show false, so nothing is posted.
                Logger.info(TAG, "unrecognized type")
            }
        }

        Logger.debug(TAG, "show window mNeed2Show = $mNeed2Show")
        // Both the per-type record and the time check must pass; the show time is stored before
        // posting, and it is only updated when a popup is actually shown.
        if (mNeed2Show && isOneSecondLater()) {
            markShowTime()
            // url is non-empty here because of the earlier check.
            val event = FullScreenWebArgs(url)
            (EventApi.getPluginBus("plugin_cydemex") as RxBus).post(event)
        }
    }

    /**
     * 直播间弹窗接口回调
     */
    fun onLiveRoomPopupsResp(ask: LiveRoomPopupsResp) {
        // A missing data or header object yields a null code and is handled the same way as a
        // non-zero error code.
        val errorCode: Int? = ask.data?.header?.code
        if (errorCode == null || errorCode != 0) {
            Logger.info(TAG, "onGetLiveRoomPopupsResp error code : $errorCode")
            return
        }
        showWindow(ask.data?.popup)
    }

    fun onSwitchRoom() {

    }

    fun onEnterRoom(args: TopComponentEvent) {
        // The flag is read at request time and changes only when the response holds a type 1
        // popup, so repeated entries before that response still send true.
        sendPopupRequest(isFirstEnterRoom())
    }

    fun onCreate() {
        onEventBind()
    }

    fun onDestroy() {
        onEventUnBind()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The null check creates the proxy once; binding then goes through that single instance.
        if (eventBinder == null) {
            eventBinder = PopupEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        // The binder is unbound but not cleared, so the next onEventBind binds the same object
        // again.
        if (eventBinder != null) {
            eventBinder!!.unBindEvent()
        }
    }
}
