/*
 * Shows a full-screen dialog holding a stack of matching pages, and swaps one child fragment into
 * rf_matching_view_root for whichever status sits at the end of statusStack. Navigation events
 * arrive through the event binder and push, replace or trim stack entries. popMatchPage steps back
 * one page, or dismisses the panel when only one entry is left. onCreate reads the starting status
 * from VelbeNoController and onViewCreated pushes it as the first page. onDestroy resets a
 * MATCHING status to NONE and reports the panel hidden, while each dismiss override runs
 * doDismissLogic first.
 */
package com.yy.love.allador.matching.ui

import app.allador.event.AllaDorStatusChangeEventArgs

import matchingevents.GotoInviterAnchorRecommendEvent
import matchingevents.GotoInviterAnchorPageEvent
import matchingevents.GotoInvitingAnchorPageEvent
import matchingevents.GotoRandomMatchingPageEvent
import matchingevents.GotoMatchingPageEvent
import matchingevents.HideRFMatchingPanelEvent
import matchingevents.PopMatchPageEvent

import services.ServiceLocator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentManager

import com.duowan.cydemex.R
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.util.ActivityUtil2
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.DreamerBasePopupComponent
import com.yy.peiwan.util.DialogLauncher
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import velbeno.VelbeNoController

import java.util.LinkedList

class RandomFightVelbeNo : DreamerBasePopupComponent() {

    private var rootView: View? = null

    private var eventBinder: EventBinder? = null

    /**
     * Copied from the controller in onCreate and read once, in onViewCreated, to choose the bottom
     * page.
     */
    private var currentMatchStatus = RFMatchingStatus.NONE

    /**
     * Holds RFMatchingStatus ordinals, not enum values, and its last element is the page on
     * screen; peekLast gives null when empty, which matches no ordinal.
     */
    private val statusStack = LinkedList<Int>() //页面状态栈



    /**
     * 添加匹配页面
     *
     * @param status RFMatchingStatus
     */
    private fun addMatchPage(status: Int) {
        // Pushing before showing keeps the stack's last element in step with the fragment just
        // committed.
        statusStack.add(status)
        showPage(status)
    }

    private fun doDismissLogic() {
        // A FINDANCHOR page on top is dropped on dismissal, which shows the page beneath it, or
        // dismisses again when it is the only entry.
        if (statusStack.peekLast() == RFMatchingStatus.FINDANCHOR.ordinal) {
            popMatchPage()
        }
        // Exceptions are swallowed, for example the IllegalStateException requireActivity throws
        // once the fragment is detached.
        try {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(rootView?.windowToken,0)
        } catch (e: Exception) {

        }
    }

    private fun popMatchPage() {
        // One entry is the base page; removing it would leave nothing to show, so the whole panel
        // closes and the stack is left as it is.
        if (statusStack.size == 1) {
            Logger.info(TAG, "mStatusStack size == 1, hide panel")
            dismissAllowingStateLoss()
            return
        }
        Logger.debug(TAG, "popMatchPage $statusStack")
        // Example: [NONE, MATCHING] becomes [NONE], and peekLast then shows the start fragment.
        statusStack.pollLast()
        statusStack.peekLast()?.let {
            showPage(it)
        }
    }

    private fun showInvitingAnchorAndResultPage() {
        // A time-stamped tag gives every replace a fresh tag; MATCHING, INVITING, MATCHED and FAIL
        // all reach this one fragment.
        val tag = RFMatchingStatus.INVITING.name + System.currentTimeMillis()
        childFragmentManager.beginTransaction()
                .replace(R.id.rf_matching_view_root, RFInvitingAnchorAndResultPageFragment.getInstance(tag), tag)
                .commitNowAllowingStateLoss()
    }

    /**
     * Maps an ordinal to a fragment and commits it at once, so the page is in place when this
     * returns, even after state is saved; an ordinal matching no branch commits nothing and the
     * old page stays.
     */
    private fun showPage(status: Int) {
        val fragment: RFMatchingBaseFragment
        val tag: String
        if (status == RFMatchingStatus.NONE.ordinal) {
            tag = RFMatchingStatus.NONE.name + System.currentTimeMillis()
            fragment = RFMatchingStartFragment.getInstance(tag)
            childFragmentManager.beginTransaction()
                    .replace(R.id.rf_matching_view_root, fragment, tag)
                    .commitNowAllowingStateLoss()
        } else if (status == RFMatchingStatus.MATCHING.ordinal || status == RFMatchingStatus.INVITING.ordinal
                || status == RFMatchingStatus.MATCHED.ordinal || status == RFMatchingStatus.FAIL.ordinal) {
            showInvitingAnchorAndResultPage()
        } else if (status == RFMatchingStatus.FINDANCHOR.ordinal) {
            tag = "RFInviterAnchorPage" + System.currentTimeMillis()
            fragment = RFInviterAnchorPageFragment.getInstance(tag)
            childFragmentManager.beginTransaction()
                    .replace(R.id.rf_matching_view_root, fragment, tag)
                    .commitNowAllowingStateLoss()
        } else if (status == RFMatchingStatus.RECOMMENDANCHOR.ordinal) {
            tag = "RFInviterAnchorMain" + System.currentTimeMillis()
            fragment = RFInviterAnchorMainFragment.getInstance(tag)
            childFragmentManager.beginTransaction()
                    .replace(R.id.rf_matching_view_root, fragment, tag)
                    .commitNowAllowingStateLoss()
        }
    }

    override fun handleStatusBar(dialog: Dialog?, container: View, statusBarHeight: Int): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val window = dialog?.window
            // A color of 0 is fully transparent, so the content shows through the status bar.
            window?.statusBarColor = 0
        }
        return true
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is made once on the first bind and reused when the component binds again.
        val binder = eventBinder ?: VelbeNoEventProxy().also { eventBinder = it }
        binder.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    fun onAllaDorStatusChange(eventArgs: AllaDorStatusChangeEventArgs?) {
        // Only newStatus 2 closes the panel; a null eventArgs compares as null and is ignored.
        if (eventArgs?.newStatus == 2) {
            dismissAllowingStateLoss()
        }
    }

    fun onGotoInviterAnchorPageEvent(event: GotoInviterAnchorPageEvent) {
        Logger.info(TAG, "onGotoInviterAnchorPageEvent")

        // Replaces an existing FINDANCHOR on top rather than stacking a second: [NONE, FINDANCHOR]
        // stays two entries, with a new fragment.
        if (statusStack.peekLast() == RFMatchingStatus.FINDANCHOR.ordinal) {
            statusStack.pollLast()
        }
        addMatchPage(RFMatchingStatus.FINDANCHOR.ordinal)
    }

    fun onGotoInviterAnchorRecommendEvent(event: GotoInviterAnchorRecommendEvent) {
        Logger.info(TAG, "onGotoInviterAnchorRecommendEvent")
        // Trims back until NONE is on top or one entry remains, e.g. [NONE, MATCHING, FINDANCHOR]
        // becomes [NONE], then [NONE, RECOMMENDANCHOR]; a base that is not NONE is kept
        // underneath.
        while (statusStack.peekLast() != RFMatchingStatus.NONE.ordinal && statusStack.size > 1) {
            statusStack.pollLast()
        }
        addMatchPage(RFMatchingStatus.RECOMMENDANCHOR.ordinal)
    }

    fun onGotoInvitingAnchorPageEvent(event: GotoInvitingAnchorPageEvent) {
        Logger.info(TAG, "GotoInvitingAnchorPageEvent")
        // [NONE, FINDANCHOR] becomes [NONE, INVITING], so going back skips the anchor page and
        // returns to NONE.
        if (statusStack.peekLast() == RFMatchingStatus.FINDANCHOR.ordinal) {
            statusStack.pollLast()
        }
        addMatchPage(RFMatchingStatus.INVITING.ordinal)
    }

    fun onGotoRandomMatchingPageEvent(event: GotoRandomMatchingPageEvent) {
        Logger.info(TAG, "onGotoRandomMatchingPageEvent")
        // Clearing, unlike the trims elsewhere, makes the start page the sole entry even when the
        // base was another status.
        statusStack.clear()
        addMatchPage(RFMatchingStatus.NONE.ordinal)
    }

    fun onGotoMatchingPageEvent(event: GotoMatchingPageEvent) {
        Logger.info(TAG, "onGotoRandomMatchingPageEvent")
        // Same trim as the recommend event, then MATCHING is pushed on the remaining base.
        while (statusStack.peekLast() != RFMatchingStatus.NONE.ordinal && statusStack.size > 1) {
            statusStack.pollLast()
        }
        addMatchPage(RFMatchingStatus.MATCHING.ordinal)
    }

    fun onHideRFVelbeNoEvent(event: HideRFMatchingPanelEvent) {
        Logger.info(TAG, "onHideRFVelbeNoEvent")
        dismissAllowingStateLoss()
    }

    fun onPopMatchPageEvent(event: PopMatchPageEvent) {
        Logger.debug(TAG, "onPopMatchPageEvent")
        popMatchPage()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog =  super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        setCancelable(true)


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Clearing the focus flags lets the window take focus and the soft keyboard, and
        // ADJUST_RESIZE shrinks the layout above it.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.window?.setWindowAnimations(2131820786)
        dialog.window?.setBackgroundDrawableResource(2131100383)
        dialog.window?.setGravity(Gravity.CENTER)
        // With MATCH_PARENT in both directions the dialog window covers the screen and centers
        // nothing smaller.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.layout_random_fight_matching_panel, container, false)
        // A tap that reaches the root view closes the panel after doDismissLogic has run.
        rootView?.setOnClickListener {
            doDismissLogic()
            dismissAllowingStateLoss()
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first push, so the controller's status at creation becomes the base of the stack.
        addMatchPage(currentMatchStatus.ordinal)
    }


    /**
     * These three overrides put doDismissLogic in front of every dismissal path.
     */
    override fun dismissAllowingStateLoss() {
        doDismissLogic()
        super.dismissAllowingStateLoss()
    }

    override fun dismiss() {
        doDismissLogic()
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        doDismissLogic()
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar)
        currentMatchStatus = ServiceLocator.get(VelbeNoController::class.java).currentMatchStatus
        Logger.info(TAG, "onCreate mCurrentMatchingStatus = $currentMatchStatus")
        ServiceLocator.get(VelbeNoController::class.java)?.velbeNoShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceLocator.get(VelbeNoController::class.java).let {
            // Only MATCHING is reset; any other status stays in the controller and becomes the
            // next panel's starting page.
            if (it.currentMatchStatus == RFMatchingStatus.MATCHING) {
                it.updateMatchStatus(RFMatchingStatus.NONE)
            }
        }
        ServiceLocator.get(VelbeNoController::class.java)?.velbeNoHide()
        // Wrapped because requireActivity throws when the fragment no longer has an activity.
        try {
            ActivityUtil2.release(requireActivity())
        } catch (e: Exception) {

        }
    }

    companion object {
        private const val TAG = "RandomFightVelbeNo"

        /**
         * Opens the panel through DialogLauncher with an empty Bundle and the fixed tag
         * "RandomFightVelbeNo".
         */
        fun show(activity: Activity, manager: FragmentManager) {
            DialogLauncher.show(activity, manager, Bundle(), RandomFightVelbeNo::class.java, "RandomFightVelbeNo")
        }
    }

}
