package com.cydemex.dreamer.usercontrol.views

import com.cydemex.dreamer.usercontrol.base.IUserOperaDelegate

/** The confirm dialog of a menu tile: OK runs onOk, cancel only closes it. */
fun IUserOperaDelegate.showConfirm(message: String, isHorizontal: Boolean, onOk: () -> Unit) =
    showOkCancelDialog(message, isHorizontal, onOk, null)

fun IUserOperaDelegate.showConfirmDialog(message: String, isHorizontal: Boolean, onOk: () -> Unit) =
    showOkCancelDialog(message, isHorizontal, onOk, null)
