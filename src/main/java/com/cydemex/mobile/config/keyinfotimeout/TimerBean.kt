/*
 * Holds per-game keyinfo timeouts in seconds, as filled in from config. Each field is a nullable
 * Long that starts at 0, and the monitors read a null the same as 0, which means no timer. The
 * shown monitors multiply a field by 1000 to get ms. @Keep stops code shrinking from removing or
 * renaming the class, so that it can still be filled by reflection. Each accessor logs through
 * LogInjectManager before it reads or writes its field.
 */
package com.cydemex.mobile.config.keyinfotimeout

import androidx.annotation.Keep
import com.baidu.yy.mobile.pandora.base.LogInjectManager

/**
 * @Description: keyinfo超时配置
 */
@Keep
class TimerBean {
    /**
     * Nullable so that a config value that is missing or null can be stored; readers fall back to
     * 0.
     */
    var gamecenter: Long? = 0
        get() {
            LogInjectManager.info("Inject_TimerBean", "getGamecenter")
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_TimerBean", "setGamecenter", value)
            field = value
        }
    /**
     * Read by EngagementMonitor; for example, 10 becomes a 10000 ms silence limit and also a 10000
     * ms timer period.
     */
    var ordinary: Long? = 0
        get() {
            LogInjectManager.info("Inject_TimerBean", "getOrdinary")
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_TimerBean", "setOrdinary", value)
            field = value
        }
    /**
     * Read by AllaDorMonitor and converted to milliseconds the same way as ordinary.
     */
    var allador: Long? = 0
        get() {
            LogInjectManager.info("Inject_TimerBean", "getAllador")
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_TimerBean", "setAllador", value)
            field = value
        }
    var teamflight: Long? = 0
        get() {
            LogInjectManager.info("Inject_TimerBean", "getTeamflight")
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_TimerBean", "setTeamflight", value)
            field = value
        }
    var videodating: Long? = 0
        get() {
            LogInjectManager.info("Inject_TimerBean", "getVideodating")
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_TimerBean", "setVideodating", value)
            field = value
        }
    var videoflight: Long? = 0
        get() {
            LogInjectManager.info("Inject_TimerBean", "getVideoflight")
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_TimerBean", "setVideoflight", value)
            field = value
        }
    var videopk: Long? = 0
        get() {
            LogInjectManager.info("Inject_TimerBean", "getVideopk")
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_TimerBean", "setVideopk", value)
            field = value
        }

    /**
     * Lists every field in a fixed order, for logging.
     */
    override fun toString(): String {
        return "TimerBean(gamecenter=$gamecenter, ordinary=$ordinary, " +
                "allador=$allador, teamflight=$teamflight, " +
                "videodating=$videodating, videoflight=$videoflight, videopk=$videopk)"
    }
}
