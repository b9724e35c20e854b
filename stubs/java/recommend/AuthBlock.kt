// Stand-in for the live host's recommend list (host program, not rebuilt): what the home list knows
// of a room (its play type) before the room is joined. Answered only where the host registers it.
package recommend

class RecommendRoom(val gameType: Int?)

interface AuthBlock {
    fun getRecommendItemBySidAndSSid(sid: Long, ssid: Long): RecommendRoom?

    fun getRecommendExtInfoBySidAndSSid(sid: Long, ssid: Long): RecommendRoom?
}
