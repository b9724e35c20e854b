package com.duowan.cydemex.model

import app.proto.EmptyMessage8
import app.proto.FirstSendGiftResp
import app.proto.Int64Record
import app.proto.LabeledCount
import app.proto.NamedEnvelope
import app.proto.ReceiptRecord
import app.proto.RecordEnvelope
import app.proto.StringList
import app.proto.Transaction

/*
 * The names LovePluginGiftActivityModel gives the activity envelope's fields (see proto/GiftActivityAliases.kt).
 */

/** Field 4 of the envelope: the user who sends the request. */
var RecordEnvelope.senderUid: Long
    get() = secondStamp
    set(value) { secondStamp = value }

/** Uri 12152: the props effect config request. */
var RecordEnvelope.propsEffectConfigReq: EmptyMessage8?
    get() = emptyMessage8
    set(value) { emptyMessage8 = value }

/** Uri 12153: the props effect config answer. */
val RecordEnvelope.getPropsEffectConfigResp: Int64Record
    get() = int64Record

/** Uri 12122: the activity plane broadcast. */
val RecordEnvelope.ac20190520PlaneBraodcast: Transaction
    get() = transaction

val RecordEnvelope.mobileActivityConfigResp: NamedEnvelope
    get() = namedEnvelope

val RecordEnvelope.mobileActivityUserFirstSendResp: FirstSendGiftResp
    get() = envelope3

val RecordEnvelope.mobileActivityUserFirstSendBroadcast: ReceiptRecord
    get() = receiptRecord

val NamedEnvelope.window: LabeledCount
    get() = nested

val NamedEnvelope.acConfig: String
    get() = name

val LabeledCount.code: Int
    get() = count

val LabeledCount.respMsg: String
    get() = label

var StringList.keys: Array<String>
    get() = values
    set(value) { values = value }
