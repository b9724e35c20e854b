/*
 * Decides whether two room activity key-info snapshots are the same by comparing them field by
 * field. isKeyInfoSame is the entry point: it logs both snapshots, then checks the compere triple,
 * the statuses, both seat arrays, holding mode, expiry, serial number and richHandsome's uid and
 * level, stopping at the first difference. Seat arrays go through isGuestsChanged, which copies
 * them, sorts them by width and compares them pair by pair with isGuestChanged. That helper
 * descends into the geometry, extras, thumbnail and profile comparators. The helpers return true
 * for "changed", while isKeyInfoSame returns true for "same", and the object keeps no state.
 */
package com.duowan.cydemex.playmodel.engagement

import app.proto.Extras
import app.proto.Int64UInt32Message
import app.proto.ItemMessage3
import app.proto.KeyInfo3
import app.proto.extSeatInfo
import app.proto.guestSeatInfo
import app.proto.SessionReport
import app.proto.Thumbnail
import app.proto.UserProfile
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import services.Logger

/**
 * Description: 房间活动信息详单比较类
 */
object EngagementKeyInfoChecker {

    /**
     * 用户基础资料单元比较函数，比较其中一个字段不相等，则返回true表示不同，否则返回false表示相同
     *
     * @param first 用户基础资料单元
     * @param second 用户基础资料单元
     * @return 返回true表示不同，否则返回false表示相同
     */
    private fun differsBase(first: UserProfile?, second: UserProfile?): Boolean {
        // Fields are checked in a fixed order, and the first mismatch returns true. Because of the
        // ?. calls, a null profile reads as all-null fields, so two nulls compare equal. A null
        // against a real profile differs only if one of that profile's compared fields is
        // non-null.
        if (first?.uid != second?.uid) {
            return true
        }
        if (first?.sex != second?.sex) {
            return true
        }
        if (first?.age != second?.age) {
            return true
        }
        if (first?.nickname != second?.nickname) {
            return true
        }
        if (first?.level != second?.level) {
            return true
        }
        if (first?.avatar != second?.avatar) {
            return true
        }
        if (first?.country != second?.country) {
            return true
        }
        if (first?.vip != second?.vip) {
            return true
        }
        if (first?.online != second?.online) {
            return true
        }
        if (first?.signature != second?.signature) {
            return true
        }
        if (first?.status != second?.status) {
            return true
        }
        if (first?.region != second?.region) {
            return true
        }
        if (first?.score != second?.score) {
            return true
        }
        if (first?.tier != second?.tier) {
            return true
        }
        if (first?.badge != second?.badge) {
            return true
        }
        if (first?.city != second?.city) {
            return true
        }
        if (first?.grade != second?.grade) {
            return true
        }
        if (first?.fans != second?.fans) {
            return true
        }
        if (first?.note != second?.note) {
            return true
        }
        return false
    }

    /**
     * 嘉宾信息映射单元比较函数
     *
     * @param first 嘉宾信息映射单元
     * @param second 嘉宾信息映射单元
     * @return 返回true表示不同，否则返回false表示相同
     */
    private fun isSeatChanged(first: Extras?, second: Extras?): Boolean {
        // tag, fromUid, toUid and kind are checked before the nested profile is passed to
        // differsBase. A null Extras passes a null profile down, which differsBase treats as
        // all-null fields.
        if (first?.tag != second?.tag) {
            return true
        }
        if (first?.fromUid != second?.fromUid) {
            return true
        }
        if (first?.toUid != second?.toUid) {
            return true
        }
        if (first?.kind != second?.kind) {
            return true
        }
        if (differsBase(first?.profile, second?.profile)) {
            return true
        }
        return false
    }

    /**
     * 用户标头单元比较函数
     *
     * @param first 用户标头单元
     * @param second 用户标头单元
     * @return 返回true表示不同，否则返回false表示相同
     */
    private fun isSeatSlotChanged(first: ItemMessage3?, second: ItemMessage3?): Boolean {
        // Only title, code, rank, summary and level are compared; null on both sides counts as
        // unchanged.
        if (first?.title != second?.title) {
            return true
        }
        if (first?.code != second?.code) {
            return true
        }
        if (first?.rank != second?.rank) {
            return true
        }
        if (first?.summary != second?.summary) {
            return true
        }
        if (first?.level != second?.level) {
            return true
        }
        return false
    }

    /**
     * 角度单元比较函数
     *
     * @param first 角度单元
     * @param second 角度单元
     * @return 返回true表示不同，否则返回false表示相同
     */
    private fun isTimerChanged(first: Thumbnail?, second: Thumbnail?): Boolean {
        // Width, height and scale decide the result; two null thumbnails compare as unchanged.
        if (first?.width != second?.width) {
            return true
        }
        if (first?.height != second?.height) {
            return true
        }
        if (first?.scale != second?.scale) {
            return true
        }
        return false
    }

    /**
     * 用户信息单元比较函数
     *
     * @param first 用户信息单元
     * @param second 用户信息单元
     * @return 返回true表示不同，否则返回false表示相同
     */
    private fun isUserInfoChanged(first: Int64UInt32Message?, second: Int64UInt32Message?): Boolean {
        // isKeyInfoSame uses this for the compere value, whose first, second and third logKeyInfo
        // prints as uid, charm and signedChannel.
        if (first?.first != second?.first) {
            return true
        }
        if (first?.second != second?.second) {
            return true
        }
        if (first?.third != second?.third) {
            return true
        }
        return false
    }

    /**
     * 判断嘉宾是否发生变化
     * @param first 嘉宾信息1
     * @param second 嘉宾信息2
     * @return 是否发生变化
     */
    private fun isGuestChanged(first: SessionReport?, second: SessionReport?): Boolean {

        // Plain fields and nested records are checked in this order. Each nested one (geometry,
        // extras, thumbnail) goes to its own helper, and any true skips the rest. Two null reports
        // compare equal.
        if (first?.timestamp != second?.timestamp) {
            return true
        }

        if (first?.width != second?.width) {
            return true
        }

        if (first?.mode != second?.mode) {
            return true
        }

        if (first?.duration != second?.duration) {
            return true
        }

        if (first?.bitrate != second?.bitrate) {
            return true
        }

        if (first?.frameCount != second?.frameCount) {
            return true
        }

        if (first?.dropped != second?.dropped) {
            return true
        }

        if (first?.quality != second?.quality) {
            return true
        }

        if (first?.retries != second?.retries) {
            return true
        }

        if (first?.errors != second?.errors) {
            return true
        }

        if (first?.enabled != second?.enabled) {
            return true
        }

        if (isSeatSlotChanged(first?.geometry, second?.geometry)) {
            return true
        }

        if (first?.level != second?.level) {
            return true
        }

        if (first?.kind != second?.kind) {
            return true
        }

        if (isSeatChanged(first?.extras, second?.extras)) {
            return true
        }

        if (first?.verified != second?.verified) {
            return true
        }

        if (isTimerChanged(first?.thumbnail, second?.thumbnail)) {
            return true
        }

        if (first?.offset != second?.offset) {
            return true
        }

        if (first?.limit != second?.limit) {
            return true
        }

        return false
    }

    /**
     * Joins each report's toString with the default ", " separator. A null array prints as "null"
     * and an empty one as an empty string.
     */
    private fun logerGuests(array: Array<SessionReport>?) = array?.joinToString(transform = { it.toString() }) ?: "null"


    /**
     * 打印关键信息，当实际日志开关开启时
     * @param keyInfo 关键信息
     */
    private fun logKeyInfo(tag: String, keyInfo: KeyInfo3?) {
        // The long message below is built only when debug output is enabled, so with debugging off
        // no string concatenation happens.
        val logger: Logger? = LoveModelManager.getGlobalLogger()
        if (logger?.isDebugEnabled == true) {
            // The labels are written out by hand and do not always match property names:
            // richHandsome's level appears as richLevel, and holdingMode as holingMode.
            logger.debug("EngagementChecker", "$tag{compereInfo{uid:" + keyInfo?.compere?.first + ", charm:" + keyInfo?.compere?.second + ", signedChannel:" + keyInfo?.compere?.third
                    + "},activityStatus:" + keyInfo?.activityStatus + ",voteStatus:" + keyInfo?.voteStatus
                    + ",guestSeatInfo:" + logerGuests(keyInfo?.guestSeatInfo)
                    + ",holingMode:" + keyInfo?.holdingMode
                    + ",timeToExpire:" + keyInfo?.timeToExpire + ",serialNo:" + keyInfo?.serialNo
                    + ",richHandsome{uid:" + keyInfo?.richHandsome?.uid + ", richLevel:" + keyInfo?.richHandsome?.level
                    + "},extSeatInfo:" + logerGuests(keyInfo?.extSeatInfo) + '}')
        }
    }

    /**
     * 判断嘉宾信息是否变化
     * @param first 嘉宾信息1
     * @param second 嘉宾信息2
     * @return 是否变化
     */
    fun isGuestsChanged(first: Array<SessionReport>?, second: Array<SessionReport>?): Boolean {
        // The sorts below work on copies, so the key infos' own seat arrays keep their order.
        val first = first?.copyOf()
        val second = second?.copyOf()
        // The size check runs on the copies. Two nulls pass, since null == null. Null against an
        // empty array differs: first = null and second = [] gives null != 0, so the method returns
        // true.
        if (second?.size != first?.size) {
            return true
        }
        second?.let {
            if (second.size > 1) {
                // Both arrays are sorted in place by width, so guests reported in a different
                // order still line up by index. The caller's arrays keep their order. The sort
                // is stable, so entries with equal width keep their incoming order and can still
                // be reported as changed.
                second.sortWith(SecondGuestComparator())
            }
        }
        first?.let {
            if (first.size > 1) {
                // FirstGuestComparator orders by width just as SecondGuestComparator does, so both
                // copies end up in the same key order. compareValues puts null widths, if any,
                // first.
                first.sortWith(FirstGuestComparator())
            }
        }
        second?.let {
            first?.let {
                // The sizes are equal here, so indexing first with second's indices stays in
                // range. Example: widths [3, 1] and [1, 3] with otherwise equal entries both sort
                // to [1, 3], and no change is found. If either copy is null, the sizes matched
                // only because both are null, and the method returns false.
                for (i in second.indices) {
                    if (isGuestChanged(second[i], first[i])) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 判断关键信息是否相同
     * @param oldKeyInfo 旧的关键信息
     * @param newKeyInfo 新的关键信息
     * @return 关键信息是否相同
     */
    fun isKeyInfoSame(oldKeyInfo: KeyInfo3?, newKeyInfo: KeyInfo3?): Boolean {
        // A missing snapshot on either side always yields false, even when both are null.
        return if (newKeyInfo == null || oldKeyInfo == null) {
            false
        } else {
            // Both snapshots are logged before any comparison, so the log shows them even when the
            // first check already finds a difference.
            logKeyInfo("newKeyInfo", newKeyInfo)
            logKeyInfo("oldKeyInfo", oldKeyInfo)
            // Each early return leaves the whole function with false, not just the else branch.
            if (isUserInfoChanged(newKeyInfo.compere, oldKeyInfo.compere)) {
                return false
            }
            if (newKeyInfo.activityStatus != oldKeyInfo.activityStatus) {
                return false
            }
            if (newKeyInfo.voteStatus != oldKeyInfo.voteStatus) {
                return false
            }
            // guestSeatInfo and extSeatInfo both go through isGuestsChanged, so a difference in
            // order alone is not reported if sorting by width realigns the entries.
            if (isGuestsChanged(newKeyInfo.guestSeatInfo, oldKeyInfo.guestSeatInfo)) {
                return false
            }

            if (newKeyInfo.holdingMode != oldKeyInfo.holdingMode) {
                return false
            }
            if (newKeyInfo.timeToExpire != oldKeyInfo.timeToExpire) {
                return false
            }
            if (newKeyInfo.serialNo != oldKeyInfo.serialNo) {
                return false
            }
            // Only uid and level of richHandsome are compared. A null richHandsome on one side
            // matches only if the other's uid and level are both null.
            if (newKeyInfo.richHandsome?.uid != oldKeyInfo.richHandsome?.uid) {
                return false
            }
            if (newKeyInfo.richHandsome?.level != oldKeyInfo.richHandsome?.level) {
                return false
            }
            if (isGuestsChanged(newKeyInfo.extSeatInfo, oldKeyInfo.extSeatInfo)) {
                return false
            }
            // This line is reached only when every check above found no difference.
            true
        }
    }


    /**
     * Orders reports by ascending width through compareValues; isGuestsChanged sorts the second
     * array with it.
     */
    class SecondGuestComparator : Comparator<SessionReport> {
        override fun compare(o1: SessionReport, o2: SessionReport): Int = compareValues(o1.width, o2.width)
    }

    /**
     * This must keep the same ordering as SecondGuestComparator. Otherwise equal seat lists that
     * arrive in different orders would be paired wrongly by index.
     */
    class FirstGuestComparator : Comparator<SessionReport> {

        override fun compare(a: SessionReport, b: SessionReport): Int = compareValues(a.width, b.width)
    }
}
