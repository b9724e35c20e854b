package com.cydemex.gameapi.service

/** The answer to the leave-the-seats dialog. */
interface LeaveDialogCallback {
    fun onDialogCancel()
    fun onDialogOk()
}
