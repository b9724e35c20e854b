package proto

/*
 * Messages of the privilege and subscribe services that stand in app.proto under other
 * names (same fields on the wire).
 */

/** One user's changed avatar frame (privilege uri 4057): field 1, the frame. */
typealias AvatarFrameBroadcast = app.proto.Holder

/** The avatar frames of a request (privilege uri 4056): field 1 the result, field 2 the frames. */
typealias AvatarFrameResponse = app.proto.AvatarFrameList

/** The unsubscribe result (subscribe uri 503): the same fields as the subscribe result. */
typealias UnsubscribeResp = app.proto.ItemBundle
