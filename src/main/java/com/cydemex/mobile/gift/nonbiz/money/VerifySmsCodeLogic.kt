/*
 * Sends the SMS code to the remote data source, logs the returned code and message, then switches
 * to Dispatchers.Main so showVerifyResult runs where UI work is allowed.
 */
package com.cydemex.mobile.gift.nonbiz.money

import com.cydemex.mobile.gift.nonbiz.comsumelimit.CommonResBean
import com.cydemex.mobile.gift.nonbiz.comsumelimit.ObveToDataSource
import com.yy.mobile.util.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ZWLovePay.verifySMSCodeLogic(api: ObveToDataSource?, code: String) {
    // A null api gives a null bean, which still reaches showVerifyResult and produces the failure
    // toast.
    val bean: CommonResBean? = api?.verifySMSCodeByRemote(code)
    Logger.info(tag, "verifySMSCodeLogic[${bean?.code}, ${bean?.msg}]")
    withContext(Dispatchers.Main) {
        showVerifyResult(bean)
    }
}
