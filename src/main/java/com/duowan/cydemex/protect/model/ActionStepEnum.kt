/*
 * Pairs each step of the password flow with its title and description string resources, and with a
 * flag saying whether a forgotten-password option may be offered.
 */
package com.duowan.cydemex.protect.model

import com.duowan.cydemex.R

/**
 * 密码设置流程的步骤
 * ACTION_SET_PSW 首次设置密码
 * ACTION_RESET_PSW 重置密码
 * ACTION_SET_PSW_AGAIN 再次确认密码
 * ACTION_VERIFY_PSW 验证密码（可找回密码）
 */
enum class ActionStepEnum(val title: Int, val desc: Int, val enableForgetPsw: Boolean) {

    ACTION_SET_PSW(R.string.action_set_psw_title, R.string.action_set_psw_desc, false),
    ACTION_RESET_PSW(R.string.action_reset_psw_title, R.string.action_reset_psw_desc, false),
    ACTION_SET_PSW_AGAIN(R.string.action_set_psw_again_title, R.string.action_set_psw_again_desc, false),
    /**
     * Only the verify step sets enableForgetPsw to true.
     */
    ACTION_VERIFY_PSW(R.string.action_verify_psw_title, R.string.action_verify_psw_desc, true),


}
