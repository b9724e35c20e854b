package com.duowan.cydemex.playmodel

import app.plugin2.ChannelModel
import app.proto.Event
import com.yy.android.sniper.api.event.EventBinder

abstract class PlayModelBase2 : ChannelModel() {
    private val tag: String = "PlayModel"

    open fun getLoveType(): Int = getPlayType()

    open fun onGrabLoveStateChanged(isGrabbed: Boolean) = onPlayTypeChange(isGrabbed)

    /** The love type under the name the play-type models (PlayModel's terms) give it. */
    open fun getPlayType(): Int = 0

    /** Entering (true) or leaving this model's love type, in PlayModel's terms. */
    open fun onPlayTypeChange(enterOrLeave: Boolean) {}

    private var filter: ((Int) -> Boolean)? = null
    private var eventBinder: EventBinder? = null

    fun getPlatformInfo(): Event? {
        val model = getModel(PlatformModel::class.java) as PlatformModel?
        return model?.platformInfoValue
    }

    /** The platform info the play models stamp on their requests. */
    @get:JvmName("platformInfoOrNull")
    val platformInfo: Event? get() = getPlatformInfo()


    /**
     * False when no filter is set, including after onDestroy clears it.
     */
    fun matchesFilter(): Boolean {
        return filter?.invoke(getLoveType()) ?: false
    }

    /**
     * Fires only when this model's love type is entered or left. With type 2, (2,5) reports false
     * and (5,2) reports true. (3,5) and (2,2) do nothing.
     */
    fun onGrabLoveTypeChanged(eventArgs: SubSidPair) {
        getLogger().debug(tag, "onGrabLoveTypeChangeNotify old:${eventArgs.first} new:${eventArgs.second}")
        when {
            eventArgs.first == getLoveType() && eventArgs.second != getLoveType() -> onGrabLoveStateChanged(false)
            eventArgs.first != getLoveType() && eventArgs.second == getLoveType() -> onGrabLoveStateChanged(true)
        }
    }

    /** Whether the key info filter is on for this model's love type (see matchesFilter). */
    fun isKeyInfoFilterEnabled(): Boolean = matchesFilter()

    open fun setFilter(filter: ((Int) -> Boolean)?) {
        this.filter = filter
    }

    override fun onDestroy() {
        super.onDestroy()
        this.filter = null
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused on every later rebind.
        if (eventBinder == null) {
            eventBinder = PlayModelEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }
}
