/*
 * Compares a newly received AllaDorKeyInfo with the previous one, field by field, and returns true
 * only when nothing it checks has changed. isSameKeyInfo logs both infos and then walks the
 * top-level fields in a fixed order. It hands each pair of sub-objects to a private helper that
 * returns true at the first field that differs; isSameGuest alone answers the opposite question.
 * Two checks allow a timing tolerance instead of requiring equality: the status-2 countdown and
 * the punishment end time are each matched against a local millisecond countdown from the caller.
 * Both use the device clock shifted by the engagement model's timeDelta.
 */
package com.duowan.cydemex.playmodel.allador

import app.proto.BountyLevelInfo
import proto.AllaDorKeyInfo
import app.proto.ChannelKeyInfo
import app.proto.GuestInfo
import app.proto.Int64ListWithCount
import app.proto.ModeConfig
import app.proto.PunishmentInfo
import app.proto.PunishmentResult
import app.proto.Settings
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import services.Logger

/**
 * Decides whether a newly received AllaDorKeyInfo matches the previous one. It stops at the
 * first mismatch. A sub-object that is null on both sides compares as equal, because each field
 * read through a null gives null.
 */
object AllaDorKeyInfoChecker {

    /**
     * Orders guests by ascending order value; compareValues places a null order before any number.
     */
    private val comparatorGuestInfo = Comparator<GuestInfo> { a, b -> compareValues(a.order, b.order) }
    private val comparatorGuestInfo2 = Comparator<GuestInfo> { a, b -> compareValues(a.order, b.order) }
    /**
     * Returns the whole seconds elapsed since time, a timestamp in seconds, measured against the
     * device clock shifted by the engagement model's timeDelta, or by 0 when that model is absent.
     * Example: now 1000, timeDelta 5 and time 990 give 15; a time in the future gives 0 instead of
     * a negative value.
     */
    private fun getEverPlaySc(time: Int) : Long {
        val engagementModel = LoveModelManager.getModel(LoveEngagementModel::class.java) as LoveEngagementModel?
        val now = System.currentTimeMillis() / 1000 + (engagementModel?.timeDelta ?: 0L)
        val ret = now - time
        if (ret < 0) {
            return 0
        }
        return ret
    }
    /**
     * Returns false when either info is null, so a missing side always counts as a change. The two
     * millisecond arguments are the caller's local countdowns: localEverPlayMs for the status-2
     * round and punishEverPlayMs for the punishment end time.
     */
    fun isSameKeyInfo(localEverPlayMs: Long, punishEverPlayMs: Long, newKeyInfo: AllaDorKeyInfo?, oldKeyInfo: AllaDorKeyInfo?): Boolean {
        if (newKeyInfo == null || oldKeyInfo == null) {
            return false
        }
        // Both infos are logged before any comparison, so the debug log shows the pair even when a
        // check below exits early.
        logKeyInfo("newKeyInfo", newKeyInfo)
        logKeyInfo("oldKeyInfo", oldKeyInfo)
        if (newKeyInfo.status != oldKeyInfo.status) {
            return false
        }
        if (newKeyInfo.seatMode != oldKeyInfo.seatMode) {
            return false
        }
        if (matchedInfoDiffers(newKeyInfo.matchedInfo, oldKeyInfo.matchedInfo)) {
            return false
        }

        if (guestArraysDiffer(newKeyInfo.leftGuestInfo, oldKeyInfo.leftGuestInfo)) {
            return false
        }

        if (guestArraysDiffer(newKeyInfo.rightGuestInfo, oldKeyInfo.rightGuestInfo)) {
            return false
        }

        // in status 2 the remaining time must match the local countdown within 500 ms
        if (newKeyInfo.status == 2) {
            // The server's remaining time is duration minus the seconds elapsed since startTime,
            // scaled to milliseconds. Example: duration 60 with 20 s elapsed gives 40000; a local
            // countdown of 39700 is 300 off and passes, while 39400 is 600 off and fails.
            // startTime affects the result only through this check.
            val diff = Math.abs((newKeyInfo.duration - getEverPlaySc(newKeyInfo.startTime)) * 1000 - localEverPlayMs)
            if (diff > 500) {
                return false
            }
        }


        if (newKeyInfo.duration != oldKeyInfo.duration) {
            return false
        }

        if (weaponInfoDiffers(newKeyInfo.leftWeaponInfo, oldKeyInfo.leftWeaponInfo)) {
            return false
        }

        if (weaponInfoDiffers(newKeyInfo.rightWeaponInfo, oldKeyInfo.rightWeaponInfo)) {
            return false
        }


        if (skillInfoDiffers(newKeyInfo.leftSkillInfo, oldKeyInfo.leftSkillInfo)) {
            return false
        }

        if (skillInfoDiffers(newKeyInfo.rightSkillInfo, oldKeyInfo.rightSkillInfo)) {
            return false
        }

        if (dragonCardDiffers(newKeyInfo.leftDragonCardUid, oldKeyInfo.leftDragonCardUid)) {
            return false
        }

        if (dragonCardDiffers(newKeyInfo.rightDragonCardUid, oldKeyInfo.rightDragonCardUid)) {
            return false
        }


        if (newKeyInfo.revivalSeat != oldKeyInfo.revivalSeat) {
            return false
        }

        if (punishmentInfoDiffers(newKeyInfo.punishmentInfo, oldKeyInfo.punishmentInfo)) {
            return false
        }

        // punishEverPlayMs goes into the helper's localEverPlayMs slot, and the new info's result
        // is passed as left, the side whose endTime gets the drift check.
        if (punishmentResultDiffers(punishEverPlayMs, newKeyInfo.punishmentResult, oldKeyInfo.punishmentResult)) {
            return false
        }

        if (newKeyInfo.offlineTime != oldKeyInfo.offlineTime) {
            return false
        }

        if (newKeyInfo.mode != oldKeyInfo.mode) {
            return false
        }

        if (newKeyInfo.selectLoveStatus != oldKeyInfo.selectLoveStatus) {
            return false
        }

        if (bountyLevelDiffers(newKeyInfo.leftBountyLevelInfo, oldKeyInfo.leftBountyLevelInfo)) {
            return false
        }

        if (bountyLevelDiffers(newKeyInfo.rightBountyLevelInfo, oldKeyInfo.rightBountyLevelInfo)) {
            return false
        }

        return true
    }

    /**
     * Compares level, bountyId, amount and timestamp; a null info on one side matches a non-null
     * one only when each of those fields on the other side also reads null.
     */
    private fun bountyLevelDiffers(left: BountyLevelInfo?, right: BountyLevelInfo?): Boolean {
        if (right?.level != left?.level) {
            return true
        }

        if (right?.bountyId != left?.bountyId) {
            return true
        }

        if (right?.amount != left?.amount) {
            return true
        }

        if (right?.timestamp != left?.timestamp) {
            return true
        }

        return false
    }

    /**
     * Requires an equal count, an equal ids length and then equal ids at each index; two null ids
     * lists pass the length check and skip the loop.
     */
    private fun dragonCardDiffers(left: Int64ListWithCount?, right: Int64ListWithCount?): Boolean {
        if (right?.count != left?.count) {
            return true
        }

        if (left?.ids?.size != right?.ids?.size) {
            return true
        }

        // Indexing right with left's positions stays in range because the lengths matched above.
        left?.ids?.forEachIndexed() { index, value ->
            if (right?.ids?.get(index) != value) {
                return true
            }
        }
        return false
    }

    private fun skillInfoDiffers(left: ModeConfig?, right: ModeConfig?): Boolean {
        if (right?.mode != left?.mode) {
            return true
        }

        if (right?.limit != left?.limit) {
            return true
        }

        if (right?.kind != left?.kind) {
            return true
        }

        return false
    }

    private fun punishmentResultDiffers(localEverPlayMs: Long, left: PunishmentResult?, right: PunishmentResult?): Boolean {
        if (right?.result != left?.result) {
            return true
        }
        if (right?.startTime != left?.startTime) {
            return true
        }

        // A null result or endTime becomes 0, which lies in the past, so it is never reported as
        // drifted.
        if (isTimeDrifted(left?.endTime ?: 0, localEverPlayMs)) {
            return true
        }

        if (right?.status != left?.status) {
            return true
        }

        // Sizes are compared first so the indexed lookup into right below stays in range; a null
        // list against an empty one counts as different.
        if (left?.punishments?.size != right?.punishments?.size) {
            return true
        }

        left?.punishments?.forEachIndexed() { index, punishmentInfo ->
            if (punishmentInfoDiffers(punishmentInfo, right?.punishments?.get(index))) {
                return true
            }
        }

        return false
    }

    /**
     * Reports drift only while endTime is still ahead of the adjusted now: the remaining whole
     * seconds times 1000 must be within 500 ms of the local countdown. Example: 10 s left gives
     * 10000, so a local 9400 is 600 off and drifts; an endTime already passed never drifts.
     */
    private fun isTimeDrifted(endTime: Int, localEverPlayMs: Long): Boolean {
        val engagementModel = LoveModelManager.getModel(LoveEngagementModel::class.java) as LoveEngagementModel?
        val diff = endTime - (System.currentTimeMillis() / 1000 + (engagementModel?.timeDelta ?: 0L))
        if (diff > 0 && Math.abs(diff * 1000 - localEverPlayMs) > 500) {
            return true
        }
        return false
    }

    private fun punishmentInfoDiffers(left: PunishmentInfo?, right: PunishmentInfo?): Boolean {
        if (right?.code != left?.code) {
            return true
        }

        if (right?.title != left?.title) {
            return true
        }

        if (right?.content != left?.content) {
            return true
        }

        if (right?.duration != left?.duration) {
            return true
        }

        return false
    }

    private fun weaponInfoDiffers(left: Settings?, right: Settings?): Boolean {
        if (right?.amount != left?.amount) {
            return true
        }

        if (right?.label != left?.label) {
            return true
        }

        if (right?.delta != left?.delta) {
            return true
        }

        if (right?.width != left?.width) {
            return true
        }

        if (right?.height != left?.height) {
            return true
        }

        if (right?.timeout != left?.timeout) {
            return true
        }

        return false
    }


    private fun guestArraysDiffer(left: Array<GuestInfo>?, right: Array<GuestInfo>?): Boolean {
        // These are copies of the caller's arrays, so the sort leaves the guest lists held by the
        // key infos untouched.
        var leftCopy = left?.copyOf()
        var rightCopy = right?.copyOf()
        // Lengths are checked before sorting; a null array against an empty one counts as
        // different, while two null arrays fall through and report no difference.
        if (leftCopy?.size != rightCopy?.size) {
            return true
        }
        // both copies are sorted by order before comparing them element by element
        if (leftCopy != null && leftCopy.size > 1) {
            // After sorting, guests are paired by order value instead of array position, so the
            // same guests sent in another sequence still match. sortWith is stable, so guests that
            // share an order value keep their array sequence.
            leftCopy.sortWith(comparatorGuestInfo)
        }
        if (rightCopy != null && rightCopy.size > 1) {
            rightCopy.sortWith(comparatorGuestInfo2)
        }
        if (leftCopy != null && rightCopy != null) {
            for (i in leftCopy.indices) {
                if (!isSameGuest(leftCopy[i], rightCopy[i])) {
                    return true
                }
            }
        }
        return false

    }

    /**
     * Returns true for a match, unlike the other helpers. Every field checked must be equal,
     * including the nested title's name and id and lastActiveTime, so a change in lastActiveTime
     * alone makes the guest arrays differ.
     */
    private fun isSameGuest(left: GuestInfo?, right: GuestInfo?): Boolean {
        if (right?.uid != left?.uid) {
            return false
        }
        if (right?.role != left?.role) {
            return false
        }
        if (right?.gender != left?.gender) {
            return false
        }
        if (right?.level != left?.level) {
            return false
        }
        if (right?.status != left?.status) {
            return false
        }
        if (right?.vip != left?.vip) {
            return false
        }
        if (right?.score != left?.score) {
            return false
        }
        if (right?.order != left?.order) {
            return false
        }
        if (right?.ready != left?.ready) {
            return false
        }
        if (right?.title?.name != left?.title?.name) {
            return false
        }
        if (right?.title?.id != left?.title?.id) {
            return false
        }
        if (right?.group != left?.group) {
            return false
        }
        return if (right?.lastActiveTime != left?.lastActiveTime) {
            false
        } else true
    }

    private fun matchedInfoDiffers(left: ChannelKeyInfo?, right: ChannelKeyInfo?): Boolean {
        if (right?.sid != left?.sid) {
            return true
        }
        if (right?.ssid != left?.ssid) {
            return true
        }
        if (right?.uid != left?.uid) {
            return true
        }
        if (right?.type != left?.type) {
            return true
        }
        if (right?.status != left?.status) {
            return true
        }
        if (right?.index != left?.index) {
            return true
        }
        return if (right?.seat != left?.seat) {
            true
        } else false
    }

    /**
     * Returns the text null for a missing array; otherwise it joins each guest's toString with the
     * default comma-and-space separator.
     */
    private fun guestsToString(guests: Array<GuestInfo>?): String {
        return if (guests != null) {
            guests.joinToString { item -> item.toString() }
        } else "null"
    }


    private fun logKeyInfo(desc: String?, keyInfo: AllaDorKeyInfo?) {
        val logService: Logger? = LoveModelManager.getGlobalLogger()
        // Returning here skips building the long message below unless a logger exists and debug
        // logging is on.
        if (logService == null || !logService.isDebugEnabled()) {
            return
        }
        // Written under the tag AllaDorChecker, with desc placed in front of the field list.
        logService.debug("AllaDorChecker", "" + desc + "{status=" + keyInfo?.status +
                ", seatMode=" + keyInfo?.seatMode +
                ", mathchedInfo=" + keyInfo?.matchedInfo +
                ",leftGuestInfo=" + guestsToString(keyInfo?.leftGuestInfo) +
                ",rightGuestInfo=" + guestsToString(keyInfo?.rightGuestInfo) +
                ",startTime=" + keyInfo?.startTime +
                ", duration=" + keyInfo?.duration +
                ",leftWeaponInfo=" + keyInfo?.leftWeaponInfo +
                ",rightWeaponInfo=" + keyInfo?.rightWeaponInfo +
                ",leftSkillInfo=" + keyInfo?.leftSkillInfo +
                ",rightSkillInfo=" + keyInfo?.rightSkillInfo +
                ",leftDragonCardUid=" + keyInfo?.leftDragonCardUid +
                ",rightDragonCardUid=" + keyInfo?.rightDragonCardUid +
                ",allaDorRevivalSeat=" + keyInfo?.revivalSeat +
                ",punishmentInfo=" + keyInfo?.punishmentInfo +
                ",punishmentResult=" + keyInfo?.punishmentResult +
                ",offlineTime=" + keyInfo?.offlineTime +
                ",mode=" + keyInfo?.mode +
                ",selectLoveStatus=" + keyInfo?.selectLoveStatus +
                ",leftBountyLevelInfo=" + keyInfo?.leftBountyLevelInfo +
                ",rightBountyLevelInfo=" + keyInfo?.rightBountyLevelInfo +
                '}')
    }
}
