// Stand-in for the host's game-center dispatcher data (com.duowan.mobile.dispatcher.model): the
// room state the host pushes to the plug-in's game features, in the JSON names the room's game
// center model reads.
package com.duowan.mobile.dispatcher.model

import com.google.gson.annotations.SerializedName

enum class RoomType {
    ROOM_LOVE
}

class RoomInfo(
        @SerializedName("sid") val sid: Long = 0L,
        @SerializedName("ssid") val ssid: Long = 0L
)

class CompereUid(@SerializedName("uid") val uid: Long = 0L)

/** A room state the host broadcasts to the room. */
class RoomInfoUpdateCast(
        @SerializedName("room_type") val roomType: Int = 0,
        @SerializedName("room_info") val roomInfo: RoomInfo = RoomInfo(),
        @SerializedName("seq") val seq: Long = 0L,
        @SerializedName("game_type") val gameType: Int = 0,
        @SerializedName("compere_info") val compereInfo: CompereUid? = null,
        @SerializedName("compere_right") val compereRight: CompereUid? = null,
        @SerializedName("activity_expire_time") val activityExpireTime: Long = 0L
)

/** The room state the host answers with when asked. */
class GameInfoResp(
        @SerializedName("room_type") val roomType: Int = 0,
        @SerializedName("room_info") val roomInfo: RoomInfo? = null,
        @SerializedName("seq") val seq: Long = 0L,
        @SerializedName("game_type") val gameType: Int = 0,
        @SerializedName("compere_info") val compereInfo: CompereUid? = null,
        @SerializedName("compere_right") val compereRight: CompereUid? = null,
        @SerializedName("activity_expire_time") val activityExpireTime: Long = 0L
)
