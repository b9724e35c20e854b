/*
 * Runs the live-room report flow. A bus event with a positive compere uid leads to a screenshot,
 * then a report dialog. Style 6 sends the recorded sound URL, and any other style uploads the
 * screenshot first; both paths end in LoveReportModel.reportChannelLive. The server's reply comes
 * back as another bus event and becomes a success or failure toast. onCreate must run first so the
 * event binder and SoundReportHelper exist, and onDestroy cancels the pending screenshot, unbinds
 * events and releases the helper. title and reportReason are set in one step and read in later
 * ones.
 */
package com.duowan.cydemex.report


import com.duowan.yylove.report.IReport_ReportLiveRoomResp_Event
import com.duowan.yylove.report.LoveReportModel
import com.duowan.yylove.report.ReportHelper
import com.duowan.yylove.report.SoundReportHelper
import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.common.CommonModel
import com.duowan.cydemex.common.MFToastUtil
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.util.MobileUtils
import com.duowan.cydemex.engagement.eventargs.LoveReportDialog_EventArgs
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.protocol.nano.FtsReportCenter
import com.cydemex.mobile.util.RxUtils
import com.duowan.yylove.yysdkpackage.channel.ChannelApi
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi
import nativemap.java.Types
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 举报中心
 */
class LoveLiveRoomReportCenterController(var context: Activity) : EventCompat {
    private val TAG = "LoveLiveRoomReportCenterController"
    /**
     * Created in onCreate. Its speaker map feeds connMicInfos and its record URL feeds the sound
     * report, so before onCreate the speaker list is empty and the URL is null.
     */
    private var mSoundReportHelper: SoundReportHelper? = null

    /**
     * Only one dialog is held at a time; showReportWithPath dismisses a showing one before
     * replacing it.
     */
    private var mReportPopupDialog: ReportPopupDialog? = null

    /**
     * Filled in showReportWithPath. If the engagement model or compere uid is null, it keeps the
     * nickname from the previous report, and that nickname is sent again.
     */
    private var title: String = ""
    /**
     * Set from the dialog's description in onSendClicked before either send path starts, then read
     * by both reportChannelLive calls.
     */
    private var reportReason = ""          // 举报内容回传给服务器

    fun onCreate() {
        onEventBind()
        mSoundReportHelper = SoundReportHelper()
        mSoundReportHelper?.onCreate()
    }

    fun onDestroy() {
        // Disposing here stops a screenshot that finishes after destroy from opening a dialog on a
        // finished Activity.
        RxUtils.dispose(screenShotDisposable)
        onEventUnBind()
        mSoundReportHelper?.onDestroy()
    }

    /**
     * 展示举报主播弹框，先进行视频截图
     * @param reportUid 被举报者的uid
     */
    private fun showReportAnchor(reportUid: Long) {
        var ret = checkActivityValid()
        if (!ret) {
            MLog.info(TAG, "Activity = $context")
            Toast.makeText(context, R.string.str_report_fail, Toast.LENGTH_SHORT).show()
            return
        }

        // Cancels any earlier screenshot, so two quick open events lead to only one dialog, for
        // the latest request.
        RxUtils.dispose(screenShotDisposable)
        // True only when a watched stream's id equals the reported uid; for example, stream 1001
        // matches reportUid 1001. The screenshot helper receives this flag.
        var hasVideo = MediaWatchApi.getStreamList().firstOrNull{ it.streamId == reportUid  } != null
        // Results come back on the main thread because both callbacks touch the dialog or a Toast.
        screenShotDisposable = ReportHelper.screenshotAndSave(hasVideo, reportUid, context)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                showReportWithPath(it, reportUid)
            }, Consumer {
                Toast.makeText(context, R.string.str_report_fail, Toast.LENGTH_SHORT).show()
                MLog.info(TAG, "report anchor fail："+ it.message)
            })
    }

    /**
     * Holds only the latest screenshot subscription; showReportAnchor and onDestroy dispose it.
     */
    private var screenShotDisposable: Disposable? = null

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun checkActivityValid() : Boolean {
        if (context.isFinishing) {
            return false
        }
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (context.isDestroyed) {
                return false
            }
        }
        return true
    }

    /**
     * 展示举报弹窗
     * @param path 截图的本地路径
     */
    private fun showReportWithPath(path: String, reportUid: Long) {
        val mEngagementModel = getMEngagementModel()
        mEngagementModel?.compereUid?.let {
            title = mEngagementModel.getUserInfo(it)?.nickname ?: ""
        }

        if (mReportPopupDialog?.isShowing == true) {
            mReportPopupDialog?.dismiss()
        }
        // A new dialog is built for each screenshot, so its listener captures the current path and
        // reportUid.
        mReportPopupDialog = ReportPopupDialog(context, true)
        mReportPopupDialog?.setLoveReportListener(object: ReportPopupDialog.LoveReportListener {
            override fun onSendClicked(style: Int, desc: String) {
                // 举报类型 6 为语音举报
                reportReason = desc
                // Style 6 ignores the screenshot path and sends the sound recording URL instead.
                if (6 == style) {
                    sendSoundReportInfo(reportUid)
                } else {
                    uploadScreenshot(reportUid, path, style, title)
                }
            }
        })
        mReportPopupDialog?.setCancelable(true)
        mReportPopupDialog?.setCanceledOnTouchOutside(true)
        mReportPopupDialog?.show()
    }

    /**
     * 截图上传到图床
     * @param reportUid 被举报的主播uid
     * @param filepath 本地的截图地址
     * @param style 举报类型
     * @param title 被举报主播的昵称
     */
    private fun uploadScreenshot(reportUid: Long, filepath: String, style: Int, title: String) {
        // An empty path ends the flow with only a log line and no toast.
        if (TextUtils.isEmpty(filepath)) {
            MLog.info(TAG, "[uploadScreenshot TextUtils.isEmpty(filepath)]")
            return
        }
        val commonModel = GlobalAppManager.getModel<CommonModel>(CommonModel::class.java)
        // onFail and onTimeOut only log, so the user gets no feedback on a failed upload.
        commonModel.uploadPicture(filepath, object : CommonModel.UploadPictureListener{
            override fun onFail() {
                MLog.info(TAG, "[uploadScreenshot.Exception IReportUploadClient_onUploadFail_EventArgs onFail]")
            }

            override fun onTimeOut() {
                MLog.info(TAG, "[uploadScreenshot.Exception IReportUploadClient_onUploadFail_EventArgs onTimeOut]")
            }

            override fun onSuccess(url: String?) {
                if (MLog.isDebuggable()) {
                    MLog.debug(TAG, "uploadScreenshot upload pic success:$url")
                }
                // A null or empty URL in onSuccess means no report is sent.
                if (!TextUtils.isEmpty(url)) {
                    onUploadSuccess(reportUid, url?:"", style, title)
                }
            }
        })
    }

    /**
     * 也就是上传到了图床后，再发送给服务成功的，
     * @param reportUid 被举报主播uid
     * @param url 图片在图床上面的url
     * @param style 举报类型
     * @param title 被举报主播的昵称
     */
    private fun onUploadSuccess(reportUid: Long, url: String, style: Int, title: String) {
        // Uses the first watched stream's id whenever any video is present, whichever uid is
        // reported. Without video it is 0, which is sent as "0".
        var streamId: Long = if (MediaWatchApi.hasVideo()) {
            MediaWatchApi.getStreamList().get(0).getStreamId()
        } else
            0
        // If LoveReportModel is not registered, nothing is sent and no response event follows.
        val loveReportModel = LoveModelManager.getModelNullable(LoveReportModel::class.java)
        loveReportModel?.reportChannelLive(MobileUtils.getDeviceUniqueID(), reportUid,
            connMicInfos, style, reportReason, streamId.toString(),
            ChannelApi.topSid, ChannelApi.subSid, title, url)
    }

    /**
     * 语言直播的上传，语音 url 已经全部上传，直接给服务器就完事
     * @param reportUid 被举报主播uid
     */
    private fun sendSoundReportInfo(reportUid: Long) {
        // Null when the helper was never created, which leads to the else branch.
        val url = mSoundReportHelper?.getRecordUrl()
        if (!TextUtils.isEmpty(url)) {
            onLiveUploadSuccess(url!!, 6, title, reportUid)
        } else {
            // Without a recorded URL nothing is sent, and the success tip is still shown.
            Toast.makeText(context, R.string.str_report_success_tip, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Rebuilt on every read. It holds one entry per uid key in the speaker map, with the nickname
     * from CommonModel or "" when no base info exists. It is empty when the helper is null.
     */
    private val connMicInfos: List<FtsReportCenter.ConnAlvoRio>
        get() {
            val speakerUids = mSoundReportHelper?.mSpeakerList?.keys
            val list = ArrayList<FtsReportCenter.ConnAlvoRio>()
            speakerUids?.forEach {
                val info = FtsReportCenter.ConnAlvoRio()
                val model = GlobalAppManager.getModel(CommonModel::class.java)
                val baseUserInfo = model.getBaseUserInfo(it)
                info.nick = baseUserInfo?.nickname ?: ""
                info.uid = it
                MLog.info(TAG, "uid:" + it + ", nickname: " + info.nick)
                list.add(info)
            }
            return list
        }

    /**
     * 也就是上传到了图床后，再发送给服务成功的，
     * @param url 举报语音的音频地址
     * @param style 举报类型
     * @param title 被举报主播的昵称
     * @param reportAnchorUid 被举报主播uid
     */
    private fun onLiveUploadSuccess(url: String, style: Int, title: String, reportAnchorUid: Long) {
        // Overwrites the shared title with the passed value; the only caller passes that same
        // field.
        this.title = title
        MLog.info(TAG, "style=" + style + "anchoruid=" + reportAnchorUid
            +"title=" + title)

        // A report is sent only for a positive uid. Otherwise it logs and shows the success tip
        // without sending.
        if (0L < reportAnchorUid) {
            var streamId: Long = 0
            // The stream id is chosen the same way as in onUploadSuccess: the first stream if
            // video is present, else 0.
            if (MediaWatchApi.hasVideo()) {
                streamId = MediaWatchApi.getStreamList().get(0).getStreamId()
            }

            val loveReportModel = LoveModelManager.getModelNullable(LoveReportModel::class.java)
            loveReportModel?.reportChannelLive(MobileUtils.getDeviceUniqueID(), reportAnchorUid,
                connMicInfos, style, reportReason, streamId.toString(),
                ChannelApi.topSid, ChannelApi.subSid, title, url)
        } else {
            MLog.info(TAG, "onLiveUploadSuccess anchorUid is 0")
            Toast.makeText(context, R.string.str_report_success_tip, Toast.LENGTH_SHORT).show()
        }
    }

    // 打开举报弹框
    @BusEvent
    fun onLoveReportOpenDialog(args: LoveReportDialog_EventArgs) {
        // A compere uid of zero or less is ignored, and no screenshot or dialog follows.
        if (0L < args.compereUid) {
            showReportAnchor(args.compereUid)
        }
    }

    // 举报结果相关
    @BusEvent(scheduler = 2)
    fun onReportUserResp(eventArgs: IReport_ReportLiveRoomResp_Event) {
        MLog.info(TAG, "onReportUserResp")
        // kRespOK shows the success tip; any other code shows the generic failure toast.
        if (eventArgs.code == Types.TResponseCode.kRespOK) {
            reportSuccessed()
        } else {
            reportFailed(eventArgs.code, eventArgs.msg)
        }
    }

    private fun getMEngagementModel(): LoveEngagementModel? {
        return LoveModelManager.getModelNullable(LoveEngagementModel::class.java)
    }

    // 举报失败
    private fun reportFailed(errCode : Types.TResponseCode, msg : String) {
        MFToastUtil.showErrorToast(context.getString(R.string.str_report_fail))
    }

    // 举报成功
    private fun reportSuccessed() {
        MFToastUtil.showToast(R.string.str_report_success_tip)
    }

    private var mLoveLiveRoomReportCenterControllerSniperEventBinder: EventBinder? = null
    override fun onEventBind() {
        // The binder is created once and reused, so repeated binds go to the same EventBinder
        // instance.
        if (mLoveLiveRoomReportCenterControllerSniperEventBinder == null) {
            mLoveLiveRoomReportCenterControllerSniperEventBinder = `LoveLiveRoomReportCenterController$$EventBinder`()
        }
        mLoveLiveRoomReportCenterControllerSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        // Does nothing if onEventBind never ran.
        mLoveLiveRoomReportCenterControllerSniperEventBinder?.unBindEvent()
    }
}
