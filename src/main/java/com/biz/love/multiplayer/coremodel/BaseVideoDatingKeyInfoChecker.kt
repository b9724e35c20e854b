/*
 * Compares two video dating key infos by game status, countdown, game type and guest list, and
 * returns true only when all of them match. Guest arrays are compared on sorted copies, so guests
 * are paired by seat position and then compared field by field, including their cap info. Every
 * comparison uses safe calls, so null key infos, arrays and guests are compared by their
 * null-propagated field values instead of throwing.
 */
package com.biz.love.multiplayer.coremodel

import com.cydemex.mobile.model.uid2
import app.log.Log2
import video.dating.model.BaseVideoDatingKeyInfo
import video.dating.model.VideoCapInfo
import video.dating.model.VideoDatingGuestInfo

object BaseVideoDatingKeyInfoChecker {

    /**
     * Orders guests by position ascending through compareValues, which puts a null value before
     * any non-null one.
     */
    private class GuestSeatComparatorA : Comparator<VideoDatingGuestInfo> {
        override fun compare(o1: VideoDatingGuestInfo, o2: VideoDatingGuestInfo): Int {
            return compareValues(o1.position, o2.position)
        }
    }

    /**
     * Same ordering as GuestSeatComparatorA; it is applied to the new array.
     */
    private class GuestSeatComparatorB : Comparator<VideoDatingGuestInfo> {
        override fun compare(o1: VideoDatingGuestInfo, o2: VideoDatingGuestInfo): Int {
            return compareValues(o1.position, o2.position)
        }
    }

    /**
     * Two null caps, or caps with equal capAr, capLevel and capRc, count as unchanged; a null cap
     * against a non-null one differs only if some field of the non-null cap is non-null.
     */
    private fun isBaseInfoChanged(cap1: VideoCapInfo?, cap2: VideoCapInfo?): Boolean {
        if (cap1?.capAr != cap2?.capAr) {
            return true
        }
        if (cap1?.capLevel != cap2?.capLevel) {
            return true
        }
        return (cap1?.capRc != cap2?.capRc)
    }

    /**
     * Fields are checked in a fixed order and the first mismatch returns true; two null guests
     * count as unchanged, and a null guest against a non-null one differs only if some compared
     * field of the non-null guest is non-null.
     */
    private fun isGuestChanged(
        newGuestInfo: VideoDatingGuestInfo?,
        oldGuestInfo: VideoDatingGuestInfo?
    ): Boolean {
        if (oldGuestInfo?.uid2 != newGuestInfo?.uid2) {
            return true
        }
        if (oldGuestInfo?.sex != newGuestInfo?.sex) {
            return true
        }

        if (oldGuestInfo?.uid != newGuestInfo?.uid) {
            return true
        }
        if (oldGuestInfo?.amount != newGuestInfo?.amount) {
            return true
        }
        if (oldGuestInfo?.avatar != newGuestInfo?.avatar) {
            return true
        }
        if (oldGuestInfo?.province != newGuestInfo?.province) {
            return true
        }
        if (oldGuestInfo?.nick != newGuestInfo?.nick) {
            return true
        }
        if (oldGuestInfo?.position != newGuestInfo?.position) {
            return true
        }
        if (oldGuestInfo?.userTag != newGuestInfo?.userTag) {
            return true
        }
        if (oldGuestInfo?.topContributorAvatar != newGuestInfo?.topContributorAvatar) {
            return true
        }
        if (oldGuestInfo?.topContributorUid != newGuestInfo?.topContributorUid) {
            return true
        }
        if (isBaseInfoChanged(oldGuestInfo?.videoCapInfo, newGuestInfo?.videoCapInfo)) {
            return true
        }
        if (oldGuestInfo?.mvp != newGuestInfo?.mvp) {
            return true
        }
        if (oldGuestInfo?.hasMvp != newGuestInfo?.hasMvp) {
            return true
        }
        if (oldGuestInfo?.deadStatus != newGuestInfo?.deadStatus) {
            return true
        }
        return (oldGuestInfo?.arMixStatus != newGuestInfo?.arMixStatus)
    }

    private fun isGuestArrayChanged(
        oldGuests: Array<VideoDatingGuestInfo>?,
        newGuests: Array<VideoDatingGuestInfo>?
    ): Boolean {
        // The sorts below work on copies, so the key infos' own guest arrays keep their order.
        val oldGuests = oldGuests?.copyOf()
        val newGuests = newGuests?.copyOf()

        // A null array against an empty one counts as changed, since the null size is not equal to
        // 0; two null arrays pass and reach the final false.
        if (oldGuests?.size != newGuests?.size) {
            return true
        }

        // Sorts the copies, so seat order, not arrival order, decides which
        // guests are paired; e.g. positions 3,1 and 1,3 match.
        oldGuests?.let { if (it.size > 1) it.sortWith(GuestSeatComparatorA()) }
        newGuests?.let { if (it.size > 1) it.sortWith(GuestSeatComparatorB()) }

        // Past the size check both copies are null or both are non-null with equal length, so
        // index i is valid in both.
        newGuests?.let { newGusets ->
            oldGuests?.let { oldGuests ->
                for (i in newGusets.indices) {
                    // Arguments go new first, then old, matching the parameter order of
                    // isGuestChanged.
                    val changed = isGuestChanged(newGusets[i], oldGuests[i])
                    if (changed) {
                        return true
                    }
                }
            }
        }

        return false
    }

    private fun loggerKeyInfo(logKey: String, videoKeyInfo: BaseVideoDatingKeyInfo?) {
        // The try keeps an exception thrown while building the log text, such as from a guest's
        // toString, from escaping the comparison; it is logged instead.
        try {
            Log2.LogFacade.debug(
                "VideoDatingChecker", logKey + "{gameStatus=" + videoKeyInfo?.gameStatus +
                        ", countdown=" + videoKeyInfo?.countdown +
                        ", gameType=" + videoKeyInfo?.gameType +
                        ",guests=" + videoKeyInfo?.guests?.joinToString { it.toString() } + "}"
            )
        } catch (e: Exception) {
            Log2.LogFacade.errorWithThrowable("VideoDatingChecker", "loggerKeyInfo", e)
        }
    }

    // 状态、倒计时、玩法与嘉宾信息都一致时返回 true
    fun isKeyInfoChanged(
        keyInfo: BaseVideoDatingKeyInfo?,
        newKeyInfo: BaseVideoDatingKeyInfo?
    ): Boolean {
        // Only copies of the guest arrays are sorted, so this shows the order as received.
        loggerKeyInfo("newKeyInfo", newKeyInfo)
        loggerKeyInfo("oldKeyInfo", keyInfo)

        // Any top-level mismatch returns false at once, so guests are compared only when status,
        // countdown and type all agree.
        if (keyInfo?.gameStatus != newKeyInfo?.gameStatus) {
            return false
        }

        if (keyInfo?.countdown != newKeyInfo?.countdown) {
            return false
        }

        if (keyInfo?.gameType != newKeyInfo?.gameType) {
            return false
        }

        // Negated because the helper reports a difference, while this method returns true for a
        // match.
        return !isGuestArrayChanged(keyInfo?.guests, newKeyInfo?.guests)
    }
}
