package matching

import proto.AllaDorKeyInfo
import app.proto.ChannelKeyInfo

/** The matched side of the fight's key info; null while nothing is matched. */
val AllaDorKeyInfo.inviteYYComperePlayResp: ChannelKeyInfo?
    get() = matchedInfo
