/*
 * Keeps a map of users heard speaking in the current channel and turns the recent ones into a list
 * of record URLs for a report. Each volume-change bus event stores the speaker's uid with the time
 * it was last heard. A successful or failed channel join clears the map. getRecordUrl first
 * removes stale speakers and the logged-in user, then joins one URL per remaining uid. onCreate
 * and onDestroy bind and unbind the bus subscriptions through the binder.
 */
package com.duowan.yylove.report

import android.support.v4.util.ArrayMap
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelFailed
import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelSuccess
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.ixrozo.yysdkpackage.OnVolumeChangeEvent
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat

class SoundReportHelper : EventCompat {
    companion object {
        private val TAG = "SoundReportHelper"
        private val VOICE_RECORD_URL = "http://audiosnapshot.example/report_download?uid="
        // 只保留最近20秒内说过话的用户
        private val TIME_TO_RECORD_SPEAKER = 20000
    }
    private var mSoundReportHelperSniperEventBinder: EventBinder? = null
    /**
     * Keys are uids and values are the System.currentTimeMillis time each was last heard. A put on
     * an existing uid replaces its time, so each uid appears once.
     */
    var mSpeakerList: ArrayMap<Long, Long> = ArrayMap()

    private fun onJoinChannel() {
        MLog.info(TAG, "onJoinChannel")
        mSpeakerList.clear()
    }

    private fun onLeaveChannel() {
        MLog.info(TAG, "onLeaveChannel")
        mSpeakerList.clear()
    }

    /**
     * 获取录音Url
     */
    fun getRecordUrl(): String {
        var url = ""
        filterSpeakers()
        // Example: if speakers 7 and 9 are left after filtering, the result is the base URL plus
        // 7, then "@", then the base URL plus 9. With no speakers it is the empty string. The
        // order follows the map's key iteration.
        for ((i, uid) in mSpeakerList.keys.withIndex()) {
            url += if (i == 0) {
                VOICE_RECORD_URL + uid
            } else {
                "@" + VOICE_RECORD_URL + uid
            }

        }
        MLog.info(TAG, "recordUrl: " + url)
        return url
    }

    @BusEvent(scheduler = 2)
    fun onVolumeChange(event: OnVolumeChangeEvent) {
        MLog.info(TAG, "event.uid: " + event.uid)
        addSpeaker(event.uid)
    }

    private fun filterSpeakers() {
        val timeOverSpeakerIter = mSpeakerList.values.iterator()
        while (timeOverSpeakerIter.hasNext()) {
            val time = timeOverSpeakerIter.next()
            // The test is less than or equal, so an entry exactly 20000 ms old is removed. For
            // example, at now 50000 a time of 30000 is dropped and 30001 is kept.
            if (time <= System.currentTimeMillis() - TIME_TO_RECORD_SPEAKER) {
                timeOverSpeakerIter.remove()
            }
        }
        // The logged-in user's uid is removed so it does not appear among the returned URLs.
        mSpeakerList.remove(LoginApi.uid)
        for ((key, value) in mSpeakerList.entries) {
            MLog.debug(TAG, "uid: " + key + ", time: " + value)
        }
    }

    private fun addSpeaker(uid: Long) {
        mSpeakerList.put(uid, System.currentTimeMillis())
    }

    fun onCreate() {
        onEventBind()
    }

    fun onDestroy() {
        onEventUnBind()
    }

    override fun onEventBind() {
        // The binder is created once and reused on later bind calls, because unbinding does not
        // clear this field.
        if (mSoundReportHelperSniperEventBinder == null) {
            mSoundReportHelperSniperEventBinder = `SoundReportHelper$$EventBinder`()
        }
        if (mSoundReportHelperSniperEventBinder != null) {
            mSoundReportHelperSniperEventBinder!!.bindEvent(this)
        }
        MLog.info(TAG, "onEventBind")
    }

    override fun onEventUnBind() {
        if (mSoundReportHelperSniperEventBinder != null) {
            mSoundReportHelperSniperEventBinder!!.unBindEvent()
        }
        MLog.info(TAG, "onEventUnBind")
    }

    @BusEvent(scheduler = 2)
    fun onJoinChannelFailed(args: JoinChannelResultCallback_OnJoinChannelFailed) {
        onLeaveChannel()
    }

    @BusEvent(scheduler = 2)
    fun onJoinChannelSuccess(args: JoinChannelResultCallback_OnJoinChannelSuccess) {
        onJoinChannel()
    }
}
