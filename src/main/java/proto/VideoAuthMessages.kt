package proto

import app.proto.DeviceInfo4
import app.proto.TraceConfig

/**
 * The template service's video-and-auth query (uri 3037, envelope field 51): field 1 carries the
 * day asked about as yyyymmdd. The same message stands as TraceConfig in the envelope.
 */
typealias RequestDate = TraceConfig

/**
 * Its reply (uri 3038, envelope field 52): 1 response header, 2 whether video is open, 3 the auth
 * state (1 = authorized), 4 whether an upgrade is needed, 5 the upgrade url. The same message
 * stands as DeviceInfo4 in the envelope.
 */
typealias VideoAuthStatus = DeviceInfo4
