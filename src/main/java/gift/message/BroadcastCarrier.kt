/*
 * Keeps a BroadcastEvent privately; the class declares no member that reads it.
 */
package gift.message

import app.proto.BroadcastEvent

class BroadcastCarrier(private val broadcast: BroadcastEvent)
