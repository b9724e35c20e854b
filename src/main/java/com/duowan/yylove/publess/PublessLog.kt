/*
 * Implements the config center's ILog on MLog under one fixed tag.
 */
package com.duowan.yylove.publess

import com.duowan.cydemex.common.log.MLog
import com.example.configcenter.ILog

class PublessLog  : ILog {
    override fun i(info: String) {
        MLog.info(TAG, info)
    }

    override fun d(info: String) {
        MLog.debug(TAG, info)
    }

    override fun e(error: Throwable) {
        // Only the throwable's message is logged, without its stack trace.
        MLog.error(TAG, error.message)
    }

    companion object {
        private const val TAG = "PublessLog"
    }
}
