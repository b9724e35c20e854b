/*
 * Runs the seat punishment of a video PK. startPunishment subtracts the model's serverOffset from
 * the given end time to get a duration in seconds. It puts AR or image media on seats at
 * team-conflict positions and schedules a SeatPunishTask that clears those seats when the time is
 * up. A separate one-second countdown posts a formatted tip on each tick and posts an empty tip
 * when it stops. The current countdown and the pending seat task are the shared state, and reset
 * cancels both.
 */
package com.yy.love.multi.midatia.punish

import android.text.Html
import com.duowan.cydemex.R
import com.duowan.cydemex.bizmodel.util.QuartzCountdown
import com.yy.love.multi.midatia.EvdaNexHelper
import com.yy.love.multi.midatia.model.LovePluginVideoPkModel
import com.yy.love.multi.midatia.view.VideoPkBusinessSeatViewHolder
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.cydemex.mobile.util.CollectionUtil
import com.cydemex.mobile.util.TaskScheduler
import com.cydemex.mobile.util.WeakReferenceRunnable
import events.TipTextEvent
import app.gameapi.GameApiHub
import app.log.Logger
import app.live.relay.PluginEventBridge
import app.tallevia.TalleViaHolder
import evdanex.PunishMedia
import wire.PunishConfig
import kotlin.math.roundToInt

/**
 * 惩罚设置
 */
class PunishmentSetting {
    /**
     * Only the newest countdown is kept here; onStopped compares against this field so that a
     * replaced instance cannot clear the state of the new one.
     */
    private var countdown: QuartzCountdown? = null
    /**
     * The pending end-of-punishment task, replaced on each call to startSeatPunishment.
     */
    private var task: SeatPunishTask? = null
    /**
     * The format string is loaded from resources on the first tick and cached for later ticks.
     */
    private var tipFormat: String? = null
    private fun postPunishment(time: Long, punishConfig: PunishConfig) {
        PluginEventBridge.post(TalleViaHolder(time, punishConfig))
    }

    /**
     * 惩罚
     */
    private fun startSeatPunishment(
        punishmentDuration: Long,
        mediaHolder: PunishMedia,
        pkHolders: List<VideoPkBusinessSeatViewHolder>
    ) {
        // An empty list returns early, so a task from an earlier round stays scheduled.
        if (CollectionUtil.isEmpty(pkHolders)) {
            return
        }
        Logger.info(tag, "handleSvgaPunishBusinessOnSeat punishmentDuration = %d s", punishmentDuration)
        for (holder in pkHolders) {
            // Seats at non-conflict positions are stopped explicitly, so they do not keep media
            // from an earlier round.
            if (EvdaNexHelper.isTeamConflict(holder.seatPosition)) {
                //交战方位
                Logger.info(tag, "position is " + holder.seatPosition + ", start PunishmentOnSeat")
                holder.startPunishmentOnSeat(mediaHolder)
            } else {
                //非交战方位
                Logger.info(tag, "position is " + holder.seatPosition + ", stop PunishmentOnSeat")
                holder.stopPunishmentOnSeat()
            }
        }
        // The old task is cancelled first so it cannot end the new punishment early.
        cancelSeatTask()
        task = SeatPunishTask(pkHolders)
        // The duration is in seconds and is converted here to milliseconds, e.g. 30 becomes 30000.
        TaskScheduler.schedule(task!!, punishmentDuration * 1000)
    }

    private fun cancelSeatTask() {
        if (task != null) {
            //cancel
            task?.cancelled = true
            YYTaskExecutor.removeTask(task)
        }
    }

    fun reset() {
        cancelSeatTask()
        stopTurnCountDown()
    }

    fun startPunishTurnCountDown(punishmentDuration: Long) {
        Logger.info(tag, "startPunishTurnCountDown called duration = %d s", punishmentDuration)
        // The field is cleared before the old countdown stops, so its onStopped sees a mismatch
        // and skips stopTurnCountDown.
        val previous = countdown
        countdown = null
        previous?.stop()
        countdown = QuartzCountdown.Builder()
            .setDuration(punishmentDuration * 1000)
            .setInterval((1000).toLong())
            .setListener(
                object : QuartzCountdown.Listener {
                    override fun onTic(quartzCountdown: QuartzCountdown, millisUntilFinished: Long) {
                        // 1 秒!
                        val secondsUntilFinished =
                            (millisUntilFinished / 1000f).roundToInt()
                        if (GameApiHub.isDebugMode()) {
                            Logger.debug(tag, "startPunishTurnCountDown QuartzCountdown onTick %d", secondsUntilFinished)
                        }

                        if (tipFormat == null) {
                            tipFormat =
                                GameApiHub.getContext()
                                    .getString(R.string.yylvoe_video_pk_punishment_time_remian_tip)
                        }
                        val tip = if (tipFormat != null) String.format(tipFormat!!, secondsUntilFinished) else null
                        PluginEventBridge.post(TipTextEvent(Html.fromHtml(tip)))
                    }

                    override fun onStopped(quartzCountdown: QuartzCountdown) {
                        if (GameApiHub.isDebugMode()) {
                            Logger.debug(tag, "startPunishTurnCountDown QuartzCountdown onStopped")
                        }
                        // Only the current countdown may clear the tip and the field.
                        if (quartzCountdown === countdown) {
                            stopTurnCountDown()
                        }
                    }
                }, false)
            .build()
        countdown?.start()
    }

    /**
     * 开始惩罚
     * @param punishEndTime 惩罚结束时间， 单位秒
     */
    fun startPunishment(punishEndTime: Long, holderList: List<VideoPkBusinessSeatViewHolder>, targetCfg: PunishConfig) {
        val model = LovePluginVideoPkModel.get()
        // For example, an end time of 1000 with a serverOffset of 970 gives 30 seconds.
        val punishmentDuration = punishEndTime - model.serverOffset
        Logger.info(
            tag,
            "startPunishmentSetting  punishmentDuration = " + punishmentDuration + " s; targetCfg.title = " + targetCfg.title
        )
        // Config types other than 1 and 2 start nothing.
        when (targetCfg.type) {
            1 -> {
                startSeatPunishment(
                    punishmentDuration,
                    PunishMedia(targetCfg.arUrl, ""),
                    holderList
                )
            }
            2 -> {
                startSeatPunishment(
                    punishmentDuration,
                    PunishMedia("", targetCfg.imgUrl),
                    holderList
                )
                // Only image (type 2) punishments also post the duration and config on the bridge.
                postPunishment(punishmentDuration, targetCfg)
            }
        }
    }

    /**
     * 停止惩罚
     */
    fun stopPunishment(holderList: List<VideoPkBusinessSeatViewHolder>) {
        Logger.info(tag, "stopPunishmentSetting called size " + holderList.size)
        for (holder in holderList) {
            holder.stopPunishmentOnSeat()
        }
        // Posts -1 with a null config, in place of the duration and config sent by postPunishment.
        PluginEventBridge.post(TalleViaHolder(-1, null))
    }

    fun stopTurnCountDown() {
        Logger.info(tag, "stopTurnCountDown called ")
        countdown?.stop()
        countdown = null
        // The empty tip text replaces the last countdown tip.
        PluginEventBridge.post(TipTextEvent(""))
    }

    /**
     * The holder list is held through WeakReferenceRunnable, which passes it to execute as its
     * object.
     */
    class SeatPunishTask(holderList: List<VideoPkBusinessSeatViewHolder>) : WeakReferenceRunnable(holderList) {
        private val tag = "PunishmentSetting"
        var cancelled = false
        override fun execute(`object`: Any) {
            if (cancelled) {
                return
            }
            onPunishmentEnd(`object` as List<VideoPkBusinessSeatViewHolder>)
        }

        fun onPunishmentEnd(reference: List<VideoPkBusinessSeatViewHolder>) {
            Logger.info(tag, "SVGA贴图惩罚结束")
            for (holder in reference) {
                // Only seats at conflict positions are cleared, which matches the seats
                // startSeatPunishment gave media to.
                if (EvdaNexHelper.isTeamConflict(holder.seatPosition)) {
                    holder.stopPunishmentOnSeat()
                }
            }
        }
    }

    val tag = "PunishmentSetting"
}
