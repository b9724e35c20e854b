package com.duowan.cydemex.playmodel.allador

import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.protocol.nano.Yyfriend
import com.google.protobuf.nano.MessageNano

/*
 * The engagement model's state under the names the fight model reads it by.
 */

fun LoveEngagementModel.getMyUid(): Long = myUid

val LoveEngagementModel.sex: Int
    get() = gender2

/** The room's key info, read as the protocol's ActivityKeyInfo (the same message on the wire). */
fun LoveEngagementModel.getActivityKeyInfo(): Yyfriend.ActivityKeyInfo? =
    getKeyInfo?.let { Yyfriend.ActivityKeyInfo.parseFrom(MessageNano.toByteArray(it)) }

fun LoveEngagementModel.getGender2(): Int = gender2
