/*
 * Gson-mapped entry of the medal config JSON list, as parsed by JsonHelper.parseJsonList. It pairs
 * medal_id with a level_list of items, each holding a level number, a tip and an image url. @Keep
 * stops shrinking from renaming these classes, so the serialized names still match.
 */
package com.duowan.yylove.activitymedal.entity

import android.support.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 通用活动勋章类集合
 */

@Keep
class CydeMexMedalList {
    @SerializedName("name")
    val name: String = ""

    @SerializedName("medal_id")
    var medalId: Int = 0
        private set

    @SerializedName("weight")
    var weight: Int = 0
        private set

    @SerializedName("width")
    var width: Int = 0
        private set

    @SerializedName("height")
    var height: Int = 0
        private set

    @SerializedName("level_list")
    var levelList: List<LevelListItem>? = null
        private set


    @Keep
    class LevelListItem {
        @SerializedName("level")
        var level: Int = 0
            private set

        @SerializedName("tip")
        val tip: String = ""

        @SerializedName("url")
        val url: String = ""

    }
}
