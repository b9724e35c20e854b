package gift.message

import app.proto.ConsumePropsItemReq
import app.proto.GuestInfo2

/*
 * The consume request's fields under the names its log format reads them by.
 */

val ConsumePropsItemReq.propsId: Int
	get() = propId

val ConsumePropsItemReq.propsCount: Int
	get() = propCount

/** The uid that pays for the props. */
val ConsumePropsItemReq.recvUid: Long
	get() = settlementUid

val ConsumePropsItemReq.sendNick: String?
	get() = senderNick

/** 1 when the props go to the listed guests together. */
val ConsumePropsItemReq.wholeSupport: Int
	get() = sendMode

val ConsumePropsItemReq.recvList: Array<GuestInfo2>
	get() = guests ?: emptyArray()

/** The request as the model logs it. */
fun consumePropsItemToString(request: ConsumePropsItemReq): String = request.consumePropsItemToString()
