/*
 * Chains mic-power rules into a list in which each item has a fixed parent and a settable child.
 * Whether the user has power, and the reason the mic is disabled, both come from the furthest-up
 * item that reports itself determined. A state change travels forward through child links to the
 * tail, and only the tail's listener gets the recomputed hasPower(). onCreate and onDestroy act on
 * an item and then on its parents, so calling them on the tail reaches the whole chain.
 */
package app.channel.micstate

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.util.log.Logger

open class PowerStateItem(private val parent: PowerStateItem?, private var child: PowerStateItem? = null) : EventCompat {

    var listener: PowerListener? = null

    /**
     * Asks the parent chain first, so an earlier determined item wins over later ones: if the
     * parent is determined and this item is too, the parent is returned. If no item is determined,
     * the result is null.
     */
    private fun getDeterminedItem(): PowerStateItem? {
        LogInjectManager.info("Inject_PowerStateItem", "getDeterminedItem")
        return parent?.getDeterminedItem() ?: if (isItemDetermined()) this else null
    }

    open fun onDestroy() {
        LogInjectManager.info("Inject_PowerStateItem", "onDestroy")

        // Parents are destroyed first; this item then unbinds events and drops its listener.
        parent?.onDestroy()
        onEventUnBind()
        listener = null

        Logger.info(TAG, "[${getDescription()} onDestroy]")
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_PowerStateItem", "onEventUnBind")
    }


    open fun onCreate() {
        LogInjectManager.info("Inject_PowerStateItem", "onCreate")

        // Events are bound before the parent is created, so this item's binding comes before its
        // parents'.
        onEventBind()

        parent?.onCreate()

        Logger.info(TAG, "[${getDescription()} onCreate]")
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_PowerStateItem", "onEventBind")
    }

    protected open fun isItemDetermined(): Boolean {
        LogInjectManager.info("Inject_PowerStateItem", "isItemDetermined")
        return false
    }

    open fun getDescription(): String {
        LogInjectManager.info("Inject_PowerStateItem", "description")
        return description()
    }

    /** The items name themselves here; getDescription() reads it. */
    open fun description(): String = "PowerStateItem"

    protected open fun hasItemPower(): Boolean {
        LogInjectManager.info("Inject_PowerStateItem", "hasItemPower")
        return false
    }

    fun getDisableMicReason(): CharSequence? {
        LogInjectManager.info("Inject_PowerStateItem", "getDisableMicReason")
        return getDeterminedItem()?.getItemDisableMicReason()
    }

    protected open fun getItemDisableMicReason(): CharSequence? {
        LogInjectManager.info("Inject_PowerStateItem", "getItemDisableMicReason")
        return null
    }

    fun listenState(listener: PowerListener) {
        LogInjectManager.info("Inject_PowerStateItem", "listenState", listener)
        this.listener = listener
    }

    protected fun notifyPowerStateChanged() {
        LogInjectManager.info("Inject_PowerStateItem", "notifyPowerStateChanged")
        notifyItemChanged(this)
    }

    /**
     * 有下游节点时交给下游处理，否则由链尾通知监听者
     */
    protected fun notifyItemChanged(item: PowerStateItem) {
        LogInjectManager.info("Inject_PowerStateItem", "notifyPowerStateChanged", item)
        // A non-null child returns Unit here, so the lambda runs only at the tail, where child is
        // null, and hasPower() is judged from the tail.
        child?.notifyItemChanged(item)
                ?: {
                    listener?.onUpdatePower(hasPower())
                    Logger.debug(TAG, "mic power change: ${item.getDescription()} determined:${getDeterminedItem()?.getDescription()}")
                }()
    }

    /**
     * Only the forward link can change after construction.
     */
    fun linkTo(child: PowerStateItem?) {
        LogInjectManager.info("Inject_PowerStateItem", "setChild", child)
        this.child = child
    }

    fun setChild(child: PowerStateItem?) = linkTo(child)

    fun hasPower(): Boolean {
        LogInjectManager.info("Inject_PowerStateItem", "hasPower")
        // When no item in the chain is determined, there is no power.
        return getDeterminedItem()?.hasItemPower() ?: false
    }

    companion object {
        private const val TAG = "PowerStateItem"
    }

}
