package com.duowan.cydemex.giftmodel.proto.entity

/**
 * One received-gift broadcast as RecvController reads it off the wire: who sent it, to whom, which
 * gift and how many, with the parsed expand.
 */
data class RecvGiftBroacastInfo(
        val senderUid: Long,
        val senderNick: String?,
        val senderPortrait: String?,
        val target: Long,
        val targetNick: String?,
        val targetName: String?,
        val propsCount: Int,
        val propsId: Int,
        val expandInfo: GiftExpand?
)
