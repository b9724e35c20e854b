package gift.props

import app.proto.SealBroadcastInfo
import app.proto.SealResult
import app.proto.TextValue

/*
 * What the seal model tells the room: the result of paying for a seal, a seal given in the room,
 * a tip to buy seal props and magic beans issued to the user.
 */

/** response is the server's result; uid the guest the seal was for. */
class PayForSealResponseEvent(val response: SealResult, val seatPos: Int, val propsId: Int, val sealId: Long, val uid: Long)

class SealBroadcastEvent(val mSealBroadcastInfo: SealBroadcastInfo)

class BuySealPropNoticeEvent(val tips: String)

class MagicBeanIssuedEvent(val magicBean: TextValue)
