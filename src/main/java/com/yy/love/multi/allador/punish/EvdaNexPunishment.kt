/*
 * Runs the punishment phase on seat views and a separate per-turn countdown.
 * startPunishmentSetting subtracts the model's punishmentTime from the given duration, applies
 * text (rating 1) or video (rating 2) media to seats whose position differs from the current team,
 * and schedules PunishInSeatTask to end it; rating 2 also posts a timed event. startTurnCountDown
 * ticks once per second, posting a formatted remaining-time tip, and stopTurnCountDown clears it.
 * reset cancels both the pending seat task and the countdown.
 */
package com.yy.love.multi.allador.punish

import android.text.Html
import app.live.relay.PluginEventBridge
import com.yy.mobile.util.log.Logger
import countdown.RemainTimeTip
import app.timedevent.TimedPayloadEvent
import proto.PunishmentCfg
import app.gameapi.ServiceRegistry
import com.duowan.cydemex.R
import com.duowan.cydemex.bizmodel.util.QuartzCountdown
import com.yy.love.multi.allador.EvdaNexHelper
import com.yy.love.multi.allador.model.LovePluginEvdaNexModel
import com.yy.love.multi.allador.view.EvdaNexBusinessSeatViewHolder
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.cydemex.mobile.util.StringUtil
import com.duowan.cydemex.common.weak.WeakRunnable as WeakReferenceRunnable
import kotlin.math.roundToInt
import team.PunishMedia

class EvdaNexPunishment {

    val tag = "EvdaNexPunishmentSetting"

    private var punishInSeatTask: PunishInSeatTask? = null

    private var countdown: QuartzCountdown? = null

    private var countdownFormat: String? = null

    /**
     * Cancels the delayed seat task and stops the countdown, which also posts an empty tip.
     */
    fun reset() {
        stopPunishInSeatTask()
        stopTurnCountDown()
    }

    private fun postPunishmentEvent(time: Long, cfg: PunishmentCfg) {
        PluginEventBridge.post(TimedPayloadEvent(time, cfg))
    }


    // svga贴图惩罚
    private fun startPunishInSeat(
            duration: Long,
            media: PunishMedia,
            holderList: List<EvdaNexBusinessSeatViewHolder>) {

        // An empty list returns before any task is scheduled, so an earlier pending task is left
        // running.
        if (StringUtil.isEmpty(holderList)) {
            return
        }

        Logger.info(tag, "handleSvgaPunishBusinessOnSeat called punishmentDuration = %d s", duration)

        for (holder in holderList) {
            // Seats failing this check are cleared rather than left holding a previous punishment.
            if (EvdaNexHelper.isDifferentFromCurrentTeam(holder.seatPosition)) {
                Logger.info(tag, "position is ${holder.seatPosition}, start PunishmentOnSeat")
                holder.startPunishment(media)
            } else {
                Logger.info(tag, "position is ${holder.seatPosition}, stop PunishmentOnSeat")
                holder.stopPunishmentOnSeat()
            }
        }

        // Removes any earlier delayed task first, so it cannot end this new punishment early.
        stopPunishInSeatTask()
        punishInSeatTask = PunishInSeatTask(holderList)
        // The duration is in seconds, so 50 becomes 50000 ms.
        YYTaskExecutor.executeDelayed(punishInSeatTask!!, duration * 1000)
    }

    private fun stopPunishInSeatTask() {
        punishInSeatTask?.apply {
            YYTaskExecutor.removeTask(this)
        }
    }

    /**
     * Duration is in seconds; any running countdown is stopped before the new one replaces it.
     */
    fun startTurnCountDown(duration: Long) {
        Logger.info(tag, "startPunishTurnCountDown called duration = %d s", duration)
        countdown?.stop()
        countdown = QuartzCountdown.Builder()
                .setDuration(duration * 1000)
                .setInterval(1000)
                .setListener(
                        object : QuartzCountdown.Listener {
                            override fun onStopped(quartzCountdown: QuartzCountdown) {
                                Logger.debug(tag, "startPunishTurnCountDown QuartzCountdown onStopped")
                                // stopTurnCountDown runs only if the stopped instance is still the
                                // current one, so a replaced countdown stopping late cannot clear
                                // a newer one.
                                if (countdown === quartzCountdown) {
                                    stopTurnCountDown()
                                }
                            }

                            override fun onTic(quartzCountdown: QuartzCountdown, l: Long) {
                                // Rounds milliseconds to the nearest second, for example 4600 ms
                                // becomes 5.
                                val remainTime = (l / 1000f).roundToInt()
                                Logger.debug(tag, "startPunishTurnCountDown QuartzCountdown onTick %d", remainTime)

                                // The format string is loaded once and then cached in the field.
                                if (countdownFormat == null) {
                                    countdownFormat = ServiceRegistry.getContext().applicationContext.getString(R.string.yylvoe_video_pk_punishment_time_remian_tip)
                                }
                                val formatted = countdownFormat?.format(remainTime)
                                val tipText = Html.fromHtml(formatted)
                                PluginEventBridge.post(RemainTimeTip(tipText))

                            }
                        }, false)
                .build()
        countdown?.start()
    }



    /**
     * 惩罚
     */
    fun startPunishmentSetting(
            duration: Long,
            holderList: List<EvdaNexBusinessSeatViewHolder>,
            targetCfg: PunishmentCfg) {

        // Example: duration 60 with punishmentTime 10 gives 50 seconds of seat punishment. Ratings
        // other than 1 and 2 match no branch and do nothing.
        val punishmentDuration = duration - LovePluginEvdaNexModel.holder.instance.punishmentTime
        Logger.info(tag, "startPunishmentSetting called  punishmentDuration = %d s", punishmentDuration)
        Logger.info(tag, "startPunishmentSetting called  targetCfg.title = %s", targetCfg.title)
        when (targetCfg.rating) {
            1 -> {
                startPunishInSeat(
                    duration = punishmentDuration,
                    media = PunishMedia(text = targetCfg.summary, videoMimeType = ""),
                    holderList = holderList
                    )
            }

            2 -> {
                startPunishInSeat(
                    duration = punishmentDuration,
                    media = PunishMedia(text = "", videoMimeType = targetCfg.mimeType),
                    holderList = holderList
                    )
                // Only the video branch also posts the timed event with the shortened duration and
                // the config.
                postPunishmentEvent(punishmentDuration,targetCfg)
            }
        }
    }

    /**
     * Stops media on every given seat regardless of team, unlike PunishInSeatTask.
     */
    fun stopPunishmentSetting(holderList: List<EvdaNexBusinessSeatViewHolder>) {
        Logger.info(tag, "stopPunishmentSetting called size ${holderList.size}")
        for (holder in holderList) {
            holder.stopPunishmentOnSeat()
        }
        // Posts a timed event with -1 and no config after the seats are cleared.
        PluginEventBridge.post(TimedPayloadEvent(-1L, null))

    }

    fun stopTurnCountDown() {
        Logger.info(tag, "stopTurnCountDown called ")
        countdown?.stop()
        countdown = null

        // Posting an empty tip clears the remaining-time text.
        PluginEventBridge.post(RemainTimeTip(""))
    }


    /**
     * Holds the seat list through WeakRunnable instead of as a strong field.
     */
    class PunishInSeatTask(holderList: List<EvdaNexBusinessSeatViewHolder>) : WeakReferenceRunnable<List<EvdaNexBusinessSeatViewHolder>>(holderList) {
        private val tag = "PunishInSeatRunnable"
        override fun run(reference: List<EvdaNexBusinessSeatViewHolder>) {
            Logger.info(tag, "SVGA贴图惩罚结束")
            for (holder in reference) {
                // The team check is evaluated again when the task runs, not reused from when the
                // punishment started.
                if (EvdaNexHelper.isDifferentFromCurrentTeam(holder.seatPosition)) {
                    holder.stopPunishmentOnSeat()
                }
            }
        }
    }

}
