/*
 * Plays two kinds of random-gift animation over a multi-seat video layout: a gift image that flies
 * from the sender's seat to a random point in the receiver's seat, and a turntable spin that ends
 * with that same flight. Incoming events enter through onReceiveRandomGift and are routed by
 * effect type. Type 1 loads the gift image, then PlayEffect1Callback computes the start and end
 * points and starts the flight. Type 2 stores a type-1 copy of the event, starts the turntable,
 * and plays the copy when the spin stops. The turntable stays marked as playing until every
 * running flight has ended; postEffect2Finish polls for that before stopping it and broadcasting
 * the idle state.
 */
package com.cydemex.mobile.gift.module.randomgift

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import eventargs.RandomEffect2FinishEventArgs
import app.event.args.SendRandomGiftEvent
import app.live.event.StatusFlag
import com.duowan.lovebase.utils.DimensionUtil
import com.duowan.lovebase.utils.RandomGiftAnimationConfig
import com.duowan.lovebase.utils.scheduler.CompositeTimerTask
import com.duowan.lovebase.utils.scheduler.TimerTask
import com.duowan.lovebase.utils.scheduler.TimerTaskExecutor
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.yy.mobile.imageloader.ImageCache
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.model.RandomGiftEffect
import com.cydemex.mobile.model.uid2
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.cydemex.mobile.widget.RandomGiftImageView
import java.util.Random

class RandomGiftEffectPlayController(private val context: Context?, private val view: View) {

    private val random: Random = Random()
    /**
     * Holds at most one delayed finish check at a time, under effect2FinishTaskKey.
     */
    private val timerTasks = CompositeTimerTask(TimerTaskExecutor.getExecutor())
    private var effect1Player: RandomGiftAnimationPresenter? = null
    private var effect2Player: TurntableAnimationPresenter? = null
    /**
     * Set when the turntable starts and cleared only after it has stopped and no flights remain
     * (or on release). While it is true, new type-2 gifts play as plain flights.
     */
    private var isEffect2Playing: Boolean = false
    /**
     * Number of flights currently running. It rises on each animation start and falls on each end,
     * and the turntable may only stop once it is zero.
     */
    private var effect1AnimPlayCount: Int = 0
    /**
     * Type-1 copy of the type-2 event whose turntable is spinning. It is played and cleared when
     * the spin ends.
     */
    private var pendingEffect2Args: SendRandomGiftEvent? = null

    private val effect2FinishTaskKey = "mEffect2FinishTask"

    init {
        context?.apply {
            effect1Player = RandomGiftAnimationPresenter(this, view)
            effect1Player?.setAnimCallBack(object : RandomGiftAnimationPresenter.AnimCallback {
                override fun onAnimStart() {
                    // Raised per started flight so the finish check knows flights are still on
                    // screen.
                    effect1AnimPlayCount ++
                }

                override fun onAnimEnd() {
                    effect1AnimPlayCount --
                    if (isEffect2Playing) {
                        postEffect2Finish()
                    }
                }
            })

            effect2Player = TurntableAnimationPresenter(this, view)
            effect2Player?.setTurntableAnimCallBack(object : TurntableAnimationPresenter.TurntableAnimCallback {
                override fun onAnimStart() {
                    isEffect2Playing = true
                    // Broadcasts StatusFlag(true) so other plugin code on the bus sees that the
                    // turntable is busy.
                    notifyGiftEffect2PlayStateChange(true)
                }

                override fun onAnimOver() {
                    // The spin has stopped, but the turntable is not torn down here. That waits
                    // for the follow-up flight to finish through postEffect2Finish.
                    onEffect2AnimFinish()
                }
            })
        }
    }

    /**
     * Keeps the sender/receiver info and the effect payload but forces type 1, so the result
     * replays as a plain flight after the spin.
     */
    private fun cloneEffect1Args(args: SendRandomGiftEvent): SendRandomGiftEvent {
        val cloneEffect = RandomGiftEffect(type = 1, effect = args.randomEffect.effect)
        return SendRandomGiftEvent(args.info, cloneEffect)
    }

    /**
     * Picks a random top-left corner inside the receiver's video rectangle, inset by a 10dp
     * margin. Example: rect width 300, gift width 100, density 3 gives margin 30 and an x offset
     * of 30 plus 0..169. Random.nextInt needs a positive bound, so each side must exceed the gift
     * size plus the margin. Returns null when the receiver has no guest entry or no video
     * position.
     */
    private fun findRandomGiftEndPos(uid: Long, width: Int, height: Int): IntArray? {
        Logger.info("RandomGiftEffectPlayController", "begin to findRandomGiftEndPos")
        LovePluginLiveBusinessModel.getInstance().findGuestById(uid)?.let {
            LovePluginLiveBusinessModel.getMultiVideoViewParams2()?.getVideoPosition(it.position)?.let { videoPosition ->
                val margin = (10 * DimensionUtil.getDensity()).toInt()
                return intArrayOf(
                    videoPosition.x + margin + random.nextInt(videoPosition.width - width - margin),
                    videoPosition.y + margin + random.nextInt(videoPosition.height - height - margin)
                )
            }
        }

        Logger.info("RandomGiftEffectPlayController", "findRandomGiftEndPos return null")
        return null
    }

    /**
     * Centres the gift on the sender's video rectangle. Example: rect x 0, width 300, gift width
     * 100 gives x = 0 + 150 - 50 = 100.
     */
    private fun findRandomGiftStartPos(uid: Long, context: Context, width: Int, height: Int): IntArray {
        LovePluginLiveBusinessModel.getInstance().findGuestById(uid)?.let {
            LovePluginLiveBusinessModel.getMultiVideoViewParams2()?.getVideoPosition(it.position)?.let { videoPosition ->
                return intArrayOf(
                    videoPosition.x + videoPosition.width / 2 - width / 2,
                    videoPosition.y + videoPosition.height / 2 - height / 2
                )
            }
        }

        // No video seat for the sender: start from the bottom centre of the screen
        return intArrayOf(
            DimensionUtil.getScreenWidth(context) / 2 - width / 2,
            (DimensionUtil.getScreenHeight(context) - 100 * DimensionUtil.getDensity()).toInt()
        )
    }

    /**
     * For a non-negative sum the result lies in guestCount..2*guestCount-1, so the turntable
     * always makes at least one full lap. Example: sender 10, receiver 20, num 3 and 4 guests give
     * 33 % 4 + 4 = 5. It is called only inside the guest loop, so guestCount is at least 1.
     */
    private fun getRandomTurnStepCount(args: SendRandomGiftEvent, guestCount: Int): Int {
        val info = args.info
        return ((info.senderUid + info.receiverUid + info.num) % guestCount + guestCount).toInt()
    }

    /**
     * Posts StatusFlag on the plugin bus: true when the turntable starts, false once it has been
     * fully stopped.
     */
    private fun notifyGiftEffect2PlayStateChange(isStart: Boolean) {
        Logger.info("RandomGiftEffectPlayController", "notifyGiftEffectPlayStateChange:$isStart")
        (EventApi
            .getPluginBus("plugin_cydemex") as EventBus)
            .post(StatusFlag(isStart))
    }

    private fun onEffect2AnimFinish() {
        Logger.info("RandomGiftEffectPlayController", "onEffect2AnimFinish")
        // Does nothing if no spin is pending, so a second spin-over callback does not replay the
        // flight.
        pendingEffect2Args?.let {
            // Starting the follow-up flight first raises effect1AnimPlayCount, so the later finish
            // check waits for this flight as well.
            playEffect1(it)

            Logger.info("RandomGiftEffectPlayController", "post IYYLoveCallback_onRandomEffect2_Finish_EventArgs")
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(RandomEffect2FinishEventArgs())

            pendingEffect2Args = null
        }
    }

    /**
     * Final teardown of the turntable. It is reached only from postEffect2Finish once no flights
     * remain.
     */
    private fun onEffect2Finish() {
        Logger.info("RandomGiftEffectPlayController", "onEffect2Finish")
        effect2Player?.stop()
        isEffect2Playing = false
        notifyGiftEffect2PlayStateChange(false)
    }

    private fun playEffect1(args: SendRandomGiftEvent) {
        Logger.info("RandomGiftEffectPlayController", "playEffect1")
        // Without a context no flight can be created, and the method returns silently.
        val validContext = context ?: return
        val imageView = RandomGiftImageView(validContext)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The flight starts asynchronously in PlayEffect1Callback after the image loads.
        ImageCache.loadImage(validContext, args.randomEffect.effect.url, PlayEffect1Callback(imageView, args, this, validContext))
    }

    /**
     * Receives the loaded gift image, sizes the view, and starts the flight from the sender's seat
     * to the receiver's seat.
     */
    private class PlayEffect1Callback(
        private val view: RandomGiftImageView,
        private val args: SendRandomGiftEvent,
        private val controller: RandomGiftEffectPlayController,
        private val context: Context
    ) : ImageCache.LoadCallback {
        override fun onResourceReady(bitmap: Bitmap?) {
            Logger.info("RandomGiftEffectPlayController", "onResourceReady")
            Logger.info("RandomGiftEffectPlayController", "null != bitmap:${bitmap == null}")
            bitmap?.let {
                with (args.info) {
                    view.setGiftImage(it, this.giftId, this.num)
                    // The view is measured before it is laid out, so its size is known in time to
                    // clamp the random end point and centre the start point.
                    view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val width = view.measuredWidth
                    val height = view.measuredHeight
                    val startPos = controller.findRandomGiftStartPos(this.senderUid, context, width, height)
                    val endPos = controller.findRandomGiftEndPos(this.receiverUid, width, height) ?: run {
                        // No type-1 animation will end for this gift either.
                        if (controller.isEffect2Playing) {
                            controller.postEffect2Finish()
                        }
                        return
                    }
                    // The three phase durations add up to 1550ms for each flight.
                    controller.effect1Player?.startAnim(RandomGiftAnimationConfig.Builder()
                        .withStartLocation(startPos)
                        .withEndLocation(endPos)
                        .withFirstAnimDuration(750L)
                        .withSecAnimDuration(500L)
                        .withThirdAnimDuration(300L)
                        .withWidth(width)
                        .withHeight(height)
                        .withTarget(view)
                        .create())
                }
            }
        }

        override fun onLoadFailed(e: Exception) {
            Logger.info("RandomGiftEffectPlayController", "onLoadFailed")
            // No type-1 animation will end for this gift, so run the turntable finish check here.
            if (controller.isEffect2Playing) {
                controller.postEffect2Finish()
            }
        }
    }

    /**
     * Finds the receiver among the valid guests and spins the turntable across the occupied seats.
     * Throws NoSuchElementException if the receiver is not seated, and playRandomGiftEffectType2
     * relies on that exception.
     */
    private fun playEffect2(args: SendRandomGiftEvent) {
        Logger.info("RandomGiftEffectPlayController", "playEffect2")
        val guestList = LovePluginLiveBusinessModel.getInstance().allValidGuests
        for (guest in guestList) {
            if (guest.uid2 != args.info.receiverUid) continue

            val fromUidPosition = guest.position
            val turnStepCount = getRandomTurnStepCount(args, guestList.size)

            val usersPosition: MutableList<Int> = MutableList(guestList.size) { index -> 0 }
            for (index in guestList.indices) {
                usersPosition[index] = guestList[index].position
            }
            // Seat positions in turntable order, keeping only the occupied ones
            val turnOrderPosition = intArrayOf(0, 1, 2, 5, 4, 3).toMutableList()
            // Filters the fixed seat cycle down to the occupied seats. Example: with seats 0, 2
            // and 3 occupied, the order becomes [0, 2, 3], and the receiver's seat 3 maps to index
            // 2.
            turnOrderPosition.retainAll(usersPosition)

            // This index is the receiver's position within the filtered order, not the raw seat
            // number.
            val toUid2Position = turnOrderPosition.toIntArray().indexOf(fromUidPosition)

            effect2Player?.configSvgaUrls(args.randomEffect.effect.svgaUrl)
            effect2Player?.execute(toUid2Position, turnStepCount, turnOrderPosition.toIntArray())
            Logger.debug("RandomGiftEffectPlayController", "toUidIndex:$toUid2Position, step:$turnStepCount")
            return
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    private fun playRandomGiftEffectType1(args: SendRandomGiftEvent) {
        Logger.info("RandomGiftEffectPlayController", "offerRandomEffect1ToQueue isEffect2Playing:$isEffect2Playing")
        playEffect1(args)
    }

    private fun playRandomGiftEffectType2(args: SendRandomGiftEvent) {
        if (isEffect2Playing) {
            Logger.info("RandomGiftEffectPlayController", "playRandomGiftEffectType2 isTurning, do not play anim.")
            // A spin is already running, so this gift skips the turntable and plays only its
            // flight.
            playEffect1(args)
        } else {
            // The copy is stored before the spin starts, so it is ready when the spin-over
            // callback fires.
            pendingEffect2Args = cloneEffect1Args(args)
            try {
                playEffect2(args)
            } catch (e: NoSuchElementException) {
                Logger.info("RandomGiftEffectPlayController", "playEffect2 receiver not found")
                // No turntable will run, so the pending copy is dropped and no flight is shown for
                // this gift.
                pendingEffect2Args = null
            }
        }
    }

    /**
     * Stops the turntable once no flights remain. Otherwise it checks again every 1000ms until the
     * count reaches zero.
     */
    private fun postEffect2Finish() {
        Logger.infoFormat("RandomGiftEffectPlayController", "postEffect2Finish mEffect1AnimPlayCount: %d", effect1AnimPlayCount)
        // Removing any queued check first keeps a single retry chain, even when several flights
        // end close together.
        timerTasks.remove(effect2FinishTaskKey)
        if (effect1AnimPlayCount == 0) {
            onEffect2Finish()
        } else {
            // Retry later until all type-1 animations have ended
            timerTasks.add(TimerTask.create(1000L, effect2FinishTaskKey) {
                postEffect2Finish()
            })
            timerTasks.postToQueue()
        }
    }

    /**
     * Only types 1 and 2 are handled, and any other type is logged and ignored.
     */
    fun onReceiveRandomGift(args: SendRandomGiftEvent) {
        Logger.info("RandomGiftEffectPlayController", "onReceiveRandomGift randomEffect type:${args.randomEffect.type}")
        when (args.randomEffect.type) {
            1 -> playRandomGiftEffectType1(args)

            2 -> playRandomGiftEffectType2(args)
        }
    }

    /**
     * Cancels any queued finish check and clears the playing flag. The flight count and pending
     * copy are left as they are.
     */
    fun release() {
        effect1Player?.release()
        effect2Player?.release()
        timerTasks.cancel()
        isEffect2Playing = false
    }

}
