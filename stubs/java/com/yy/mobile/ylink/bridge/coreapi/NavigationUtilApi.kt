// Stand-in for the platform SDK's navigation API (com.yy.mobile.ylink.bridge.coreapi), which the app
// implements (NavigationUtilApiImpl, registered in the dreamerloveimpl factory): the host's pages a
// plugin asks to open, as that implementation overrides them.
package com.yy.mobile.ylink.bridge.coreapi

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.garvato.core.moment.MomentInfo
import java.util.HashMap

abstract class NavigationUtilApi {
    abstract fun toChannelFilterFeedback(context: Context?, topSID: Long, subSID: Long, type: Int, params: HashMap<String, String>?)

    abstract fun toFeedBack(context: Context?, url: String?)

    abstract fun toMain(context: Context?)

    abstract fun toMelveTecPricyLeave(context: Context?, fromPrivate: Int, keepWebview: Boolean, url: String?)

    abstract fun toMobileReplayLeave(context: Context?, isVertical: Boolean, vid: Long, userId: Long, uid: Long, sid: Long, ssid: Long, type: Int, topImage: String?, topName: String?, bottomImage: String?, bottomName: String?, shareUrl: String?, shareBtnText: String?, preCid: Long, preEventId: Long, postEventId: Long)

    abstract fun splashAdToMain(context: Context?, url: String?)

    abstract fun toBindPhoneNumberActivity(activity: Activity?, isFeedBack: Boolean)

    /** From a context: the page opens over it when it is an activity. */
    open fun toBindPhoneNumberActivity(context: Context?, fromGift: Boolean) {
        toBindPhoneNumberActivity(context as? Activity, fromGift)
    }

    abstract fun toBindPhoneNumberNewActivity(activity: Activity?)

    abstract fun toJSSupportedWebView(act: Activity?, url: String?, showFeedback: Boolean, feedBackPage: String?, feedBackContentPrefix: String?)

    abstract fun toPersonalChat(activity: Activity?, uid: Long)

    abstract fun toPersonalChat(activity: Activity?, uid: Long, from: String?)

    abstract fun toMultiPhotoDisplayActivity(activity: Activity?, imageInfos: String?)

    abstract fun toPurePlayVideo(activity: Activity?, videoUrl: String?)

    abstract fun toShortVideoDisplayActivity(context: Context?, index: Long, imageInfos: String?, params: HashMap<String, Any>?)

    abstract fun toMeVideo(context: Context?, uid: String?)

    abstract fun toRecommendResultActivity(context: Context?, url: String?)

    abstract fun toShortVideoDisplayActivity(context: Context?, index: Long, imageInfos: String?, videoTopicId: Float, from: String?, params: HashMap<String, Any>?)

    abstract fun toGameCenter(context: Context?)

    abstract fun toVideoTopicGroupActivity(activity: Activity?, from: String?, shareNum: Int)

    abstract fun toSearchGameActivity(context: Context?, uid: Int, uuid: String?)

    abstract fun toMainTab(context: Context?, tab: String?)

    abstract fun toMelveTecWithCidOfGuest(context: Context?, cid: Long)

    abstract fun toMainTab(context: Context?, tab: Int)

    abstract fun toSystemMessageActivity(context: Context?)

    abstract fun toAnchorInfo(context: Context?, tab: Long)

    abstract fun toAnchorInfo(context: Context?, tab: Long, recordNum: Int)

    abstract fun toAnchorInfo(context: Context?, tab: Long, flag: Boolean)

    abstract fun toAnchorOpenLiveFailed(activity: Activity?, uid: Long, cid: Long, sid: Long)

    abstract fun navTo(activity: Activity?, url: String?)

    abstract fun navToUri(activity: Activity?, uri: String?)

    abstract fun navToBrower(context: Context?, uri: String?)

    abstract fun navTo(activity: Activity?, url: String?, bindData: Any?)

    abstract fun navTo(activity: Activity?, url: Uri?, bindData: Any?)

    abstract fun navTo(activity: Activity?, url: Uri?)

    abstract fun navToUri(activity: Activity?, url: Uri?)

    abstract fun slideStartActivity(context: Context?, intent: Intent?)

    abstract fun slideStartActivityForResult(context: Context?, intent: Intent?, requestCode: Int)

    abstract fun toFeedBackWithTopCid(context: Context?, from: String?, defaultQuestion: String?, hint: String?)

    abstract fun toJSSupportedWebView(act: Activity?, url: String?)

    abstract fun toJSSupportedWebView(act: Activity?, url: String?, disableRefresh: Boolean, autoFinish: Boolean)

    abstract fun toJSSupportedWebView(act: Activity?, url: String?, title: String?)

    abstract fun toJSSupportedWebView(act: Activity?, url: String?, title: String?, disableRefresh: Boolean, autoFinish: Boolean)

    abstract fun toJSSupportedWebView(act: Activity?, url: String?, title: String?, isForceUseTitle: Boolean, disableRefresh: Boolean, autoFinish: Boolean)

    abstract fun toJSSupportedWebView(act: Activity?, url: String?, feature: Int, disableRefresh: Boolean, autoFinish: Boolean, pageBackStyle: String?)

    abstract fun toJSSupportedWebView(act: Activity?, url: String?, feature: Int, disableRefresh: Boolean, autoFinish: Boolean)

    abstract fun toMelveTecCameraPerviewViaMain(activity: Activity?)

    abstract fun toCameraPerviewActivity(context: Context?)

    abstract fun toPersonPage(activity: Activity?, uid: Long)

    abstract fun toNearbyTab(context: Context?)

    abstract fun toCameraPerviewActivity(context: Context?, phoneNum: String?, loginToken: String?)

    abstract fun toMelveTecReplayWithTitle(context: Context?, type: String?, posttime: Long, cardStoreDescription: String?, resid: String?, imgUrl: String?, sid: Int)

    abstract fun toUserInfo(activity: Activity?, inviteUid: Long)

    abstract fun toQrcodePhotoPickActivityForResult(context: Context?, ratioX: Boolean, imageCompress: Boolean, requestCode: Int, intentPassData: String?)

    abstract fun toRealNameCertificateWebView(activity: Activity?, videoLength: Long)

    abstract fun toPhotoPickActivityForResult(context: Context?, ratioX: Boolean, imageCompress: Boolean, requestCode: Int)

    abstract fun toEditPickActivityForResult(context: Context?, url: String?, setResult: Boolean, content: Boolean, setFlags: Int)

    abstract fun toChoosePhotoActivityForResult(activity: Activity?, maxImg: Int)

    abstract fun toUnicomWspxActivity(context: Context?)

    abstract fun toUserReportActivity(uid: Long, from: Long, feedbackNameList: String?, content: Context?, type: Int)

    abstract fun toSignDetail(activity: Activity?)

    abstract fun toInteractiveMessageActivity(context: Context?, msgType: Int)

    abstract fun toInteractTab(activity: Activity?, from: String?)

    abstract fun toShareMomentActivity(context: Context?, momentInfo: MomentInfo?)

    abstract fun toUnderageCertificateWebView(activity: Activity?, yyid: Long)

    abstract fun toNewPersonPageActivity(context: Context?, requestCode: Long, shouldStartChat: Boolean, mode: Int)

    abstract fun toNewShenquViaMainAnttion(context: Context?, from: String?)

    abstract fun toProfile(context: Context?, uid: Long, from: Int)

    abstract fun toSafeCenterActivity(context: Context?)

    abstract fun toUrl(context: Context?, url: String?)

    abstract fun toMyMessage(context: Context?)

    abstract fun toMainTabLiving(context: Context?, tab: Int)

    abstract fun toGenaralWebView(activity: Activity?, url: String?)

    abstract fun toMainExit(context: Context?, isSilentStart: Boolean)

    abstract fun onTerminal()

    abstract fun toMyChatMessage(activity: Activity?, mediaBasePath: String?)

    abstract fun toMain(context: Context?, bundle: Bundle?)

    abstract fun toMain(context: Context?, from: String?, message: Int, builder: NotificationCompat.Builder?, manager: NotificationManager?)

    abstract fun toMain(context: Context?, from: String?, flags: Bundle?)

    abstract fun toPlayPreviewVideo(activity: Activity?, from: String?)

    abstract fun toLogin(context: Context?, uid: Long, currentUid: Long)

    abstract fun toLoginFrom(context: Context?, from: String?)

    abstract fun toLogin(context: Context?, temp: Boolean, fromPush: Boolean)

    abstract fun toLoginAndMain(context: Context?, flags: Intent?, message: Boolean)

    abstract fun toLianMaiFailed(activity: Activity?)

    abstract fun toLivingPerviewPage(activity: Activity?)

    abstract fun toLogin(context: Context?, info: MomentInfo?)
}
