/*
 * Runs the youth-mode password screen. The launch extra picks a starting flow, and a view model
 * reports the current step. Each time the step changes, the screen redraws its title, its
 * description and the forgot-password link. When the separated input reports a finished entry, the
 * text goes to the view model's validate together with a result callback. That callback shows a
 * toast, clears the input, or on a final step opens the summary screen and closes this one.
 * Leaving the page starts the main screen first when youth mode is on and this page is the task
 * root.
 */
package com.duowan.yylove.protect.act

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.duowan.cydemex.BaseActivity
import com.duowan.yylove.R
import com.duowan.cydemex.common.MFTitle
import com.duowan.yylove.main.MainActivity
import com.duowan.cydemex.person.HelpFeedBackActivity
import com.duowan.cydemex.protect.model.ActionStepEnum
import com.duowan.cydemex.protect.model.YoungPassWordViewModel
import com.duowan.cydemex.protect.young.YoungManager
import com.duowan.yylove.widget.SeparatedEditText

import kotlin.jvm.JvmStatic

import com.duowan.cydemex.util.ToastUtil

/**
 * 青少年模式密码设置界面
 */
class YoungPassWordSettingActivity : BaseActivity() {
    private lateinit var mYoungViewModel: YoungPassWordViewModel
    var titleLayout: MFTitle? = null
    var titleTip: TextView? = null
    var titleDesc: TextView? = null
    var mForgetPwdTv: TextView? = null
    var mPwdEt: SeparatedEditText? = null


    companion object {
        /**
         * Intent key for one of the FROM_* values. initBeforeView reads it with a default of 1,
         * which is FROM_OPEN_YOUNG.
         */
        const val EXTRA_FROM = "EXTRA_FROM" //进入此页面的来源
        const val FROM_OPEN_YOUNG = 1 //直接设置青少年密码
        const val FROM_REOPEN_YOUNG = 2 //再次开启青少年模式
        const val FROM_CLOSE_YOUNG = 3 //关闭青少年模式

        const val TAG = "YoungPassWordSettingActivity"

        @JvmStatic
        fun navigationFrom(context: Context, from: Int) {
            val intent = Intent(context, YoungPassWordSettingActivity::class.java)
            intent.putExtra(EXTRA_FROM, from)
            context.startActivity(intent)
        }
    }

    //返回结果处理
    private val postActionBlock: (Boolean, ActionStepEnum) -> Unit = { success: Boolean, actionStep: ActionStepEnum ->
        when (success) {
            true -> {
                //成功  返回来的actionStep为最后一步时，成功后跳往总设置界面
                when (actionStep) {
                    // Both final steps end the flow, and the toast text tells which one succeeded.
                    // The summary screen then opens and super.finish() is called directly, which
                    // skips this class's finish override and its main-screen rule.
                    ActionStepEnum.ACTION_SET_PSW_AGAIN, ActionStepEnum.ACTION_VERIFY_PSW -> {
                        val msg = if (actionStep == ActionStepEnum.ACTION_SET_PSW_AGAIN) "密码正确，已开启青少年模式" else "密码正确，已关闭青少年模式"
                        ToastUtil.showToast(msg)
                        YoungSummaryActivity.navigateFrom(this)
                        super.finish()
                    }
                    // Intermediate steps only clear the input so the next entry starts empty.
                    ActionStepEnum.ACTION_SET_PSW, ActionStepEnum.ACTION_RESET_PSW -> {
                        //设置成功
                        mPwdEt?.clearText()
                    }
                }
            }
            // On failure only the confirm and verify steps show a message, but every failed step
            // clears the input.
            false -> {
                //失败
                when (actionStep) {
                    ActionStepEnum.ACTION_SET_PSW_AGAIN -> {
                        ToastUtil.showToast("两次密码不一致")
                    }
                    ActionStepEnum.ACTION_VERIFY_PSW -> {
                        ToastUtil.showToast("密码错误，请重新输入")
                    }
                    else -> {

                    }
                }
                mPwdEt?.clearText()
            }
        }
    }

    override fun initBeforeView() {
        super.initBeforeView()
        val from = intent.getIntExtra(EXTRA_FROM, 1)
        mYoungViewModel = ViewModelProviders.of(this).get(YoungPassWordViewModel::class.java)
        // Each step value sets the title and description from its string resources and shows or
        // hides the forgot-password link. The null-safe calls skip any view that has not been
        // found.
        mYoungViewModel.currentStep.observe(this, Observer { actionStep ->
            actionStep?.let {
                titleTip?.text = resources.getString(it.title)
                titleDesc?.text = resources.getString(it.desc)
                if (it.enableForgetPsw) {
                    mForgetPwdTv?.visibility = View.VISIBLE
                } else {
                    mForgetPwdTv?.visibility = View.GONE
                }
            }
        })
        // The launch source is handed to the view model, which decides the first step.
        mYoungViewModel.init(from)
    }

    override fun initViews() {
        titleLayout = findViewById(R.id.mf_young_title)
        titleTip = findViewById(R.id.title_tip)
        titleDesc = findViewById(R.id.title_tip_desc)
        mForgetPwdTv = findViewById(R.id.tv_modify_pwd)
        mPwdEt = findViewById(R.id.et_pwd)
        mPwdEt?.clearText()

        titleLayout?.setTitle("")
        //标题栏返回按钮
        titleLayout?.setLeftBtn(R.drawable.loveshow_common_back_arrow, View.OnClickListener {
            //退出当前页
            finish()
            mPwdEt?.clearText()
        })
        // Only textCompleted acts. It passes the whole entry and the shared result callback to the
        // view model, so the callback's steps come from the view model's own step handling.
        mPwdEt?.setTextChangedListener(object : SeparatedEditText.TextChangedListener {
            override fun textCompleted(text: CharSequence?) {
                //go next action
                mYoungViewModel.validate(text.toString(), postActionBlock)
            }

            override fun textChanged(changeText: CharSequence?) {
            }
        })
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_young_pass_word_setting
    }


    /**
     * The default back handling closes the activity through finish, and then the input is cleared.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mPwdEt?.clearText()
    }

    /**
     * When youth mode is on and nothing sits below this screen in its task, the main screen is
     * started before closing so the task is not left empty.
     */
    override fun finish() {
        if (YoungManager.isOpenYoung()) {
            if (isTaskRoot) {
                MainActivity.navigateFrom(this)
            }
        }
        super.finish()
    }

    /**
     * 忘记密码
     */
    fun onForgetPswClick(view: View) {
        // Forgot-password taps open the help and feedback page through toClosePrileTraPage.
        HelpFeedBackActivity.toClosePrileTraPage(this)
    }

}
