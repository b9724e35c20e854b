package app.garnerio

import app.proto.ArGiftSupportBroadcast
import app.proto.ArGiftSupportUidsResp

/* The VR gift service's uid lists under the name the gift model reads them by (field 2 of each). */

val ArGiftSupportUidsResp.uids: LongArray? get() = values
val ArGiftSupportBroadcast.uids: LongArray? get() = values
