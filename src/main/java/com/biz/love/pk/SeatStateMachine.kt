/*
 * Tracks one seat's occupant, stream status, weapon data and award data, and emits derived
 * WeaponData, LeadData and LiveData through three PublishRelays. The update methods recompute
 * status from the shared fields, so updatePersonStatus re-runs live, weapon and lead updates in
 * that order. A lead update reads both the weapon level and the stream status. The relays do not
 * replay, so subscribers that arrive late depend on publishAll or resync. The weapon and lead
 * objects are mutated in place, and the same instances are emitted each time.
 */
package com.biz.love.pk

import app.log.Log2
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class SeatStateMachine {

    private val TAG = "SeatStateMachine"

    var number = 0
    private var mPersonStatus = PersonStatus.Empty // 座位人的状态
    var mLiveStatus = LiveStatus.Alive // 直播拉流状态

    private var weaponData = WeaponData(WeaponStatus.Empty, 0) // 武器状态
    /**
     * The weapon level 0 and lead level -1 are the reset values that reset() checks for.
     */
    private var leadData = LeadData(LeadStatus.Empty, -1) // 领奖状态

    private val mWeaponEmitter = PublishRelay.create<WeaponData>()
    private val mLeadEmitter = PublishRelay.create<LeadData>()
    private val mLiveEmitter = PublishRelay.create<LiveData>()


    fun observeWeapon(): Observable<WeaponData> { return mWeaponEmitter }

    fun observeLead(): Observable<LeadData> { return mLeadEmitter }

    fun observeLive(): Observable<LiveData> { return mLiveEmitter }

    fun logState(key: String) {
        val s = "[$key] number $number, mPersonStatus:$mPersonStatus, mLiveStatus:$mLiveStatus," +
                "weaponData: $weaponData, leadData:$leadData"
        Log2.debug("多人视频", s)
    }

    /**
     * Re-emits the stored values as they are, without recomputing them.
     */
    fun publishAll() {
        mWeaponEmitter.accept(weaponData)
        mLeadEmitter.accept(leadData)
        mLiveEmitter.accept(LiveData(mLiveStatus))
    }

    /**
     * 释放
     */
    fun reset() {
        // This check ignores mPersonStatus. When everything is already at its reset values,
        // nothing is emitted.
        if (weaponData.status == WeaponStatus.Empty && weaponData.level == 0 &&
                leadData.status == LeadStatus.Empty && leadData.level == -1 &&
                mLiveStatus == LiveStatus.Alive) {
            // 已经是重置状态了
            return
        }
        Log2.debug(TAG, "reset call $number reset $number")
        weaponData = WeaponData(WeaponStatus.Empty, 0)
        leadData = LeadData(LeadStatus.Empty, -1)
        mLiveStatus = LiveStatus.Alive
        mWeaponEmitter.accept(weaponData)
        mLeadEmitter.accept(leadData)
        mLiveEmitter.accept(LiveData(mLiveStatus, true))
    }

    /**
     * 重新触发所有值
     */
    fun resync() {
        // Forces the stream back to Alive, discarding Dead or Alarm, then recomputes lead and
        // weapon with their stored levels.
        updateLive(LiveStatus.Alive, true)
        updateLead(leadData.level, true)
        updateWeapon(weaponData.level, true)
    }

    /**
     * 更新领奖状态 优先级最低
     */
    fun updateLead(gradeId: Int, force: Boolean = false) {
        val key = "updateLead"
        if (!force && gradeId == leadData.level) {
            logState("$key return")
            return
        }

        leadData.level = gradeId
        // 死亡，就不用展示领奖的按钮了
        // 座位空也不显示领奖
        leadData.status = if (mLiveStatus == LiveStatus.Dead || mPersonStatus == PersonStatus.Empty) {
            LeadStatus.Empty
        } else {
            if (mPersonStatus == PersonStatus.Guest && weaponData.level >= 0 && gradeId >= 0) {
                LeadStatus.Lead
            } else {
                LeadStatus.Empty
            }
        }
        mLeadEmitter.accept(leadData)
        logState(key)
    }

    /**
     * 更新直播拉流状态
     */
    fun updateLive(liveStatus: LiveStatus, force: Boolean = false, needStop: Boolean = false) {
        val key = "updateLive"
        if (!force && mLiveStatus == liveStatus) {
            logState("$key return")
            return
        }
        mLiveStatus = liveStatus
        // An empty seat that is not Dead emits needStop true and returns early, skipping the log
        // and the weapon update. Dead on an empty seat falls through.
        if (mPersonStatus == PersonStatus.Empty && mLiveStatus != LiveStatus.Dead) {
            mLiveEmitter.accept(LiveData(mLiveStatus, true))
            return
        } else {
            mLiveEmitter.accept(LiveData(mLiveStatus, needStop))
        }
        logState(key)

        // Dead or Alarm forces the weapon to Empty via needStop.
        when (liveStatus) {
            LiveStatus.Dead, LiveStatus.Alarm -> {
                // 死亡，就不用展示领奖的按钮了
                updateWeapon(weaponData.level, true, true)
            }
            else -> {}
        }
    }

    /**
     * 更新座位人的状态
     */
    fun updatePersonStatus(uid: Long) {
        // A uid of 0 or less means the seat is empty.
        mPersonStatus = if (uid > 0) PersonStatus.Guest else PersonStatus.Empty
        logState("updatePersonStatus")
        updateLive(mLiveStatus, true)
        updateWeapon(weaponData.level, true)
        updateLead(leadData.level, true)
    }

    /**
     * 更新武器状态 优先级兼顾到死亡
     */
    fun updateWeapon(gradeId: Int, force: Boolean = false, needStop: Boolean = false) {
        val key = "updateWeapon"
        // 死亡,也执行下
        if (!force && gradeId == weaponData.level && mLiveStatus != LiveStatus.Dead) {
            logState("$key return")
            return
        }

        weaponData.level = gradeId
        val isNotDeadAndAlarm  = mLiveStatus != LiveStatus.Dead && mLiveStatus != LiveStatus.Alarm
        Log2.debug(TAG,"isNotDeadAndAlarm:${isNotDeadAndAlarm}")
        // For example, level 3 with a Guest and Alive gives Weapon, while level 0, an empty seat,
        // Dead or Alarm gives Empty.
        weaponData.status = if (gradeId == 0 || mPersonStatus != PersonStatus.Guest || !isNotDeadAndAlarm) {
            WeaponStatus.Empty
        } else {
            WeaponStatus.Weapon
        }

        // needStop 时去掉武器
        if (needStop) {
            logState("$key needStop")
            weaponData.status = WeaponStatus.Empty
        }
        mWeaponEmitter.accept(weaponData)
        logState(key)
    }
}
