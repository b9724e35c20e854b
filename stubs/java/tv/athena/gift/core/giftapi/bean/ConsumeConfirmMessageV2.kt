// Stand-in for the gift service SDK (tv.athena.gift): the server's confirmation of a purchase the
// user confirmed (sender and receiver, the props and count, the result and message).
package tv.athena.gift.core.giftapi.bean

class ConsumeConfirmMessageV2 {
    var uid: Long = 0L
    var user_nick_name: String = ""
    var user_yy_num: String = ""
    var recv_uid: Long = 0L
    var recv_nick_name: String = ""
    var recv_yy_num: String = ""
    var props_id: Long = 0L
    var props_count: Long = 0L
    var result: Long = 0L
    var message: String = ""
}
