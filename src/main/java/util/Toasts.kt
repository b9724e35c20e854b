package util

import com.duowan.cydemex.util.ToastUtil

/** Shows this text in a short toast. */
fun String.toast() = ToastUtil.showToast(this)
