package proto

/*
 * Messages of the activity service (RecordEnvelope, SvcApp.Activity2) that stand in app.proto under
 * other names (same fields on the wire). The callers' field names are extension properties beside
 * the caller (com/duowan/cydemex/model/LovePluginGiftActivityProto.kt).
 */

/** The result header of an activity answer: field 1 the code (0 is success), field 2 the message. */
typealias Window2 = app.proto.LabeledCount

/** The first-send broadcast (uri 12235, envelope field 245): no field of it is read. */
typealias FirstSendGiftBroadcast = app.proto.ReceiptRecord

/** The activity config answer (uri 12232, envelope field 246): field 1 the header, field 2 the JSON config. */
typealias ConfigResp = app.proto.NamedEnvelope

/** The activity config request (uri 12231, envelope field 292): field 1 the config keys. */
typealias ConfigDataReq = app.proto.StringList
