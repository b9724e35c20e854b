/*
 * Asks the user to confirm moving into another channel, and on OK moves them there. The caller
 * supplies the target ids through setChannelId and the kick context through setMultiKickContext
 * before the dialog is shown. The OK handler then shows a loading tip, leaves the current channel,
 * records the ids in NativeMapModel, joins with the context and closes itself. Cancel only closes
 * the dialog.
 */
package com.duowan.cydemex.engagement.view

import com.duowan.yylove.engagement.view.LoadingTip
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.duowan.cydemex.R
import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.yysdkpackage.channel.ChannelApi

import nativemap.java.NativeMapModel

/**
 *
 * Simple example:
 * JoinChannelMultiJoinDialog dialog = new JoinChannelMultiJoinDialog();
 * dialog.show(getFragmentManager(), null);
 */

class JoinChannelMultiJoinDialog : BaseDialogFragment() {
    /**
     * -1 marks an id as unset; the OK handler acts only when both ids are above zero.
     */
    private var mSid: Long = -1
    private var mSsid: Long = -1
    /**
     * Read only in the OK handler, so it must be set before a tap with valid ids; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mMultiKickContext: ByteArray

    private lateinit var mRootView : View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        mRootView = inflater.inflate(R.layout.dialog_join_channel_multi_join, container, false)

        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
    }

    private fun initListener() {
        mRootView.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            // With either id zero or negative, the tap does nothing and the dialog stays open.
            if (mSid > 0 && mSsid > 0) {
                showLoading()
                // The current channel is left before the ids are recorded and the new join starts.
                ChannelApi.leaveChannel()
                NativeMapModel.setChannelIdForKickMulti(mSid, mSsid)
                ChannelApi.joinChannelByKickMulti(mSid, mSsid, mMultiKickContext)
                dismissAllowingStateLoss()
            }
        }
        mRootView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    //provide 2 parameter for jump to the channel.
    fun setChannelId(sid: Long, ssid: Long) {
        mSid = sid
        mSsid = ssid
    }

    /**
     * Falls back to the literal text when the resource is missing or empty. When fragmentManager
     * is null, the call only logs and no tip appears.
     */
    fun showLoading() {
        val loadingTip = LoadingTip()
        val text = context?.resources?.getString(R.string.main_entering)
        loadingTip.setText(if (text == null || text.isEmpty()) "进入中" else text)
        loadingTip.setOnTimeoutListener(loadingTip)
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            if (MLog.isDebuggable()) {
                MLog.debug("test_joining", "showLoading")
            }
            // The timeout is 30 * 1000 = 30000 ms.
            loadingTip.showDialog(fragmentManager, null, 30 * 1000)
        } else {
            MLog.info(TAG, "fragmentManager is null when internalNavigateFrom in JoinChannelMultiJoinDialog")
        }
    }

    fun setMultiKickContext(multiKickContext: ByteArray) {
        mMultiKickContext = multiKickContext
    }

    companion object {
        private var TAG = "JoinChannelMultiJoinDialog"
    }
}
