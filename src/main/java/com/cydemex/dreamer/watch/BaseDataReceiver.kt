/*
 * Base for watch-live receivers that owns at most one child receiver, picked by playerType, and
 * serves as that child's conversion callback. createReceiver turns an optional bundle into an
 * interceptor, and buildReceiver builds the child and replaces the old one, so playerType must be
 * set first. onRelease tears down the child and unbinds events.
 */
package com.cydemex.dreamer.watch

import android.os.Bundle
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.watch.SeatInfo

open class BaseDataReceiver(
    private var callback: ConvertCallback? = null,
    playerType: Int = -1
) : EventCompat, PlayerReceiver, ConvertCallback {
    companion object {
        private const val TAG = "BaseDataReceiver"
    }

    private var mReceiver: PlayerReceiver? = null

    override val receiver: PlayerReceiver?
        get() = mReceiver

    val converterCallback: ConvertCallback?
        get() = callback

    override var playerType: Int = playerType
        set(playerType) {
            Logger.log(
                TAG, "setPlayerType playerType:" + playerType +
                        ", mCurrentPlayerType:" + field
            )
            // A -1 field is always overwritten, while assigning the type already held returns
            // early after logging.
            if (field != -1 && field == playerType) {
                return
            }
            field = playerType
        }

    protected val currentReceiver: PlayerReceiver?
        get() = mReceiver

    private fun buildReceiver(bundleInterceptor: BundleDataInterceptor?) {
        Logger.log(TAG, "setReceiver mCurrentPlayerType: $playerType")
        // Every child gets this object as its callback, so its seat arrays arrive in
        // onConvertCallback below, for example type 7 builds an AllaDorDataReceiver.
        val newReceiver = when (playerType) {
            8,
            18,
            19 -> {
                SyleVelDataReceiver(this, playerType, bundleInterceptor)
            }
            2 -> MidaTiaDataReceiver(
                this,
                playerType,
                bundleInterceptor
            )
            25,
            26,
            27,
            -> {
                NewMultiVideoDataReceiver(this, playerType, bundleInterceptor)
            }
            0,
            24,
            -> {
                EngagementDataReceiver(this, playerType, bundleInterceptor)
            }
            7 -> {
                AllaDorDataReceiver(this, playerType, bundleInterceptor)
            }
            else -> return
        }
        // The new child is built, and may already have delivered seats, before the old one is
        // released.
        mReceiver?.onRelease()
        mReceiver = newReceiver
    }

    override fun createReceiver(bundle: Bundle?) {
        Logger.log(TAG, "createReceiver")
        buildReceiver(if (bundle != null) GameCreator.createGame(playerType, bundle) else null)
    }

    override fun setConverterCallback(callback: ConvertCallback?) {
        this.callback = callback
    }

    open fun onEventBind() {}
    open fun onEventUnBind() {}
    fun buildFakeWatchLivePositionInfo(maxLive: Int): Array<SeatInfo?> {
        Logger.log(TAG, "buildFakeWatchLivePositionInfo")
        // A negative maxLive gives an empty array and the loop does not run, while maxLive 3 gives
        // SeatInfo(0, 0), SeatInfo(0, 1) and SeatInfo(0, 2).
        val watchLivePositionInfo = arrayOfNulls<SeatInfo>(maxLive.coerceAtLeast(0))
        for (i in 0 until maxLive) {
            watchLivePositionInfo[i] = SeatInfo(0, i)
        }
        return watchLivePositionInfo
    }

    override fun onConvertCallback(positionInfos: Array<out SeatInfo?>) {
        Logger.log(TAG, "onConvertCallback")
    }

    init {
        // This runs during construction, before any subclass initializer, so overrides cannot rely
        // on subclass state.
        onEventBind()
    }

    override fun onDestroy() {}
    override fun onRelease() {
        mReceiver?.onRelease()
        // Clearing the reference means a later buildReceiver will not release this child a second
        // time.
        mReceiver = null
        onEventUnBind()
    }
}
