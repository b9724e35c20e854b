/*
 * Mutable charge result record. Its payment type starts as EPaymentTypeNone but may be set to
 * null.
 */
package com.ixrozo.model

import android.support.annotation.Keep
import nativemap.java.Types

@Keep
class ChargeResultDataBean {

    var cmd: Int = 0
    var orderId: Long = 0
    var appId: Int = 0
    var uid: Long = 0
    var seq: String = ""
    var result: Int = 0
    var usedChannel: Int = 0
    var expand: String = ""
    var message: String = ""
    var payUrl: String = ""
    var userStatusCode: String = ""
    var type: Types.TPaymentType? = Types.TPaymentType.EPaymentTypeNone;
}
