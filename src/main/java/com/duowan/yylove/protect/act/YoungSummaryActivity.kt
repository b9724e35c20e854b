/*
 * Shows whether youth mode is on and offers one button to switch it. The state is read from
 * YoungManager when the views are set up. It picks the status text and color and the button's
 * text, color and background. A click opens the password screen with the close or open source and
 * closes this page. Closing starts the main screen when youth mode is on and this page is the task
 * root.
 */
package com.duowan.yylove.protect.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.duowan.cydemex.BaseActivity
import com.duowan.yylove.R
import com.duowan.cydemex.common.MFTitle
import com.duowan.yylove.main.MainActivity
import com.duowan.cydemex.protect.young.YoungManager

import kotlin.jvm.JvmStatic

/**
 * 青少年模式总设置页面
 */
class YoungSummaryActivity : BaseActivity() {
    var titleLayout: MFTitle? = null
    var tvStatus: TextView? = null
    var btnYoungOpenOrClose: Button? = null
    override fun initViews() {
        titleLayout = findViewById(R.id.mf_young_title)
        tvStatus = findViewById(R.id.young_status_tip)
        btnYoungOpenOrClose = findViewById(R.id.btn_young_open_close)

        titleLayout?.setTitle("")
        titleLayout?.setLeftBtn(R.drawable.loveshow_common_back_arrow, View.OnClickListener {
            finish()
        })

        //状态提示
        val isOpen = YoungManager.isOpenYoung()
        // Strings and colors come from the view's resources. If the view is missing, the color
        // falls back to Color.RED or Color.BLACK.
        tvStatus?.text = if (isOpen) tvStatus?.resources?.getString(R.string.cydemex_young_summary_open_tip) else tvStatus?.resources?.getString(R.string.cydemex_young_summary_close_tip)
        tvStatus?.setTextColor(if (isOpen) tvStatus?.resources?.getColor(R.color.red) ?: Color.RED else tvStatus?.resources?.getColor(R.color.black50) ?: Color.BLACK)

        //btn
        btnYoungOpenOrClose?.text = if (isOpen) btnYoungOpenOrClose?.resources?.getString(R.string.cydemex_young_close_young) else btnYoungOpenOrClose?.resources?.getString(R.string.cydemex_young_open_young)
        // The open state uses black60 text and the closed state uses white text. A missing view
        // falls back to black in both cases.
        btnYoungOpenOrClose?.setTextColor(if (isOpen) btnYoungOpenOrClose?.resources?.getColor(R.color.black60) ?: Color.BLACK else btnYoungOpenOrClose?.resources?.getColor(R.color.white)
                ?: Color.BLACK)
        btnYoungOpenOrClose?.background = if (isOpen) btnYoungOpenOrClose?.resources?.getDrawable(R.drawable.cydemex_young_close_style_bg) else btnYoungOpenOrClose?.resources?.getDrawable(R.drawable.cydemex_young_open_style_bg)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_young_summary
    }

    /**
     * The mode is read again at click time, so the source passed matches the current state rather
     * than the one drawn at setup. The finish call below still applies the main-screen rule.
     */
    fun onClickOpenYoung(view: View) {
        if (YoungManager.isOpenYoung()) {
            YoungPassWordSettingActivity.navigationFrom(this, YoungPassWordSettingActivity.FROM_CLOSE_YOUNG)
        } else {
            YoungPassWordSettingActivity.navigationFrom(this, YoungPassWordSettingActivity.FROM_OPEN_YOUNG)
        }
        finish()
    }

    /**
     * Uses the same rule as the password screen, so leaving youth-mode screens never closes the
     * last screen of the task while the mode is on.
     */
    override fun finish() {
        if (YoungManager.isOpenYoung() && isTaskRoot) {
            MainActivity.navigateFrom(this)
        }
        super.finish()
    }

    companion object {
        @JvmStatic
        fun navigateFrom(context: Context) {
            // Starts the summary screen with no extras. The password screen calls this after a
            // successful final step.
            context.startActivity(Intent(context, YoungSummaryActivity::class.java))
        }
    }
}
