/*
 * Puts the engagement seat model behind the MySeatService interface. Seat queries and join/leave
 * requests go to LoveEngagementModel looked up from LoveModelManager, and they return false or do
 * nothing when that model is absent. init binds this object for events through a lazily created
 * binder; unInit unbinds it and drops all registered listeners.
 */
package seat.engagement

import app.log.LogFacade
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.service.MySeatStateListener
import com.cydemex.gameapi.service.MySeatService
import events.MySeatStatusChangeEventArgs as MeOnSeatStatusChangeEvent

class EngagementSeatApiImpl : MySeatService, EventCompat {

    private var binder: EventBinder? = null
    private val TAG = "InnerSeatApiImpl-Engagement"
    /**
     * An insertion-ordered set, so a listener added twice is notified once, and listeners are
     * notified in registration order.
     */
    private val listeners = LinkedHashSet<MySeatStateListener>()


    /**
     * Each listener receives the seat state read from the model at the time of the call.
     */
    fun onMeOnSeatStatusChange(event: MeOnSeatStatusChangeEvent) {
        LogFacade.info(TAG, "meOnSeatStatusChange")
        for (l in listeners) {
            l.onMySeatChanged(isOnSeat())
        }
    }

    override fun init() {
        onEventBind()
    }

    override fun isOnSeat(uid: Long): Boolean {
        return LoveModelManager.getModel(LoveEngagementModel::class.java)?.isSeatedUid(uid) ?: false
    }

    override fun isOnSeat(): Boolean {
        return LoveModelManager.getModel(LoveEngagementModel::class.java)?.isOnSeat ?: false
    }

    override fun joinSeat() {
        LoveModelManager.getModel(LoveEngagementModel::class.java)?.joinSeat()
    }

    override fun leaveSeat() {
        LoveModelManager.getModel(LoveEngagementModel::class.java)?.sendUserLeaveActivity()
    }

    override fun onEventBind() {
        if (binder == null) {
            // The binder is created once and kept after unbinding, so calling init again reuses
            // the same instance.
            binder = ChannelEventProxy()
        }
        binder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        binder?.unBindEvent()
    }

    override fun registerMySeatState(listener: MySeatStateListener) {
        listeners.add(listener)
    }

    override fun unInit() {
        // Unbinding first means no event can reach the listeners while they are being cleared.
        onEventUnBind()
        listeners.clear()
    }

    override fun unregisterMySeatState(listener: MySeatStateListener) {
        listeners.remove(listener)
    }
}
