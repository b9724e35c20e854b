package report

import com.yy.core.room.protocol.BaseEntity
import io.reactivex.Observable

/** The live service's report calls, made through SmartFlyper. */
interface ReportApi {
    /** Tells the server the user subscribed to the anchor of the live room [sid]. */
    fun reportSubscribeAnchor(sid: Long): Observable<BaseEntity>
}
