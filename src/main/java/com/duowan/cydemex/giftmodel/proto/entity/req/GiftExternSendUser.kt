/*
 * Holds an external sender's uid, name and access token, each defaulting to empty.
 */
package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep

@Keep
data class GiftExternSendUser(
    val senderExternUid: String? = "",
    val senderExternUname: String? = "",
    val senderAccessToken: String? = "",
)
