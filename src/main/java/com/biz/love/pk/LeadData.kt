/*
 * Award status and level held by SeatStateMachine, mutated in place and re-emitted.
 */
package com.biz.love.pk

/**
 * 领奖状态
 */
class LeadData(
        internal var status: LeadStatus, // 领奖状态
        internal var level: Int // 等级
) {

    override fun toString(): String {
        return "LeadData(status=$status, level=$level)"
    }


}
