/*
 * Turns a game center JSON string into a GameCenterInfo holding the game type, the left and right
 * compere uids and the activity expire time.
 */
package com.duowan.cydemex.playmodel.gamecenter

import app.proto.CompereInfo
import app.proto.GameCenterInfo
import app.proto.GameTypeInfo

import org.json.JSONObject

class GameCenterInfoParser {
    fun parse(jsonString: String): GameCenterInfo {
        val gameCenterInfo = GameCenterInfo()
        // A malformed string makes the JSONObject constructor throw JSONException, which parse
        // does not catch.
        val jsonObject = JSONObject(jsonString)
        // optInt gives 0 for a missing or non-numeric game_type, and that value is written to both
        // gameType fields.
        val gameType = jsonObject.optInt("game_type")
        gameCenterInfo.gameType = gameType
        val gameTypeInfo = GameTypeInfo()
        gameTypeInfo.gameType = gameType
        gameCenterInfo.gameTypeInfo = gameTypeInfo

        // The left compere is read from the compere_info key, and when that object is absent
        // leftCompere is never assigned.
        val optLeftCompere = jsonObject.optJSONObject("compere_info")
        if (optLeftCompere != null) {
            var leftCompere = CompereInfo()
            leftCompere.uid = optLeftCompere.optLong("uid")
            gameCenterInfo.leftCompere = leftCompere
        }

        val optRightCompere = jsonObject.optJSONObject("compere_right")
        if (optRightCompere != null) {
            var rightCompere = CompereInfo()
            rightCompere.uid = optRightCompere.optLong("uid")
            gameCenterInfo.rightCompere = rightCompere
        }

        // optLong gives 0 when activity_expire_time is missing.
        val optActivityExpireTime = jsonObject.optLong("activity_expire_time")
        gameCenterInfo.activityExpireTime = optActivityExpireTime
        return gameCenterInfo

    }
}
