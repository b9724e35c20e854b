/*
 * Gift error for a suspicious consumption, keeping the response code and message.
 */
package com.duowan.cydemex.proto.exceptions

class ConsumptionSuspiciousException(code: Int, msg: String) : GiftException(code, msg)
