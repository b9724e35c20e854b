// Stand-in for the live host's room service (lbs), as the party's seats name it: the city shown on a
// seat, the seat background, the real-name dialog and the UI load count, handed on to the plugin's
// room service (app.gift.compere.CompereServiceDelegate).
package lbs

import app.gift.compere.CompereServiceDelegate
import com.cydemex.gameapi.service.LiveRoomService

object LbsCityService : LiveRoomService by CompereServiceDelegate {
    /** Java callers name the object as instance. */
    @JvmField
    val instance: LbsCityService = this
}
