/*
 * Renders a ConsumePropsItemReq and its receivers as JSON-like text. recvListToString formats each
 * GuestInfo2 with recvObjectToString, and all values are appended without quotes.
 */
package gift.message

import app.proto.ConsumePropsItemReq
import app.proto.GuestInfo2

fun ConsumePropsItemReq.consumePropsItemToString(): String = "ConsumePropsItemReq{" +
		"\"propsId\":" + this.propsId +
		",\"propsCount\":" + this.propsCount +
		",\"recvUid\":" + this.recvUid +
		",\"sendNick\":" + this.sendNick +
		",\"targetUid\":" + this.targetUid +
		",\"targetNick\":" + this.targetNick +
		",\"clientExpand\":" + this.clientExpand +
		",\"wholeSupport\":" + this.wholeSupport +
		",\"recvList\":" + recvListToString(this.recvList) +
		",\"micCompere\":" + this.micCompere +
		"}"

fun GuestInfo2.recvObjectToString(): String = "RecvObjectInfo{" +
		"\"uid\":" + this.uid +
		",\"nick\":" + this.nick +
		",\"targetName\":" + this.targetName +
		",\"expand\":" + this.expand +
		"}"

fun recvListToString(recvList: Array<GuestInfo2>): String {
	// An empty list yields "", which leaves "recvList": directly before the next comma.
	if (recvList.isEmpty()) {
		return ""
	}
	val builder = StringBuilder()
	recvList.forEachIndexed { index, item ->
		builder.append(item.recvObjectToString())
		// Commas go only between entries, so three receivers get commas after indices 0 and 1.
		if (recvList.size - 1 != index) {
			builder.append(",")
		}
	}
	return "recvList{$builder}"
}
