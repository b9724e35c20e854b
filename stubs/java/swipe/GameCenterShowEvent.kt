// Stand-in for the live host's room-slide switch (host program, not rebuilt): whether the room may
// be slid up/down now; listeners hear each change. HostSwipeAbility is the host's plain keeper.
package swipe

interface SwipeAbilityListener {
    fun onSwipeChanged(canSwipe: Boolean)
}

interface GameCenterShowEvent {
    fun registerSwipeAbilityListener(listener: SwipeAbilityListener)

    fun unregisterSwipeAbilityListener(listener: SwipeAbilityListener)
}

class HostSwipeAbility : GameCenterShowEvent {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<SwipeAbilityListener>()

    override fun registerSwipeAbilityListener(listener: SwipeAbilityListener) {
        listeners.addIfAbsent(listener)
    }

    override fun unregisterSwipeAbilityListener(listener: SwipeAbilityListener) {
        listeners.remove(listener)
    }
}
