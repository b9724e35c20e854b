/*
 * Turns one seat's game state into three SVGA animations: a weapon view, a lead ring and a
 * live-status view. Setters such as setUid, setLevel, startAlarm, revive and showDeathAnimator
 * push values into a SeatStateMachine. Once start() subscribes to its lead, weapon and live
 * streams, each emission is handled on the main thread. Each handler picks a resource from
 * SvgaResourceManager and hands it to playSvga. Looping plays report through reusedSvgaCallBack
 * and one-shot plays through svgaCallBack. svgaCallBack reads the current live status to finish a
 * revival or a death and to re-publish state after parse errors.
 */
package com.biz.love.pk

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import app.gameapi.GameApi
import app.log.Log2

import com.opensource.svgaplayer.SVGAImageView
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.service.SvgaLoadCallback
import com.cydemex.mobile.resource.SkillSvgaEnum
import com.cydemex.mobile.resource.SvgaResourceManager
import com.cydemex.mobile.util.DefaultSvgaCallback
import com.cydemex.mobile.util.SvgaHelper
import com.cydemex.mobile.util.ViewUtils

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * mDeathCallBack gets the new flag from setDeath, and false from release.
 */
class SeatStateUiDelegate(
    private val mWeaponView: SVGAImageView,
    private val mLeadRingView: SVGAImageView,
    private val mLiveView: SVGAImageView,
    private val mDeathCallBack: (dead: Boolean) -> Unit
) {
    private val tag = "SeatStateUIDelegate"
    /**
     * 0 means an empty seat: release resets it to 0, and setUid(0) also clears the alarm.
     */
    private var uid = 0L
    private var seat = 0
    private var level = 0
    /**
     * setDeath reports a change here through mDeathCallBack, while updateDeathState changes it
     * without any callback.
     */
    private var dead = false
    /**
     * Only handleLeadEvent checks this flag; weapon and live events are handled regardless.
     */
    private var enabled = true
    /**
     * When false, playSvga mirrors each view it plays into by setting scaleX to -1.
     */
    private var left = false

    /**
     * Every seat change goes through this machine; the views react only to its streams.
     */
    private val statusController = SeatStateMachine()

    /**
     * Emissions are moved to the main thread because handleLeadEvent touches views.
     */
    private fun subscribeLeadStatus() {
        statusController.observeLead()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleLeadEvent(it)
            }
    }

    fun log(key: String) {
        Log2.debug(
            "多人视频",
            "[$key] number $seat mDead:$dead"
        )
    }

    /**
     * The live animation is stopped before the machine is reset, and the owner is told the seat is
     * alive. The weapon and ring views are then hidden whatever state remains.
     */
    fun release() {
        Log2.info(tag, "release")
        stopSeatSvga()
        statusController.reset()
        statusController.updatePersonStatus(0)
        uid = 0
        level = 0
        dead = false
        mDeathCallBack(false)
        stopWeaponViewSvga()
        stopRingViewSvga()
    }

    /**
     * From Dead the seat goes to Revival, which plays the revival animation, and its finish in
     * svgaCallBack clears death. From any other state it goes straight to Alive, which
     * handleSkillEvent answers by stopping the live animation. The uid argument is only logged.
     */
    fun revive(uid: Long) {
        Log2.info(tag, "revive uid:$uid dead:$dead, muid:${this.uid}")
        if (statusController.getLiveStatus() == LiveStatus.Dead) {
            statusController.updateLive(LiveStatus.Revival)
        } else {
            statusController.updateLive(LiveStatus.Alive)
        }
    }

    fun setLeft(left: Boolean) {
        Log2.debug("Left", "mum: $seat, isLeft:$left")
        this.left = left
    }

    fun setEnabled(enable: Boolean) {
        this.enabled = enable
    }

    fun setSeat(seat: Int) {
        this.seat = seat
        statusController.setNumber(seat)
    }

    /**
     * The machine is told only when the uid changes. A uid of 0 turns the alarm off even if it was
     * already 0.
     */
    fun setUid(uid: Long) {
        if (this.uid != uid) {
            this.uid = uid
            statusController.updatePersonStatus(uid)
        }
        if (uid == 0L) {
            startAlarm(false)
        }
    }

    /**
     * The death callback fires before the live status changes. The flag only chooses between
     * setLiveStatus and updateLive on the machine.
     */
    fun showDeathAnimator(id: Boolean) {
        log("showDeathAnimator")
        setDeath(true)
        if (id) {
            log("showDeathAnimator1")
            statusController.setLiveStatus(LiveStatus.Dead)
        } else {
            log("showDeathAnimator2")
            statusController.updateLive(LiveStatus.Dead)
        }
    }

    /**
     * Without an alarm the level sent is -1, which handleLeadEvent ignores because it drops levels
     * <= 0; so updateLevel(false, 5) plays no ring. The level argument is not stored.
     */
    fun updateLevel(withAlarm: Boolean, level: Int) {
        statusController.updateLead(
            if (withAlarm) level else -1,
            false
        )
    }

    private fun stopSeatSvga() {
        Log2.info(
            tag,
            "uid:$uid, seat:$seat, stopSeatSvga"
        )
        if (mLiveView.visibility == View.VISIBLE) {
            mLiveView.stopAnimation()
        }
    }

    /**
     * Turning the alarm off moves only Alarm back to Alive. Any other status is re-sent unchanged
     * with ignoreAfter. The stored weapon level is then pushed again, e.g. level 2 becomes
     * updateWeapon(2, true).
     */
    fun startAlarm(alarm: Boolean) {
        if (alarm) {
            statusController.updateLive(LiveStatus.Alarm)
        } else {
            Log2.debug(
                tag,
                "startAlarm num: $seat status:${statusController.getLiveStatus()}"
            )
            val status = statusController.getLiveStatus()
            var newStatus = status
            if (status == LiveStatus.Alarm) {
                newStatus = LiveStatus.Alive
            }
            statusController.updateLive(newStatus, ignoreAfter = true)
            setLevel(level, true)
        }
    }

    /**
     * Until this runs, no view reacts to state changes.
     */
    fun start() {
        subscribeLeadStatus()
        subscribeWeaponStatus()
        subscribeSkillStatus()
    }

    private fun handleLeadEvent(leadData: LeadData) {
        if (!enabled) {
            return
        }
        if (leadData.status == LeadStatus.Empty) {
            if (mLeadRingView.visibility == View.VISIBLE) {
                mLeadRingView.stopAnimation()
                mLeadRingView.visibility = View.GONE
            }
            return
        } else {
            val level = leadData.level
            if (level <= 0) {
                return
            }
            // Levels 1 to 3 use the small ring and 4 and up the big one, e.g. 3 gives LEADSMALL
            // and 4 gives LEADSBIG. A missing manager yields null, and playSvga then does nothing.
            val leadLevelEnum = if (level <= 3) SkillSvgaEnum.LEADSMALL else SkillSvgaEnum.LEADSBIG
            val modelImpl: SvgaResourceManager? =
                LoveModelManager.getModel2(SvgaResourceManager::class.java)
            val svgaString = modelImpl?.getMidaTiaSkillBean(leadLevelEnum)
            playSvga(mLeadRingView, svgaString, -1, true)
        }
    }

    private fun subscribeSkillStatus() {
        statusController.observeLive()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleSkillEvent(it)
            }
    }

    private fun handleSkillEvent(seatStateData: LiveData) {
        val mode: SvgaResourceManager =
            LoveModelManager.getModel2(SvgaResourceManager::class.java) ?: return
        val status = seatStateData.status
        // When the view is visible, svgaCallBack.onFinished is called by hand before stopping.
        // This lets a cut-short revival or death still update the dead flag.
        if (seatStateData.needStop) {
            log("强行停止")
            if (mLiveView.visibility == View.VISIBLE) {
                log("强行停止2")
                svgaCallBack.onFinished()
                mLiveView.stopAnimation()
            }
            return
        }
        // The default count of 1 plays Dead and Revival once, so they reach onFinished. Alarm
        // passes -1 as the count to SvgaHelper.
        var loop = 1
        var svgaString: String? = null
        when (status) {
            LiveStatus.Alarm -> {
                svgaString = mode.getMidaTiaSkillBean(SkillSvgaEnum.ALARM)
                loop = -1
            }
            LiveStatus.Dead -> {
                svgaString = mode.getMidaTiaSkillBean(SkillSvgaEnum.DEAD)
            }
            LiveStatus.Revival -> {
                svgaString = mode.getMidaTiaSkillBean(SkillSvgaEnum.REVIVAL)
            }
            else -> {
                // Other statuses, such as Alive, stop the live animation. The null string then
                // returns early and leaves the view's visibility as it is.
                stopSeatSvga()
                svgaString = null
            }
        }
        if (svgaString == null) {
            log("没有特效")
            return
        }
        ViewUtils.show(mLiveView)
        Log2.debug(
            "多人视频",
            "播放特效=$svgaString seat:$seat ,times:$loop"
        )
        playSvga(mLiveView, svgaString, loop, false)
    }

    private fun subscribeWeaponStatus() {
        statusController.observeWeapon()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleWeaponEvent(it)
            }
    }

    private fun handleWeaponEvent(weaponData: WeaponData) {
        if (weaponData.status == WeaponStatus.Empty) {
            if (mWeaponView.visibility == View.VISIBLE) {
                mWeaponView.stopAnimation()
                mWeaponView.visibility = View.GONE
            }
        } else {
            // A level of 0 is ignored, while a negative level is mapped to 0. So -3 asks
            // getWeaponSvga(0), but 0 itself plays nothing.
            var level = weaponData.level
            if (level == 0) {
                return
            }
            if (level < 0) {
                level = 0
            }
            val mode: SvgaResourceManager? =
                LoveModelManager.getModel2(SvgaResourceManager::class.java)
            playSvga(mWeaponView, mode?.getWeaponSvga(level), -1, true)
        }
    }

    /**
     * 更新用户死亡状态
     * 这个函数不会发出死亡事件，仅用于在不触发死亡通知的情况下改变死亡状态
     */
    fun updateDeathState(death: Boolean) {
        // Setting death to true leaves the live status alone. Clearing it also moves Dead to
        // Alive.
        Log2.info(tag, "updateDeathStateFromKeyInfo() called with: death = $death")
        this.dead = death
        if (!death) {
            if (statusController.getLiveStatus() == LiveStatus.Dead) {
                statusController.setLiveStatus(LiveStatus.Alive)
            }
        }
    }

    fun setLevel(level: Int, svgaEnable: Boolean) {
        // The level is stored so that startAlarm(false) can push it again.
        this.level = level
        statusController.updateWeapon(level, svgaEnable)
    }

    private fun setDeath(dea: Boolean) {
        Log2.debug(tag, "setDeath :$dea")
        this.dead = dea
        mDeathCallBack(dea)
    }

    /**
     * A null url does nothing. With loop set, the GameApi looping loader runs with
     * reusedSvgaCallBack; otherwise SvgaHelper plays count times with svgaCallBack.
     */
    private fun playSvga(svgaImageView: SVGAImageView, svgaUrl: String?, count: Int, loop: Boolean) {
        if (svgaUrl != null) {
            svgaImageView.visibility = View.VISIBLE
            if (!left) {
                svgaImageView.scaleX = -1f
            }
            Log2.info("多人视频", "playSvgaId: seat:${seat} ,times:${count} ,svga:$svgaUrl ")
            if (loop) {
                GameApi.instance.svgaApi.loadSvgaLoop(
                    svgaImageView.context,
                    svgaUrl,
                    svgaImageView,
                    reusedSvgaCallBack
                )
            } else {
                SvgaHelper.playSvga(svgaImageView, svgaUrl, count, svgaCallBack)
            }
        }
    }

    /**
     * The weapon and ring loops share this callback with the live view through reusedSvgaCallBack.
     * onFinished reads the current live status, not which view finished.
     */
    private val svgaCallBack: DefaultSvgaCallback = object : DefaultSvgaCallback() {
        private var mRetryCont = 0
        private val mMaxRetryCount = 10
        override fun onFinished() {
            super.onFinished()
            val status = statusController.getLiveStatus()
            Log2.info(
                tag,
                "uid:$uid, seat:$seat, mReusedSvgaCallBack-> stopSeatSvga pre call status:$status"
            )
            // A finished Revival clears death and resyncs the machine. A finished Dead confirms
            // death and stops the live view. Any finish resets the retry count.
            if (status == LiveStatus.Revival) {
                setDeath(false)
                statusController.resync()
            } else if (status == LiveStatus.Dead) {
                setDeath(true)
                stopSeatSvga()
            }
            mRetryCont = 0
        }

        override fun onParseError() {
            super.onParseError()
            Log2.error(
                tag,
                "onParseError uid:$uid, seat:$seat, mLevel:$level status:${statusController.getLiveStatus()}"
            )
            // Each parse error below the limit re-publishes every stream. Counts 0 to 9 each
            // retry, so 10 retries happen, and the 11th error is only logged.
            if (mRetryCont < mMaxRetryCount) {
                statusController.publishAll()
                mRetryCont++
            } else {
                Log2.error(
                    tag,
                    "onParseError uid:$uid, seat:$seat, 已经达到最大重试次数"
                )
            }
        }
    }
    /**
     * Looping loads report here and are forwarded to svgaCallBack; onSuccess only logs.
     */
    private val reusedSvgaCallBack = object : SvgaLoadCallback {
        override fun onFailed(error: Exception?) {
            Log2.info(
                tag,
                "onFailed"
            )
            svgaCallBack.onParseError()
        }

        override fun onFinish() {
            Log2.info(
                tag,
                "onFinish"
            )
            svgaCallBack.onFinished()
        }

        override fun onSuccess(svgaImageView: ImageView?, drawable: Drawable?) {
            Log2.info(
                tag,
                "onSuccess"
            )
        }

    }

    /**
     * Like stopWeaponViewSvga, this acts only on a visible view, and it stops and hides it.
     */
    private fun stopRingViewSvga() {
        Log2.info(
            tag,
            "uid:$uid, seat:$seat, stopRingViewSvga"
        )
        if (mLeadRingView.visibility == View.VISIBLE) {
            mLeadRingView.stopAnimation()
            mLeadRingView.visibility = View.GONE
        }
    }

    private fun stopWeaponViewSvga() {
        Log2.info(
            tag,
            "uid:$uid, seat:$seat, stopWeaponViewSvga"
        )

        if (mWeaponView.visibility == View.VISIBLE) {
            mWeaponView.stopAnimation()
            mWeaponView.visibility = View.GONE
        }
    }
}
