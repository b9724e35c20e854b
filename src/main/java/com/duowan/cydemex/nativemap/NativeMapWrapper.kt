/*
 * Bridges the login and channel SDK callbacks to the app's models and NotificationCenter
 * observers. Login outcomes update the current uid kept in MiscModel: success stores it, while
 * timeout, failure, kick-off and logout set it to 0. Timeouts and failures are repackaged as
 * Types.LoginResultData for the login notification observer. Mic-queue callbacks become one
 * onMicQueueEvent call per affected uid on NewMakeFriendsModel. onCreate must run first, because
 * it registers the observer and fetches MiscModel.
 */
package com.duowan.cydemex.nativemap

import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.misc.MiscModel
import com.duowan.yylove.user.UserInfoModel
import com.duowan.cydemex.vl.VLModel
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback
import com.duowan.cydemex.yysdkpackage.channel.ChannelInfoList
import com.duowan.cydemex.yysdkpackage.channel.ChannelStyle
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback
import com.duowan.cydemex.yysdkpackage.login.MyInfo
import nativemap.java.Types
import nativemap.java.callback.NativeMapModelCallback
import com.ixrozo.model.GameLogic
import com.ixrozo.model.NewMakeFriendsModel
import com.ixrozo.model.SwitchManager
import com.yy.android.sniper.api.utils.CompatOptional
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter

import io.reactivex.schedulers.Schedulers

/**
 * 登录相关的回调。
 */
class NativeMapWrapper : VLModel(), LoginApiCallback.LoginFail, LoginApiCallback.Logout, LoginApiCallback.OnMyInfo,
    LoginApiCallback.LoginSuccess, LoginApiCallback.LoginTimeout, LoginApiCallback.LoginKickedOff,
    ChannelApiCallback.MicAddBatch, ChannelApiCallback.MicLeave, ChannelApiCallback.MicKickAll,
    ChannelApiCallback.MicKick, ChannelApiCallback.MicTimeOut, ChannelApiCallback.MultiKickNtf,
    ChannelApiCallback.SubChannelInfoChange {

    val TAG = "NativeMapWrapper"
    /**
     * Stays null until onCreate runs, so uid updates from callbacks that arrive earlier are
     * skipped. The value 0 is what every failure, kick-off and logout path writes.
     */
    private var mMiscModel: MiscModel? = null

    override fun onCreate() {
        super.onCreate()
        // Registers this instance with NotificationCenter; the handlers below send their results
        // out through NotificationCenter.getObserver.
        NotificationCenter.addObserver(this)
        mMiscModel = getModel(MiscModel::class.java)
    }

    /**
     * 登录成功.
     */
    override fun onLoginSuccess(uid: Long) {
        MLog.info(TAG, "onLoginSuccess $uid")
        SwitchManager.setUserLoginOut(false) //用户登出后会加此变量，所以如果有登录成功的时候 还原
        if(mMiscModel!= null) mMiscModel?.setCurrentLoginUid(uid)
        val userInfoModel = LoveModelManager.getModel(UserInfoModel::class.java)
        // The call runs only when UserInfoModel exists. The basic-info request is subscribed on
        // the io scheduler and its result is discarded here.
        CompatOptional.ofNullable(userInfoModel).notNull<Any>(
          CompatOptional.Function<UserInfoModel> { uim ->
              uim.requestBasicUserInfo(uid)
                .subscribeOn(Schedulers.io())
                .subscribe()
        })
        //如果是第一次开启 则 设置提示音默认为开启 振动默认为开启  推送为开启
        if(!SwitchManager.hasInitFirstSetting()){
            SwitchManager.setFirstInit()
            SwitchManager.switchPush(true)
            SwitchManager.switchPushSound(true)
            SwitchManager.switchPushVibrate(true)
        }
    }

    override fun onTimeout(description: String) {
        // A timeout is reported through the same failure notification as onLoginFail, with
        // ELoginResultFailed, so listeners can tell the two apart only by strResult.
        val loginResult = Types.LoginResultData()
        loginResult.strResult = description
        loginResult.loginResult = Types.TLoginResult.ELoginResultFailed
        NotificationCenter.getObserver(NativeMapModelCallback.LoginNotificationCallback::class.java).onLoginFailedNotification(loginResult)
        if( mMiscModel!= null) mMiscModel?.currentLoginUid = 0
    }

    override fun onLoginFail(errCode: Int, description: String) {
        MLog.info(TAG, "onLoginFail $errCode $description")
        val loginResult = Types.LoginResultData()
        loginResult.strResult = description
        // For this one error code, the server description is replaced by a fixed message; every
        // other code keeps its description.
        if (errCode == 1000070) {
            loginResult.strResult = "该帐号未开通YY号登录权限，请先到YY安全中心开通"
        }

        // The raw errCode is mapped straight onto TLoginResult rather than always using
        // ELoginResultFailed.
        loginResult.loginResult = Types.TLoginResult.valueOf(errCode)
        NotificationCenter.getObserver(NativeMapModelCallback.LoginNotificationCallback::class.java).onLoginFailedNotification(loginResult)
        if( mMiscModel!= null) mMiscModel?.currentLoginUid = 0
    }

    override fun onLoginKickedOff(uid: Long, reasonCode: Int, reasonStr: String) {
        // uid, reasonCode and reasonStr are ignored; the kick-off always passes
        // EKickOffReasonKickOut.
        GameLogic.onKickedByOtherClient(Types.TKickOffReason.EKickOffReasonKickOut)
        if( mMiscModel!= null) mMiscModel?.currentLoginUid = 0
    }

    override fun onMyInfo(myInfo: MyInfo) {
        MLog.info(TAG, "onMyInfo.....")
        SwitchManager.setUserLoginOut(false)  //用户登出后会加此变量，所以如果有登录成功的时候 还原
        // Observers receive the login report for myInfo.uid before the my-info-ready notification.
        NotificationCenter.getObserver(NativeMapModelCallback.ReportLoginCallback::class.java).onReportLogin(myInfo.uid)
        NotificationCenter.getObserver(NativeMapModelCallback.MyInfoReadyNotificationCallback::class.java).onMyInfoReadyNotification()
    }

    override fun onMultiKickNtf(sid: Long, toCh: Long, uid: Long, reason: String) {
        // All arguments are dropped; observers only learn that a kick by another client happened.
        NotificationCenter.getObserver(NativeMapModelCallback.ChannelKickedByOtherClientNotificationCallback::class.java).onChannelKickedByOtherClientNotification()
    }

    override fun onSubChannelInfoChange(info: ChannelInfoList.ChannelInfo) {
        // Sub-channel changes of any other style are ignored.
        if (info.style == ChannelStyle.MicQueue)
            GameLogic.subchannelUpdated()
    }

    override fun onMicAddBatch(addUids: List<Long>) {
        // 麦序数据改变
        addUids.forEach {
            val addUid: Long = it
            NewMakeFriendsModel.getInstance()?.onMicQueueEvent(Types.TMicqueueEventType.EMicqueueJoin, addUid)
        }
    }

    override fun onMicLeave(leaveUids: List<Long>) {
        // 麦序改变 Leave
        leaveUids.forEach {
            val leaveUid: Long = it
            NewMakeFriendsModel.getInstance()?.onMicQueueEvent(Types.TMicqueueEventType.EMicqueueLeave, leaveUid)
        }
    }

    /**
     * adminUid is not used; only the kicked uid is passed on.
     */
    override fun onMicKick(adminUid: Long, uid: Long) {
        // 麦序改变 Kick
        NewMakeFriendsModel.getInstance()?.onMicQueueEvent(Types.TMicqueueEventType.EMicqueueKick, uid)
    }

    override fun onMicKickAll(adminUid: Long) {
        // 麦序改变 Kick，uid 为 0 表示全部
        NewMakeFriendsModel.getInstance()?.onMicQueueEvent(Types.TMicqueueEventType.EMicqueueKick, 0L)
    }

    override fun onMicTimeOut(uid: Long) {
        // 麦序时间到
        NewMakeFriendsModel.getInstance()?.onMicQueueEvent(Types.TMicqueueEventType.EMicqueueTimeout, uid)
    }

    override fun onLogout(uid: Long) {
        // The uid is reset to 0, the same value the failure paths write.
        if(mMiscModel!= null) mMiscModel?.currentLoginUid = 0
    }
}
