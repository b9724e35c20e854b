/*
 * Drives a user report from start to server reply. At construction it binds bus events and asks
 * the repository for the reported user's chat messages, collecting those that come back.
 * submitReport stores the style and uploads the screenshot; on upload success the image URL and up
 * to 30 collected messages become attachments sent through the report model. The server's answer
 * arrives as a bus event and is relayed to the listener, removing the user's local messages on
 * success. onPause and onResume unbind and rebind events, and destroy also drops the listener.
 */
package com.duowan.cydemex.report


import com.duowan.yylove.report.IReport_ReportUserResp_Event
import com.duowan.yylove.report.LoveReportModel
import com.duowan.yylove.report.UserReportListener
import android.content.Context
import android.text.TextUtils

import com.duowan.cydemex.R
import com.duowan.cydemex.common.CommonModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.msg.bean.ImMessage
import com.duowan.yylove.msg.model.event.MsgRepositoryCallback_OnGetMessageBack_EventArgs
import com.duowan.yylove.msg.repository.RepositoryManager
import com.duowan.cydemex.protocol.nano.FtsReportCenter
import nativemap.java.Types
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

class UserReportController(private val context : Context, private val mMineUid : Long, private val mUserUid : Long, private val mRepository : RepositoryManager?, private val mUploadModel : CommonModel, private var mUserReportListener: UserReportListener?) : EventCompat {

    private val TAG = "UserReportController"
    /**
     * Created on the first bind and then reused across pause and resume cycles.
     */
    private var mUserReportControllerSniperEventBinder: EventBinder? = null

    // 举报的最近的聊天记录
    private val mRecentChatsList = ArrayList<ImMessage>()
    private val mDisposableList: CompositeDisposable = CompositeDisposable()

    /**
     * Kept in a field because the upload callback reads it later, not at submit time.
     */
    private var mStyle = 0
    private val ATTC_TYPE_TEXT =  "TEXT"
    private val ATTC_TYPE_IMG =  "IMG"
    /**
     * Upper bound on chat messages attached to one report.
     */
    private val MAX_REPORT_MSG_SIZE = 30

    init {
        MLog.info(TAG, "init")
        // Events are bound before the message request, so the handler is already subscribed when
        // results are posted.
        onEventBind()
        mRepository?.getImMessages(mUserUid, 0)
    }

    fun destroy() {
        MLog.info(TAG, "destroy")
        onEventUnBind()
        mDisposableList.dispose()
        // With the listener cleared, any upload or report callback that still arrives reaches no
        // one.
        mUserReportListener = null
    }

    fun onPause() {
        MLog.info(TAG, "onPause")
        onEventUnBind()
    }

    fun onResume() {
        MLog.info(TAG, "onResume")
        onEventBind()
    }

    fun submitReport(style: Int, filePath: String, reason: String) {
        // Both uids must be positive; otherwise the listener gets a system-error failure and no
        // upload starts.
        if (mMineUid > 0 && mUserUid > 0) {
            mStyle = style
            uploadReportScreenshot(filePath, reason)
        } else {
            reportFailed(Types.TResponseCode.kRespSystemError, context.getString(R.string.str_report_fail))
            MLog.info(TAG, "submitReport mMineUid = $mMineUid mUserUid = $mUserUid")
        }
    }

    @BusEvent(scheduler = 2)
    fun onGetMessageBack(eventArgs: MsgRepositoryCallback_OnGetMessageBack_EventArgs) {
        MLog.info(TAG, "onGetMessageBack uid:${eventArgs.uid} msgs:${eventArgs.messages?.size}")
        // Replies for other uids are ignored; messages from every matching reply are appended to
        // the same list.
        if (eventArgs.uid == mUserUid) {
            mRecentChatsList.addAll(eventArgs.messages)
        }
    }

    @BusEvent(scheduler = 2)
    fun onReportUserResp(eventArgs: IReport_ReportUserResp_Event) {
        MLog.info(TAG, "onReportUserResp")
        // On success the listener is told first, then the reported user's local messages are
        // removed.
        if (eventArgs.code == Types.TResponseCode.kRespOK) {
            reportSuccessed()
            deleteImMessage(mUserUid)
        } else {
            reportFailed(eventArgs.code, eventArgs.msg)
        }
    }

    private fun buildReportAttachments(picUrl: String?, messages: List<ImMessage>): List<FtsReportCenter.MmsReportAttc> {
        val attachments = ArrayList<FtsReportCenter.MmsReportAttc>()
        // The image attachment, when present, is always first in the list.
        if (!TextUtils.isEmpty(picUrl)) {
            val mmsReportAttc = FtsReportCenter.MmsReportAttc()
            mmsReportAttc.attcType = ATTC_TYPE_IMG
            mmsReportAttc.attcUrl = picUrl
            attachments.add(mmsReportAttc)
        }

        // Keeps the first 30 messages in list order, e.g. 45 collected messages yield 30 text
        // attachments plus the image one.
        val list: List<ImMessage> = if (messages.size > MAX_REPORT_MSG_SIZE) {
            messages.subList(0, MAX_REPORT_MSG_SIZE)
        } else {
            messages
        }

        list.forEach { message ->
            val mmsReportAttc = FtsReportCenter.MmsReportAttc()
            mmsReportAttc.attcType = ATTC_TYPE_TEXT
            if (message.imgUrl.isNullOrEmpty()) {
                // Text messages become "im:<uid>:<content>", while image messages put the image
                // URL between [dyimg] tags instead of the content.
                mmsReportAttc.attcText = "im:${message.uid}:${message.content}"
            } else {
                mmsReportAttc.attcText = "im:${message.uid}:[dyimg]${message.imgUrl}[/dyimg]"
            }
            attachments.add(mmsReportAttc)
        }
        return attachments
    }

    private fun uploadReportScreenshot(filePath: String, reason: String) {
        MLog.info(TAG, "uploadReportScreenshot:$filePath")
        mUploadModel.uploadPicture(filePath, object : CommonModel.UploadPictureListener {
            // Failure and timeout both report the same system error and message.
            override fun onFail() {
                reportFailed(Types.TResponseCode.kRespSystemError, context.getString(R.string.str_report_fail))
            }

            override fun onTimeOut() {
                reportFailed(Types.TResponseCode.kRespSystemError, context.getString(R.string.str_report_fail))
            }

            override fun onSuccess(imageUrl: String?) {
                // A success with a null URL sends no report, and the listener receives no
                // callback.
                if (imageUrl != null) {
                    // The live collected list is passed, so messages appended before this point
                    // are included.
                    onImUploadSuccess(imageUrl, mUserUid, mStyle, reason, mRecentChatsList)
                }
            }
        })
    }

    /***
     * 上传成功后，提交举报到服务器
     */
    private fun onImUploadSuccess(url: String, uid: Long, style: Int, reason: String, messages: List<ImMessage>) {
        MLog.info(TAG, "onImUploadSuccess url:$url uid:$uid style:$style")
        // If the report model is not registered, nothing is sent and neither listener callback
        // fires.
        val reportModel = LoveModelManager.getModelNullable(LoveReportModel::class.java)
        reportModel?.reportUser("301221", uid, style, reason, buildReportAttachments(url, messages))
    }

    private fun deleteImMessage(uid: Long) {
        mRepository?.removeAllImMessage(uid)
    }

    private fun reportFailed(errCode: Types.TResponseCode, msg: String?) {
        mUserReportListener?.reportFailed(errCode, msg)
    }

    private fun reportSuccessed() {
        mUserReportListener?.reportSucceed()
    }

    override fun onEventBind() {
        (mUserReportControllerSniperEventBinder ?: run {
            `UserReportController$$EventBinder`().apply {
                mUserReportControllerSniperEventBinder = this
            }
        }).bindEvent(this)
    }

    override fun onEventUnBind() {
        mUserReportControllerSniperEventBinder?.unBindEvent()
    }
}
