/*
 * Runs a verification-code dialog whose countdown decides whether a resend button is offered.
 * show() inflates the layout, wires the buttons and the keyboard action to
 * BindPhoneDialogCallback, then starts a java.util.Timer that ticks once a second on its own
 * thread. Each tick lowers remainingSeconds and posts a UI refresh through the countdown
 * container. The refresh shows "Ns" while time remains, and swaps in the resend button at zero.
 * Views stay null until show() runs, so refreshes before that do nothing. A coroutine scope made
 * on resend lives until the dialog is dismissed.
 */
package com.cydemex.mobile.gift.nonbiz.bindphone

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.mobile.util.ActivityUtil2
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CountdownDialog(
    private val context: Context,
    private val title: String?,
    private val message: String?,
    private val initialCountdown: Int,
    private val hint: String? = null,
    private val listener: BindPhoneDialogCallback? = null
) {

    private var dialog: Dialog? = null
    private var timer: Timer? = null
    /**
     * Written by the timer thread and read inside the runnable posted to the UI thread.
     */
    private var remainingSeconds: Int = initialCountdown

    private var countdownContainer: View? = null
    private var resendButton: TextView? = null
    private var countdownText: TextView? = null
    private var codeInput: EditText? = null

    /**
     * Created lazily on the first resend click, and cancelled and nulled when the dialog is
     * dismissed, so a later resend builds a fresh scope.
     */
    private var scope: CoroutineScope? = null

    fun getListener(): BindPhoneDialogCallback? {
        LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("getListener"))
        return listener
    }

    fun getContext(): Context {
        LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("getContext"))
        return context
    }

    /**
     * Resets the count and restarts the timer. The first tick runs at once and decrements, so
     * reStartCountdown(60) first displays "59s".
     */
    fun reStartCountdown(seconds: Int) {
        LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("reStartCountdown", seconds))
        remainingSeconds = seconds
        startTimer()
    }

    fun restartCountdown(seconds: Int) = reStartCountdown(seconds)

    fun show() {
        LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("show"))
        // 2131820810 is the dialog theme resource
        dialog = Dialog(context, 2131820810).apply {
            setCancelable(true)
        }
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        window?.setContentView(R.layout.zw_countdown_dialog)
        // Clearing this flag and asking for an always-visible soft input lets the keyboard open
        // for the code field. Adjust-resize shrinks the window to fit above the keyboard.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        val titleView: TextView? = window?.findViewById(R.id.title)
        if (!title.isNullOrEmpty()) {
            titleView?.text = title
            titleView?.visibility = View.VISIBLE
        } else {
            titleView?.visibility = View.GONE
        }
        val messageView: TextView? = window?.findViewById(R.id.dialog_text)
        if (!message.isNullOrEmpty()) {
            messageView?.text = message
            messageView?.visibility = View.VISIBLE
        } else {
            messageView?.visibility = View.GONE
        }

        countdownContainer = window?.findViewById(R.id.count_down_container)
        resendButton = window?.findViewById(R.id.btn_resend_code)
        countdownText = window?.findViewById(R.id.tv_countdown)
        // Renders initialCountdown before the timer starts. The first tick then immediately shows
        // one less.
        updateCountDownZone()

        resendButton?.setOnClickListener {
            LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("show\$lambda-0", this, it))
            // The resend callback runs in a coroutine on the main dispatcher, tied to this
            // dialog's lifetime.
            if (scope == null) scope = MainScope()
            val coroutineScope = scope
            if (coroutineScope != null) {
                coroutineScope.launch {
                    getListener()?.resendCode()
                }
            }
        }

        val cancelBtn: TextView? = window?.findViewById(R.id.btn_cancel)
        cancelBtn?.setOnClickListener {
            LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("show\$lambda-1", this, it))
            listener?.cancel()
            ActivityUtil2.hideKeyboard(this.context as Activity, codeInput)
            dialog?.dismiss()
        }

        val saveBtn: TextView? = window?.findViewById(R.id.btn_save)
        saveBtn?.setOnClickListener {
            LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("show\$lambda-2", this, it))
            // Save does not dismiss the dialog. The callback receives this object so it can
            // dismiss it or restart the countdown itself.
            listener?.confirm(codeInput?.text?.toString(), this)
            ActivityUtil2.hideKeyboard(this.context as Activity, codeInput)
        }

        codeInput = window?.findViewById<View>(R.id.et_input_code) as EditText
        if (!TextUtils.isEmpty(hint)) {
            codeInput?.hint = hint
        }
        // Returning true consumes every editor action, but only IME_ACTION_DONE submits the code.
        codeInput?.setOnEditorActionListener { textView, actionId, event ->
            LogInjectManager.info(
                "Inject_CountdownDialog",
                arrayOf<Any?>("show\$lambda-3", this, textView, actionId, event)
            )
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener?.confirm(codeInput?.text?.toString(), this@CountdownDialog)
                ActivityUtil2.hideKeyboard(this@CountdownDialog.context as Activity, codeInput)
            }
            true
        }
        // Reached by back press or an outside touch, since the dialog is cancelable. It reports
        // cancel to the callback as the cancel button does.
        dialog?.setOnCancelListener {
            LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("show\$lambda-4", this, it))
            listener?.cancel()
            ActivityUtil2.hideKeyboardFromWindow(this.context as Activity)
            dialog?.dismiss()
        }
        // Runs on every dismissal path, including the cancel button and dismiss(). It cancels any
        // pending resend coroutine.
        dialog?.setOnDismissListener {
            LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("show\$lambda-5", this, it))
            ActivityUtil2.hideKeyboardFromWindow(this.context as Activity)
            scope?.cancel()
            scope = null
        }
        dialog?.show()
        // Started only after the dialog is shown, so the posted refreshes find attached views.
        startTimer()
    }

    fun dismiss() {
        LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("dismiss"))
        dialog?.dismiss()
        timer?.cancel()
    }

    /**
     * Cancelling any previous Timer first keeps just one task ticking after repeated restarts.
     */
    private fun startTimer() {
        LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("startTimer"))
        timer?.cancel()
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                LogInjectManager.info("Inject_CountdownDialog\$startTimer\$task\$1", arrayOf<Any?>("run"))
                // At 1 the tick lowers the count to 0 and shows the resend button. The next tick
                // sees 0, cancels the timer, and refreshes once more with the same result.
                if (remainingSeconds > 0) {
                    remainingSeconds--
                } else {
                    timer?.cancel()
                }
                updateCountDownZone()
            }
        }
        timer?.schedule(task, 0L, 1000L)
    }

    private fun updateCountDownZone() {
        LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("updateCountDownZone"))
        // TimerTask runs off the main thread, so view changes are posted to the UI thread. Before
        // show() the container is null and nothing is posted.
        countdownContainer?.post {
            LogInjectManager.info("Inject_CountdownDialog", arrayOf<Any?>("updateCountDownZone\$lambda-6", this))
            if (remainingSeconds > 0) {
                countdownText?.visibility = View.VISIBLE
                resendButton?.visibility = View.GONE
                countdownText?.text = "${remainingSeconds}s"
            } else {
                resendButton?.visibility = View.VISIBLE
                countdownText?.visibility = View.GONE
            }
        }
    }
}
