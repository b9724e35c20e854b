/*
 * Lets the user type a YY number and invite that compere. A new invite is sent only when the match
 * status is NONE or FAIL and the text parses to a positive Long. A reply with code 0 saves the
 * response, sets the status to INVITING, hides the keyboard and posts an event that moves the main
 * screen to the inviting page. yyNumText is assigned in initTopBarView, which the base
 * onViewCreated calls, so it is still null before that point. Leaving the page hides the keyboard
 * first and pops after a short delay.
 */
package com.yy.love.allador.matching.ui

import matchingevents.GotoInvitingAnchorPageEvent
import velbeno.VelbeNoController
import services.ServiceLocator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.duowan.lovebase.utils.FpUtils
import com.duowan.cydemex.R
import com.yy.love.allador.model.AllaDorModel
import com.yy.mobile.EventBus
import com.yy.mobile.util.KeyboardUtil
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus

import io.reactivex.disposables.Disposable

class RFInviterAnchorPageFragment : RFMatchingBaseFragment() {

    companion object {
        fun getInstance(tag: String): RFInviterAnchorPageFragment {
            val anchorPageFragment = RFInviterAnchorPageFragment()
            val args = Bundle()
            args.putString("name_key", tag)
            anchorPageFragment.arguments = args
            return anchorPageFragment
        }
    }

    override fun getTitle(): String {
        return ""
    }

    override fun initContentView(container: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.layout_inviter_anchor_search_result, container, true)
    }

    override fun initTopBarView(container: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.layout_inviter_anchor_top_bar, container, true)

        yyNumText = container.findViewById(R.id.et_anchor_yy_num)
        container.findViewById<View>(R.id.iv_back_button).setOnClickListener {
            popMatchPage()
        }

        container.findViewById<View>(R.id.iv_search_content_clear_button).setOnClickListener {
            yyNumText?.setText("")
        }

        container.findViewById<View>(R.id.tv_confirm_button).setOnClickListener {
            startSearchAnchor()
        }
    }

    private fun startSearchAnchor() {
        val velbeNoController = ServiceLocator.get(VelbeNoController::class.java)
        val matchStatus = velbeNoController.getCurrentMatchStatus()
        // 当前状态不是空闲或失败时，点击无效
        if (matchStatus != RFMatchingStatus.NONE && matchStatus != RFMatchingStatus.FAIL) {
            // For example, while the status is INVITING, tapping confirm only shows this toast and
            // sends nothing.
            ToastUtil.show("当前已经有邀请，未处理完")
            return
        }

        // A missing EditText becomes an empty string, which is then rejected by the empty check
        // below.
        val yyNumStr = yyNumText?.editableText?.toString() ?: ""
        Logger.info("RFInviterAnchorPageFragment", "startSearchAnchor yyNum = $yyNumStr")

        if (FpUtils.isEmpty(yyNumStr)) {
            ToastUtil.show("请输入正确的YY号")
            return
        }


        // toLong throws for text such as "12a" or a number past Long.MAX_VALUE, and both cases
        // show the same toast. Text such as "-5" or "0" parses and is rejected by the check that
        // follows.
        var yyNum: Long = 0
        try {
            yyNum = yyNumStr.toLong()
        } catch (e: Exception) {
            ToastUtil.show("请输入正确的YY号")
            return
        }

        if (yyNum <= 0) {
            ToastUtil.show("请输入正确的YY号")
            return
        }


        val allaDorModel = AllaDorModel.getInstance()

        // If getInstance returns null, no request is made and null is passed on below.
        val disposable: Disposable? = allaDorModel?.inviteYYComperePlay(yyNum)
                ?.subscribe(
                        {
                            Logger.info("RFInviterAnchorPageFragment", "inviteYYComperePlayReq resp = $it")


                            val respBase = it.base
                            // A code of 0 marks success. The response is saved before the status
                            // changes to INVITING, and only after that is the navigation event
                            // posted.
                            if (respBase.code == 0) {
                                // 请求成功
                                val velbeNoController = ServiceLocator.get(VelbeNoController::class.java)
                                velbeNoController.saveInviteYYComperePlayResp(it)
                                // 更新为邀请中状态
                                velbeNoController.updateMatchStatus(RFMatchingStatus.INVITING)
                                // 隐藏键盘
                                hideIme()
                                // 通知主界面
                                EventBus.getDefault().post(GotoInvitingAnchorPageEvent())
                            } else {
                                // 请求失败
                                val msg = if (!FpUtils.isEmpty(respBase.message)) it.base.message else "请稍后重试"
                                ToastUtil.show(msg)
                            }
                        },
                        {
                            // A network or stream error leaves the match status unchanged, so the
                            // user can retry at once.
                            Logger.error("RFInviterAnchorPageFragment", "inviteYYComperePlayReq onError", it)
                            ToastUtil.show("请稍后重试")
                        }
                )
        disposableWhenDestroy(disposable)
    }

    override fun isShowBackButton(): Boolean {
        return false
    }

    private var yyNumText: EditText? = null

    /**
     * The keyboard is closed through both InputMethodManager and KeyboardUtil. Exceptions are
     * swallowed, including the one requireActivity throws once the fragment is detached.
     */
    private fun hideIme() {
        // 强制隐藏输入法窗口
        try {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(mRootView?.windowToken, 0)
            KeyboardUtil.hideKeyboard(requireActivity())
        } catch (e: Exception) {
        }
    }

    /**
     * The base pop is delayed by 150 ms, so the keyboard is asked to close before
     * PopMatchPageEvent is posted. If mRootView is null, the page is never popped.
     */
    override fun popMatchPage() {
        hideIme()
        mRootView?.postDelayed(
                {
                    super@RFInviterAnchorPageFragment.popMatchPage()
                },
                150
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super must run first because it calls initTopBarView, which assigns yyNumText. Without
        // that, the auto-focus post below would be skipped on null.
        super.onViewCreated(view, savedInstanceState)

        // 进入页面自动打开键盘
        yyNumText?.postDelayed(
                {
                    yyNumText?.requestFocus()
                    try {
                        // Focus is requested first so that the keyboard opens for this field,
                        // about 100 ms after the view is created. A failure, such as a detached
                        // fragment, is ignored.
                        KeyboardUtil.showKeyboard(requireActivity(), yyNumText)
                    } catch (e: Exception) {
                    }
                },
                100
        )
    }


}
