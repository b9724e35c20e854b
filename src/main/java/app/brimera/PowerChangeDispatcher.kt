/*
 * Fans power updates out to registered listeners in insertion order, passing on only changes.
 * lastPower starts as null, so the first update always goes through.
 */
package app.brimera

import app.brimera.base.PowerChangeListener

class PowerChangeDispatcher : PowerChangeListener {

    private val listeners: MutableSet<PowerChangeListener> = LinkedHashSet()

    private var lastPower: Boolean? = null

    fun addListener(listener: PowerChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PowerChangeListener) {
        listeners.remove(listener)
    }

    override fun onUpdatePower(power: Boolean) {
        // The value is recorded after notifying, so true, true, false delivers true and then
        // false.
        if (power == lastPower) return
        for (listener in listeners) {
            listener.onUpdatePower(power)
        }
        lastPower = power
    }
}
