/*
 * Carries a side carousel entry together with a bottom index as one event value. The getters
 * return the constructor values, and equality and hashing both use the two fields.
 */
package app.recharge4

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.nano.HomeProto

class OnGotFirstRechargeEntryEvent(entry: HomeProto.SideCarouselEntry, bottomIndex: Int) {
    private val entryValue: HomeProto.SideCarouselEntry = entry
    private val bottomIndexValue: Int = bottomIndex

    val bottomIndex: Int
        get() {
            LogInjectManager.info("Inject_OnGotFirstRechargeEntryEvent", arrayOf("getBottomIndex"))
            return bottomIndexValue
        }

    val entry: HomeProto.SideCarouselEntry
        get() {
            LogInjectManager.info("Inject_OnGotFirstRechargeEntryEvent", arrayOf("getEntry"))
            return entryValue
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnGotFirstRechargeEntryEvent) return false
        // Entries are compared with their own equals before the index is checked.
        if (entryValue != other.entryValue) return false
        return bottomIndexValue == other.bottomIndexValue
    }

    /**
     * Combines both fields: an entry hash h and index 2 give h * 31 + 2, matching the fields that
     * equals compares.
     */
    override fun hashCode(): Int = entryValue.hashCode() * 31 + bottomIndexValue.hashCode()

    override fun toString(): String =
        "OnGotFirstRechargeEntryEvent(entry=$entryValue, bottomIndex=$bottomIndexValue)"
}
