package com.biz.love.multiplayer.sylevel.model

import appenv.SeatDataUpdateEvent
import com.yy.android.yyloveplaysdk.modelbase.PluginRegistry
import io.reactivex.Observable
import router.HousePartyRouter
import seat.GuestInfo

/**
 * The multi-video seat grids' (play types 8, 18, 19) view of the live business model: the guests
 * on the seats, the seat sizes, the channel's game state and the crowned guest's cap.
 */
class SyleVelConfig private constructor() {

    private var currentCapUid = 0L
    private var lastCapUid = 0L
    private var currentCapLevel = 0
    private var lastCapLevel = 0

    private fun model(): SyleVelLiveBusinessModel? = SyleVelLiveBusinessModel.getInstance()

    /** The guests on the seats in seat order; empty before the key info comes. */
    fun getGuests(): List<GuestInfo> {
        val guests = model()?.guests?.filterNotNull()?.map { GuestInfo(it) } ?: emptyList()
        trackCap(guests)
        return guests
    }

    private fun trackCap(guests: List<GuestInfo>) {
        val capped = guests.filter { it.state == 1 && (it.capInfo?.level ?: 0L) > 0 }.maxByOrNull { it.capInfo!!.level }
        val uid = capped?.uid ?: 0L
        val level = capped?.capInfo?.level?.toInt() ?: 0
        if (uid != currentCapUid || level != currentCapLevel) {
            lastCapUid = currentCapUid
            lastCapLevel = currentCapLevel
            currentCapUid = uid
            currentCapLevel = level
        }
    }

    fun getCurrentCapUid(): Long = currentCapUid
    fun getLastCapUid(): Long = lastCapUid
    fun getLastCapLevel(): Int = lastCapLevel

    /** Seat data changed beyond the key info (e.g. a seat's user info came). */
    fun seatDataChanges(): Observable<SeatDataUpdateEvent> = HousePartyRouter.observe(SeatDataUpdateEvent::class.java)

    /** One seat's width and height: a third of the screen, 9/8 as high. */
    fun getSeatSize(): IntArray = model()?.computeVideoSize() ?: intArrayOf(0, 0)

    /** The grid's width: three seats. */
    fun getSeatWidth(): Int = getSeatSize()[0] * 3

    /** The grid's height: two rows of seats. */
    fun getSeatHeight(): Int = getSeatSize()[1] * 2

    /** The multi-video game's state of the channel, -1 before any key info. */
    fun getChannelState(): Int = model()?.videoDatingKeyInfo?.gameStatus ?: -1

    fun isLocalVideoOn(): Boolean = model()?.isVideoPublish ?: false

    fun isShowingCountdown(): Boolean = model()?.isCountdownActive ?: false

    /** Whether the seats' UI time counting (a debug measure) is on; off unless switched on. */
    var countEnabled: Boolean = false
    fun isCountEnabled(): Boolean = countEnabled

    fun requestRealNameVerifyStatus() {
        model()?.realNameVerifier?.requestRealNameVerifyStatus()
    }

    companion object {
        private val INSTANCE = SyleVelConfig()

        init {
            PluginRegistry.register(SyleVelConfig::class.java, INSTANCE)
        }

        @JvmStatic
        fun getInstance(): SyleVelConfig = INSTANCE
    }
}
