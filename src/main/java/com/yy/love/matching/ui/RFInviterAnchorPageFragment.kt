/*
 * Shows a search page where the user types a numeric id and sends an invite request for it. The
 * overridden top bar holds the edit text, back, clear and confirm buttons. Confirm runs
 * startSearchAnchor, which checks the current match status from MatchFightPanelHost, validates the
 * input, and subscribes to AllaDorMatchModel's invite request. A success stores the response, sets
 * the status to INVITING and posts InviteSentEvent; a failure shows a toast. The keyboard opens
 * 100 ms after the view is created, and a back press hides it before running the base back
 * handling.
 */
package com.yy.love.matching.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.allador.AllaDorMatchModel
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.EventBus
import com.cydemex.mobile.util.CollectionUtils
import event.InviteSentEvent
import app.log.Log2
import app.allador.panel.MatchFightPanelHost
import app.proto.ChildPayload
import app.proto.InviteYYComperePlayResp
import tv.athena.util.ImeUtil
import app.ui.ToastHelper

/**
 * 约后置 - 搜索主播链接
 */

class RFInviterAnchorPageFragment: RFMatchingBaseFragment() {

    companion object {
        /**
         * The tag is stored under "name_key", which the base class reads back in onCreate.
         */
        fun newInstance(tag: String): RFInviterAnchorPageFragment {
            val fragment = RFInviterAnchorPageFragment()
            val bundle = Bundle()
            bundle.putString("name_key", tag)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mEditText: EditText

    override fun getTitle(): String {
        return ""
    }

    override fun inflateContent(container: ViewGroup) {
        LayoutInflater.from(container.context).inflate(R.layout.cydemex_layout_inviter_anchor_search_result, container, true)
    }

    override fun inflateTopBar(container: ViewGroup) {
        LayoutInflater.from(container.context).inflate(R.layout.cydemex_layout_inviter_anchor_top_bar, container, true)
        // mEditText is assigned only here, inside the base onViewCreated, so any access before
        // that throws an uninitialized-property error.
        mEditText = container.findViewById(R.id.et_anchor_yy_num)

        val backButton: View = container.findViewById(R.id.iv_back_button)
        backButton.setOnClickListener{
            onBackClick()
        }

        val clearButton: View = container.findViewById(R.id.iv_search_content_clear_button)
        clearButton.setOnClickListener { mEditText.setText("") }

        val confirmButton: View = container.findViewById(R.id.tv_confirm_button)
        confirmButton.setOnClickListener {
            startSearchAnchor()
        }
    }

    override fun shouldShowBackButton(): Boolean {
        return false
    }

    override fun onBackClick() {
        hideKeyboard()
        // The 150 ms delay gives the keyboard time to close before the base handler posts its back
        // event.
        mRootView.postDelayed({
            super.onBackClick()
        }, 150)
    }

    private fun startSearchAnchor() {
        val matchFightPanelHost: MatchFightPanelHost? = DartsApi.getDartsNullable(MatchFightPanelHost::class.java)
        val matchingStatus: RFMatchingStatus? = matchFightPanelHost?.getCurrentMatchStatus()
        // A missing host yields a null status, which is neither NONE nor FAIL, so that case also
        // shows the toast and returns.
        if (matchingStatus != RFMatchingStatus.NONE && matchingStatus != RFMatchingStatus.FAIL) {
            ToastHelper.showToastFor("当前已经有邀请，未处理完", Toast.LENGTH_SHORT)
            return
        }

        val yyNumStr = mEditText.editableText.toString()
        Log2.info("RFInviterAnchorPageFragment", "startSearchAnchor yyNum = $yyNumStr")
        if (CollectionUtils.isEmpty(yyNumStr)) {
            ToastHelper.showToastFor("请输入正确的YY号", Toast.LENGTH_SHORT)
            return
        }

        var yyNum: Long = 0
        try {
            // Non-digit input such as "12a", or a value past Long range, throws here and is
            // rejected with a toast.
            yyNum = yyNumStr.toLong()
        } catch (e: Exception) {
            ToastHelper.showToastFor("请输入正确的YY号", Toast.LENGTH_SHORT)
            return
        }

        // Strings such as "0" or "-5" parse without error, so this check rejects them.
        if (yyNum <= 0) {
            ToastHelper.showToastFor("请输入正确的YY号", Toast.LENGTH_SHORT)
            return
        }

        // If getInstance returns null, the disposable is null and addDisposable ignores it.
        // Otherwise the subscription is disposed when the base clears its disposables in
        // onDestroy.
        val disposable = AllaDorMatchModel.getInstance()?.requestInviteYyComperePlay(yyNum)
                ?.subscribe(this::onInviteResponse, this::onInviteError)

        addDisposable(disposable)
    }

    private fun onInviteResponse(resp: InviteYYComperePlayResp)  {
        Log2.info("RFInviterAnchorPageFragment", "inviteYYComperePlayReq resp = $resp")
        val baseResp: ChildPayload = resp.base
        // A code of 0 means success; any other code shows the server message or a generic retry
        // toast.
        if (baseResp.code == 0) {
            // 保存返回
            val matchFightPanelHost: MatchFightPanelHost? = DartsApi.getDartsNullable(MatchFightPanelHost::class.java)
            matchFightPanelHost?.saveInviteYYComperePlayResp(resp)
            // Setting INVITING makes later confirm taps stop at the status check until the status
            // returns to NONE or FAIL.
            matchFightPanelHost?.updateMatchStatus(RFMatchingStatus.INVITING)

            hideKeyboard()
            EventBus.getDefault().post(InviteSentEvent())
        } else {
            val errorMsg: String = if (!CollectionUtils.isEmpty(baseResp.message)) baseResp.message else "请稍后重试"
            ToastHelper.showToastFor(errorMsg, Toast.LENGTH_SHORT)
        }
    }

    private fun onInviteError(throwable: Throwable) {
        Log2.error("RFInviterAnchorPageFragment", "inviteYYComperePlayReq onError", throwable)
        ToastHelper.showToastFor("请稍后重试", Toast.LENGTH_SHORT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run after super.onViewCreated, because that call inflates the top bar and
        // assigns mEditText.
        mEditText.postDelayed(this::focusAndShowKeyboard, 100)
    }

    private fun focusAndShowKeyboard() {
        mEditText.requestFocus()
        try {
            // requireActivity throws if the fragment is detached by the time the delayed call
            // runs, and the catch swallows that.
            ImeUtil.showKeyboard(requireActivity(), mEditText)
        } catch (e: Exception) {
        }
    }

    private fun hideKeyboard() {
        try {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mRootView?.windowToken, 0)
            ImeUtil.hideKeyboard(requireActivity())
        } catch (e: Exception) {
        }
    }


}
