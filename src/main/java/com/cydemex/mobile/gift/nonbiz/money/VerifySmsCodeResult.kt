/*
 * Reports the SMS verification outcome: a success closes and forgets the pending dialog and toasts
 * success; anything else shows an info icon toast.
 */
package com.cydemex.mobile.gift.nonbiz.money

import app.love.CydeMexToastUtil
import com.duowan.cydemex.R
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.mobile.gift.nonbiz.comsumelimit.CommonResBean

internal suspend fun ZWLovePay.showVerifyResult(bean: CommonResBean?) {
    bean.apply {
        // code 1 means the SMS code was accepted
        if (this != null && this.code.toInt() == 1) {
            pendingDialog?.dismiss()
            // Nulling after dismiss stops a later success from dismissing the same dialog again.
            pendingDialog = null
            ToastUtil.showToast("验证成功")
        } else {
            // A null bean or null msg falls back to the default failure text.
            CydeMexToastUtil.showIconToast(R.drawable.cydemex_toast_info, this?.msg ?: "验证失败", 0)
        }
    }
}
