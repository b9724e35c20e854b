/*
 * Stores user settings and switches in SharedPreferences, split into one file per logged-in uid
 * and one file shared by all users. Every access reopens the preferences through
 * GlobalAppManager.application, so the per-user file follows whatever LoginApi.uid is at call
 * time. String settings read as an empty string when missing. Comment, like and reply notices
 * default to on, while push, sound, vibrate, stranger rejection, first-init and logout flags
 * default to off. Writes use apply, which updates the in-memory values at once and writes to disk
 * in the background.
 */
package com.ixrozo.model

import android.content.Context
import android.content.SharedPreferences

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.yysdkpackage.login.LoginApi

object SwitchManager {
    private const val TAG = "SwitchManager"
    /**
     * Joined with the uid to name the per-user file, so uid 123 reads and writes user_setting_123
     * and each account keeps separate values.
     */
    private const val USER_SETTING = "user_setting"
    /**
     * File name with no uid in it, so values here, such as the logout flag, stay the same whoever
     * is logged in.
     */
    private const val PUBLIC_SHARE = "PUBLIC_SHARE"
    /**
     * Per-user flag that setFirstInit sets and hasInitFirstSetting reads, false until set.
     */
    private const val USER_HAS_INIT_SETTING = "user_has_init_setting"

    /**
     * 当前用户私有的配置文件
     */
    private val shareWithLoginUser: SharedPreferences
        get() = GlobalAppManager.application.getSharedPreferences(
            USER_SETTING + "_" + LoginApi.uid,
            Context.MODE_PRIVATE
        )

    /**
     * 从当前用户的配置文件中取数据
     */
    fun getSettingByLoginUidShare(key: String?): String? {
        val value = shareWithLoginUser.getString(key, "")
        MLog.debug(TAG, "getSetting called key : $key , value : $value")
        return value
    }

    /**
     * 公共的配置文件
     */
    private val publicShare: SharedPreferences
        get() = GlobalAppManager.application.getSharedPreferences(
            PUBLIC_SHARE,
            Context.MODE_PRIVATE
        )

    /**
     * 用户手动退出应用的标记
     */
    private const val KEY_LOGOUT = "keyLogout"

    /**
     * 推送
     */
    private const val IS_PUSH_ON_KEY = "IS_PUSH_ON_KEY"

    /**
     * 推送开关
     */
    private const val IS_PUSH_SOUND_ON_KEY = "IS_PUSH_SOUND_ON_KEY"

    /**
     * 推送开关
     */
    private const val IS_PUSH_VIBRATE_ON_KEY = "IS_PUSH_VIBRATE_ON_KEY"

    /**
     * 动态被评论的通知
     */
    private const val KEY_FEED_COMMIT_NOTICE = "feed_commit_notice"

    /**
     * 动态被点赞的通知
     */
    private const val KEY_FEED_LOVE_NOTICE = "feed_love_notice"

    /**
     * 有人回复的通知
     */
    private const val KEY_FEED_REPLY_NOTICE = "feed_reply_notice"

    /**
     * 拒绝陌生人消息
     */
    private const val KEY_REJECT_STRANGER_MSG = "reject_stranger_msg"

    /**
     * 设置当前用户的配置项，配置文件是当前用户的uid进行区分
     */
    fun setSettingToLoginUidShare(key: String?, value: String?) {
        MLog.debug(TAG, "setSetting called key : $key , value : $value")
        // SharedPreferences treats a null value as removal of the key, after which the getter
        // returns the empty-string default again.
        shareWithLoginUser.edit().putString(key, value).apply()
    }

    /**
     * 设置公共配置项
     */
    fun setSettingToPublicShare(key: String?, value: String?) {
        MLog.debug(TAG, "setSetting called key : $key , value : $value")
        publicShare.edit().putString(key, value).apply()
    }

    /**
     * 从公共配置中取数据
     */
    fun getSettingByPublicShare(key: String?): String? {
        // A key never written, or one removed by a null value, reads as an empty string.
        val value = publicShare.getString(key, "")
        MLog.debug(TAG, "getSetting called key : $key , value : $value")
        return value
    }


    /**
     * 设置开关值，存储到当前用户的文件
     */
    private fun switchSetting(key: String, value: Boolean) {
        // Every switch goes to the per-user file, so changing it for one uid leaves other accounts
        // untouched.
        shareWithLoginUser.edit().putBoolean(key, value).apply()
    }

    /**
     * 是否初始化过用户设置信息
     */
    fun hasInitFirstSetting(): Boolean = shareWithLoginUser.getBoolean(USER_HAS_INIT_SETTING, false)

    /**
     * 动态被评论的通知
     */
    val isFeedCommitNoticeOn: Boolean
        get() = shareWithLoginUser.getBoolean(KEY_FEED_COMMIT_NOTICE, true)

    /**
     * 动态被点赞的通知
     */
    val isFeedLoveNoticeOn: Boolean
        get() = shareWithLoginUser.getBoolean(KEY_FEED_LOVE_NOTICE, true)

    /**
     * 有人回复的通知
     */
    val isFeedReplyNoticeOn: Boolean
        get() = shareWithLoginUser.getBoolean(KEY_FEED_REPLY_NOTICE, true)

    /**
     * 获取推送开关值
     */
    val isPushOpen: Boolean
        get() = shareWithLoginUser.getBoolean(IS_PUSH_ON_KEY, false)

    /**
     * 获取推送开关值
     */
    val isPushSoundOpen: Boolean
        get() = shareWithLoginUser.getBoolean(IS_PUSH_SOUND_ON_KEY, false)

    /**
     * 获取推送开关值
     */
    val isPushVibrateOpen: Boolean
        get() = shareWithLoginUser.getBoolean(IS_PUSH_VIBRATE_ON_KEY, false)

    /**
     * 是否拒绝了陌生人消息
     */
    val isRejectStrangerOn: Boolean
        get() = shareWithLoginUser.getBoolean(KEY_REJECT_STRANGER_MSG, false)

    /**
     * 用户是否手动退出过
     */
    val isUserLoginOut: Boolean
        get() = publicShare.getBoolean(KEY_LOGOUT, false)

    /**
     * 设置过初始化数据
     */
    fun setFirstInit() {
        // Marks the current uid as initialized; nothing in this object sets the flag back to
        // false.
        shareWithLoginUser.edit().putBoolean(USER_HAS_INIT_SETTING, true).apply()
    }

    /**
     * 记录用户是否手动退出
     */
    fun setUserLoginOut(isLoginOut: Boolean) {
        // Kept in the public file, so the value is read the same regardless of the current uid.
        publicShare.edit().putBoolean(KEY_LOGOUT, isLoginOut).apply()
    }

    /**
     * 动态被评论的通知
     */
    fun switchFeedCommit(isOn: Boolean) {
        // Until this has been called for the current uid, isFeedCommitNoticeOn reads true.
        switchSetting(KEY_FEED_COMMIT_NOTICE, isOn)
    }

    /**
     * 动态被点赞的通知
     */
    fun switchFeedLove(isOn: Boolean) {
        switchSetting(KEY_FEED_LOVE_NOTICE, isOn)
    }

    /**
     * 有人回复的通知
     */
    fun switchFeedReply(isOn: Boolean) {
        switchSetting(KEY_FEED_REPLY_NOTICE, isOn)
    }

    /**
     * 推送设置
     */
    fun switchPush(isOn: Boolean) {
        // Push, sound and vibrate use separate keys; turning push off here leaves the sound and
        // vibrate values as they were.
        switchSetting(IS_PUSH_ON_KEY, isOn)
    }

    /**
     * 推送设置
     */
    fun switchPushSound(isOn: Boolean) {
        switchSetting(IS_PUSH_SOUND_ON_KEY, isOn)
    }

    /**
     * 推送设置
     */
    fun switchPushVibrate(isOn: Boolean) {
        switchSetting(IS_PUSH_VIBRATE_ON_KEY, isOn)
    }

    /**
     * 拒绝陌生人消息
     */
    fun switchRejectStranger(isOn: Boolean) {
        // Stored per uid; isRejectStrangerOn reads false until this sets it.
        switchSetting(KEY_REJECT_STRANGER_MSG, isOn)
    }

}
