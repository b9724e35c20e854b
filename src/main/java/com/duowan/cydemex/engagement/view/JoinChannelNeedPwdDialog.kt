/*
 * Asks for a channel password before joining the channel given to setChannelId. Each submitted
 * attempt is written as sid, ssid and pwd strings into the model's joinChannelInputPwdMap. When
 * the dialog next opens for the same sid and ssid, that attempt is shown as wrong: the field is
 * prefilled in red and the warning label is visible. Emptying the field hides the warning and lets
 * the text turn black. Cancelling empties the map.
 */
package com.duowan.cydemex.engagement.view

import com.duowan.yylove.engagement.view.LoadingTip
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.common.MFToastUtil
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.EngagementModel

/**
 * 加入频道时的密码输入框
 */
class JoinChannelNeedPwdDialog : BaseDialogFragment() {

    private var mEngagementModel: EngagementModel? = null

    /**
     * The default of -1 never matches a stored sid, because only positive IDs are written to the
     * map. It also makes the OK button do nothing.
     */
    private var mSid: Long = -1
    private var mSsid: Long = -1

    /**
     * False while a previous wrong password is on display; it becomes true once the field is
     * emptied.
     */
    private var mIsClearWrongPwd = true
    /**
     * Makes sure the black text color is applied only once per dialog instance.
     */
    private var mIsSetEditTextColorToBlack: Boolean = false

    private lateinit var mRootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mRootView = inflater.inflate(R.layout.dialog_join_channel_need_pwd, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        // Moves the cursor to the end of any existing text and focuses the field.
        mRootView.findViewById<EditText>(R.id.input_pwd).setSelection(mRootView.findViewById<EditText>(R.id.input_pwd).text.length)
        mRootView.findViewById<EditText>(R.id.input_pwd).requestFocus()
        val inputWindowDialog = dialog
        // The dialog may be null, so the call is guarded; ADJUST_RESIZE makes the soft keyboard
        // resize the window instead of covering it.
        inputWindowDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        initPwdNotProperView()
    }

    private fun initPwdNotProperView() {
        // The model is fetched lazily, either here or in the OK handler, whichever runs first.
        if (mEngagementModel == null) {
            mEngagementModel = GlobalAppManager.getModel(EngagementModel::class.java)
        }
        val sid = this.mEngagementModel?.joinChannelInputPwdMap?.get("sid")
        val ssid = this.mEngagementModel?.joinChannelInputPwdMap?.get("ssid")
        val pwd = this.mEngagementModel?.joinChannelInputPwdMap?.get("pwd")
        // Only a previously failed attempt for this same channel is shown as a wrong password
        if (sid != null) {
            // The map values were written from Long values by the OK handler, so they parse back.
            // For example, stored "123"/"456" with mSid 123 and mSsid 456 marks the password as
            // wrong.
            val preSidIsWrong = sid.toLong() == mSid
            if (ssid != null) {
                val preSsisIsWrong = ssid.toLong() == mSsid
                // Both IDs must match. A stored sid 123 with ssid 789 against mSsid 456 goes to
                // the else branch.
                if (preSidIsWrong && preSsisIsWrong) {
                    mIsClearWrongPwd = false
                    mRootView.findViewById<TextView>(R.id.pwd_not_proper).visibility = View.VISIBLE
                    if (pwd != null) {
                        mRootView.findViewById<EditText>(R.id.input_pwd).setText(pwd)
                        mRootView.findViewById<EditText>(R.id.input_pwd).setSelection(pwd.length)
                        mRootView.findViewById<EditText>(R.id.input_pwd).setTextColor(resources.getColor(R.color.color_ff4f4f))
                    }
                } else {
                    // A stored attempt for another subchannel hides the label and leaves the field
                    // untouched; if ssid is missing, the label keeps its layout default.
                    mRootView.findViewById<TextView>(R.id.pwd_not_proper).visibility = View.GONE
                }
            }
        }
    }

    private fun initListener() {
        mRootView.findViewById<TextView>(R.id.btn_ok).setOnClickListener {view ->
            val text = mRootView.findViewById<EditText>(R.id.input_pwd).text.toString().trim()
            // Text that is empty after trimming shows a toast instead.
            if (text.isNotEmpty()) {
                if (mEngagementModel == null) {
                    mEngagementModel = GlobalAppManager.getModel(EngagementModel::class.java)
                }
                // Without valid channel IDs, the dialog stays open and no loading tip appears.
                if (mSid <= 0 || mSsid <= 0) {
                    return@setOnClickListener
                }
                LoadingTip.showLoadingTip()
                mEngagementModel?.joinChannel(mSid, mSsid, text)
                MLog.info(TAG, "title: %s", mEngagementModel?.displayChannelTitle)
                // Recorded after the join call, so the next opening of this dialog can recognise a
                // rejected password for the same channel.
                mEngagementModel?.joinChannelInputPwdMap?.put("sid", "$mSid")
                mEngagementModel?.joinChannelInputPwdMap?.put("ssid", "$mSsid")
                mEngagementModel?.joinChannelInputPwdMap?.put("pwd", text)

                this@JoinChannelNeedPwdDialog.dismissAllowingStateLoss()
            } else {
                MFToastUtil.showToast("请输入密码")
            }
        }

        mRootView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {view ->
            mEngagementModel?.joinChannelInputPwdMap?.clear()
            this@JoinChannelNeedPwdDialog.dismissAllowingStateLoss()
        }

        mRootView.findViewById<EditText>(R.id.input_pwd).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // Only an emptied field ends the wrong-password state; editing part of the red
                    // text keeps the warning.
                    if (!mIsClearWrongPwd && editable.toString().isEmpty()) {
                        mIsClearWrongPwd = true
                        mRootView.findViewById<TextView>(R.id.pwd_not_proper).visibility = View.GONE
                    }
                }
                // On a fresh dialog, the first edit turns the text black; after a wrong-password
                // prefill, this waits until the field has been emptied.
                if (mIsClearWrongPwd && !mIsSetEditTextColorToBlack) {
                    mRootView.findViewById<EditText>(R.id.input_pwd).setTextColor(resources.getColor(R.color.black))
                    mIsSetEditTextColorToBlack = true
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }
        })
    }

    /**
     * Must run before the view is created, because initPwdNotProperView compares the stored
     * attempt against these IDs there.
     */
    fun setChannelId(sid: Long, ssid: Long) {
        this.mSid = sid
        this.mSsid = ssid
    }

    companion object {
        private const val TAG = "JoinChannelNeedPwdDialog"
    }


}
