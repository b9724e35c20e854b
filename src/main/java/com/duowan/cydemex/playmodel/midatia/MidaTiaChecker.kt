/*
 * Decides whether two successive MidaTia key info snapshots hold the same state.
 * isKeyInfoUnchanged is the public entry point: it rejects missing snapshots, logs both at debug
 * level, then negates isDifferentGrabInfo. That method checks guest seats, status, remaining time
 * and type, then the left and right battle groups and court wars, and it returns at the first
 * difference. Member arrays are compared after sorting by seat, and timestamp arrays after sorting
 * ascending, so reordering distinct seats or ids alone is not a change.
 */
package com.duowan.cydemex.playmodel.midatia

import app.proto.ConfigMessage
import app.proto.DeadSeatInfo
import app.proto.KeyInfo3
import app.proto.MidaTiaCourtWar
import app.proto.MidaTiaKeyInfo
import com.duowan.cydemex.playmodel.engagement.EngagementKeyInfoChecker
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import services.Logger
import kotlin.math.abs

/**
 * 团战关键信息状态是否改变的判断检查类
 */
object MidaTiaChecker {
    /**
     * Returns true at the first differing field. Because of the safe calls, a null config yields
     * null for each field, so two null configs compare equal and a null config against a filled
     * one differs.
     */
    private fun isDifferentBattleGroup(
        prevBattleConfig: ConfigMessage?,
        currBattleConfig: ConfigMessage?
    ): Boolean {
        // 判断Battle信息是否有变化
        val isIndexChanged = prevBattleConfig?.index != currBattleConfig?.index
        if (isIndexChanged) return true

        val isNameChanged = prevBattleConfig?.name != currBattleConfig?.name
        if (isNameChanged) return true

        val isOffsetChanged = prevBattleConfig?.offset != currBattleConfig?.offset
        if (isOffsetChanged) return true

        val isWidthChanged = prevBattleConfig?.width != currBattleConfig?.width
        if (isWidthChanged) return true

        val isHeightChanged = prevBattleConfig?.height != currBattleConfig?.height
        if (isHeightChanged) return true

        val isRowCountChanged = prevBattleConfig?.rowCount != currBattleConfig?.rowCount
        if (isRowCountChanged) return true

        val isColumnCountChanged = prevBattleConfig?.columnCount != currBattleConfig?.columnCount
        if (isColumnCountChanged) return true

        val isTimeoutChanged = prevBattleConfig?.timeout != currBattleConfig?.timeout
        if (isTimeoutChanged) return true

        val isKindChanged = prevBattleConfig?.kind != currBattleConfig?.kind
        if (isKindChanged) return true

        val isModeChanged = prevBattleConfig?.mode != currBattleConfig?.mode
        if (isModeChanged) return true

        // Entries are matched by seat after sorting, not by their position in the arrays.
        val isMemberChanged = isDifferentMembers(
            prevBattleConfig?.entries,
            currBattleConfig?.entries
        )
        if (isMemberChanged) return true

        // isDifferentIds sorts these timestamp arrays in place, so after the call both configs'
        // arrays are in ascending order.
        val isStampIdsChanged = isDifferentIds(prevBattleConfig?.timestamps, currBattleConfig?.timestamps)
        if (isStampIdsChanged) return true

        return false
    }

    /**
     * Uses the same first-difference scheme for court wars, with members going through the
     * seat-sorted comparison. The checks run in the written order, so a mismatch in a plain field
     * returns before any member sorting happens.
     */
    private fun isDifferentCourtWar(
        prevCourtWar: MidaTiaCourtWar?,
        currCourtWar: MidaTiaCourtWar?
    ): Boolean {
        val isIdChanged = prevCourtWar?.id != currCourtWar?.id
        if (isIdChanged) return true

        val isNameChanged = prevCourtWar?.name != currCourtWar?.name
        if (isNameChanged) return true

        val isStatusChanged = prevCourtWar?.status != currCourtWar?.status
        if (isStatusChanged) return true

        val isMemberChanged = isDifferentMembers(prevCourtWar?.members, currCourtWar?.members)
        if (isMemberChanged) return true

        val isStartTimeChanged = prevCourtWar?.startTime != currCourtWar?.startTime
        if (isStartTimeChanged) return true

        val isRoundChanged = prevCourtWar?.round != currCourtWar?.round
        if (isRoundChanged) return true

        val isScoreChanged = prevCourtWar?.score != currCourtWar?.score
        if (isScoreChanged) return true

        return false
    }

    /**
     * Only seat, slot, role and status decide whether two seat entries differ.
     */
    private fun isDifferentMember(
        prevMember: DeadSeatInfo?,
        currMember: DeadSeatInfo?
    ): Boolean {
        val isSeatChanged = prevMember?.seat != currMember?.seat
        if (isSeatChanged) return true

        val isSlotChanged = prevMember?.slot != currMember?.slot
        if (isSlotChanged) return true

        val isRoleChanged = prevMember?.role != currMember?.role
        if (isRoleChanged) return true

        val isStatusChanged = prevMember?.status != currMember?.status
        if (isStatusChanged) return true

        return false
    }

    /**
     * Members are matched by seat rather than by arrival order, so a pure reorder is not a change.
     */
    private fun isDifferentMembers(
        prevMembers: Array<DeadSeatInfo>?,
        currMembers: Array<DeadSeatInfo>?
    ): Boolean {
        // The sorts below work on copies, so the key infos' own member arrays keep their order.
        val prevMembers = prevMembers?.copyOf()
        val currMembers = currMembers?.copyOf()
        // A null array against an empty one counts as changed, because a null size is not 0. Two
        // null arrays pass this check.
        val isMemberCountChanged = prevMembers?.size != currMembers?.size
        if (isMemberCountChanged) return true

        // Arrays with zero or one entry are already in order, so sorting is skipped.
        if (prevMembers != null && prevMembers.size > 1) {
            prevMembers.sortWith(MidaTiaMemberOrderComparator)
        }
        if (currMembers != null && currMembers.size > 1) {
            currMembers.sortWith(MidaTiaMemberOrderComparatorAlt)
        }

        // The sizes are equal here, so indexing currMembers with prevMembers' indices stays in
        // range. Example: previous seats [3,1] and current seats [1,3] with equal fields both sort
        // to [1,3] and compare equal.
        if (prevMembers != null && currMembers != null) {
            for (index in prevMembers.indices) {
                val prevMember = prevMembers[index]
                val currMember = currMembers[index]

                val isMemberChanged = isDifferentMember(prevMember, currMember)
                if (isMemberChanged) return true
            }
        }

        return false
    }

    /**
     * Counts, sorts and then compares pairwise, like the member arrays but for plain ids. For
     * example, [5,2] and [2,5] compare equal.
     */
    private fun isDifferentIds(
        prevIds: LongArray?,
        currIds: LongArray?
    ): Boolean {
        val isIdCountChanged = prevIds?.size != currIds?.size
        if (isIdCountChanged) return true

        // Unlike isDifferentMembers, these sorts reorder the arrays passed in, not copies.
        if (prevIds != null) {
            prevIds.sort()
        }
        if (currIds != null) {
            currIds.sort()
        }

        if (prevIds != null && currIds != null) {
            for (index in prevIds.indices) {
                val prevId = prevIds[index]
                val currId = currIds[index]

                val isIdChanged = (prevId != currId)
                if (isIdChanged) return true
            }
        }

        return false
    }

    private fun isDifferentGrabInfo(
        masterId: Long,
        oldKeyInfo: KeyInfo3?,
        newKeyInfo: KeyInfo3?
    ): Boolean {
        // Guest seat comparison is handed to the engagement checker, with the new seats passed as
        // the first argument.
        val isGuestChanged =
            EngagementKeyInfoChecker.isGuestsChanged(
                newKeyInfo?.guestSeats,
                oldKeyInfo?.guestSeats
            )
        if (isGuestChanged) return true

        val prevGrabInfo = oldKeyInfo?.midaTia
        val currGrabInfo = newKeyInfo?.midaTia

        val isStatusChanged = prevGrabInfo?.grabLoveStatus != currGrabInfo?.grabLoveStatus
        if (isStatusChanged) return true

        // A missing duration counts as 0, and only a gap above 0.5 counts as a change. For
        // example, 30 against 31 differs by 1 and is a change, while equal values are not.
        val prevRemainDuration = prevGrabInfo?.remainDuration ?: 0
        val currRemainDuration = currGrabInfo?.remainDuration ?: 0
        val isRemainDurationChanged = abs(prevRemainDuration - currRemainDuration) > 0.5f
        if (isRemainDurationChanged) return true

        val isGrabTypeChanged = prevGrabInfo?.grabLoveType != currGrabInfo?.grabLoveType
        if (isGrabTypeChanged) return true

        // The left battle group is checked before the right, and each one compares config fields
        // first and then entries and timestamps.
        val isLeftChanged = isDifferentBattleGroup(
            prevGrabInfo?.leftBattleGroupInfo,
            currGrabInfo?.leftBattleGroupInfo
        )
        if (isLeftChanged) return true

        val isRightChanged = isDifferentBattleGroup(
            prevGrabInfo?.rightBattleGroupInfo,
            currGrabInfo?.rightBattleGroupInfo
        )
        if (isRightChanged) return true

        val isLeftCourtWarChanged =
            isDifferentCourtWar(prevGrabInfo?.leftCourtWarInfo, currGrabInfo?.leftCourtWarInfo)
        if (isLeftCourtWarChanged) return true

        val isRightCourtWarChanged =
            isDifferentCourtWar(prevGrabInfo?.rightCourtWarInfo, currGrabInfo?.rightCourtWarInfo)
        if (isRightCourtWarChanged) return true

        return false
    }

    /**
     * Orders entries by ascending seat with compareValues. isDifferentMembers sorts the previous
     * array with this comparator and the current array with the Alt comparator, which applies the
     * same rule.
     */
    private object MidaTiaMemberOrderComparator : Comparator<DeadSeatInfo> {
        override fun compare(left: DeadSeatInfo, right: DeadSeatInfo): Int {
            val leftPos = left.seat
            val rightPos = right.seat
            return compareValues(leftPos, rightPos)
        }
    }

    /**
     * Applies the same ascending-seat order, here to the current member array.
     */
    private object MidaTiaMemberOrderComparatorAlt : Comparator<DeadSeatInfo> {
        override fun compare(left: DeadSeatInfo, right: DeadSeatInfo): Int {
            val leftPos = left.seat
            val rightPos = right.seat
            return compareValues(leftPos, rightPos)
        }
    }

    /**
     * Returns true only when both snapshots and their midaTia parts exist and no compared field
     * differs. A missing snapshot or midaTia part yields false, so it is reported as changed.
     */
    fun isKeyInfoUnchanged(
        masterId: Long,
        oldKeyInfo: KeyInfo3?,
        newKeyInfo: KeyInfo3?
    ): Boolean {
        if (oldKeyInfo == null) return false
        if (newKeyInfo == null) return false
        if (oldKeyInfo.midaTia == null) return false
        if (newKeyInfo.midaTia == null) return false

        // Logging happens after the null checks and before the comparison, so both snapshots are
        // logged even when they match.
        logKeyInfo("newKeyInfo", newKeyInfo.midaTia)
        logKeyInfo("oldKeyInfo", oldKeyInfo.midaTia)

        return !isDifferentGrabInfo(masterId = masterId,
            newKeyInfo = newKeyInfo,
            oldKeyInfo = oldKeyInfo)
    }

    /**
     * Builds the dump string only when a global logger exists and has debug enabled, so the
     * concatenation is skipped otherwise. It also prints startTime and duration, which the
     * comparison does not check.
     */
    private fun logKeyInfo(tag:String, keyInfoGrab: MidaTiaKeyInfo?){
        val logger: Logger? = LoveModelManager.getGlobalLogger()
        if (logger != null && logger.isDebugEnabled) {
            var str =
                "$tag{grabLoveStatus=" + keyInfoGrab?.grabLoveStatus + ",startTime=" + keyInfoGrab?.startTime +
                        ",duration=" + keyInfoGrab?.duration + ",remainDuration=" + keyInfoGrab?.remainDuration + ",grabLoveType=" + keyInfoGrab?.grabLoveType +
                        ",leftBattleGroupInfo=" + keyInfoGrab?.leftBattleGroupInfo?.toString() +
                        ",rightBattleGroupInfo=" + keyInfoGrab?.rightBattleGroupInfo?.toString() + ",leftCourtWarInfo=" + keyInfoGrab?.leftCourtWarInfo?.toString() +
                        ",rightCourtWarInfo=" + keyInfoGrab?.rightCourtWarInfo?.toString() + '}'
            logger.debug("MidaTiaChecker", str)
        }
    }
}
