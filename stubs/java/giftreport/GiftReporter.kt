// Stand-in for the gift library's load reporter (giftreport): it records whether a tab's data
// loaded, with the server's message and code on failure; here it goes to the log.
package giftreport

import com.solvario.giftlib.core.data.report.ReportTabType
import com.yy.mobile.plugin.fennero.core.gift.RoomRevenueType
import com.yy.mobile.util.log.Logger

object GiftReporter {
    @JvmStatic
    @JvmOverloads
    fun report(success: Boolean, room: RoomRevenueType, tab: ReportTabType, msg: String = "", code: String = "") {
        if (success) {
            Logger.info("GiftReporter", "load ok room:$room tab:$tab")
        } else {
            Logger.warn("GiftReporter", "load failed room:$room tab:$tab msg:$msg code:$code")
        }
    }
}
