/*
 * Wraps a BroadcastMessage in a public read-only property named broadcast.
 */
package gift.message

import app.proto.BroadcastMessage

class BroadcastWrapper(val broadcast: BroadcastMessage)
