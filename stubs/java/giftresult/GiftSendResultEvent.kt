// Stand-in for the outside gift library's event (giftresult): how a send ended (code 0: sent),
// its message, the sender, the receivers and the props.
package giftresult

class GiftSendResultEvent(val code: Int, val msg: String?, val senderUid: Long, val recvList: List<Long>, val propsId: Int)
