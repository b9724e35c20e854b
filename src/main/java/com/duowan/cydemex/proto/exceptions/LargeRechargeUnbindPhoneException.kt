/*
 * Gift error for a large recharge without a bound phone, keeping code and message.
 */
package com.duowan.cydemex.proto.exceptions

class LargeRechargeUnbindPhoneException(code : Int , msg : String) : GiftException(code, msg)
