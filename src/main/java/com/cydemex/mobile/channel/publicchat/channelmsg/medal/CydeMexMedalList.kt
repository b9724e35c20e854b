/*
 * Holds one medal definition parsed from JSON by Gson, which maps each field by its
 * @SerializedName key, along with a nested list of per-level entries. Every getter logs its own
 * name through LogInjectManager before returning the field, so each read leaves a log line.
 * Setters are private, so values come only from deserialization. @Keep preserves the class and
 * field names when code shrinking runs.
 */
package com.cydemex.mobile.channel.publicchat.channelmsg.medal

import androidx.annotation.Keep
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.google.gson.annotations.SerializedName

@Keep
class CydeMexMedalList {

    @SerializedName("height")
    var height = 0
        get() {
            LogInjectManager.info("Inject_CydeMexMedalList", "getHeight")
            return field
        }
        private set

    @SerializedName("level_list")
    var levelList: List<LevelListItem>? = null
        get() {
            LogInjectManager.info("Inject_CydeMexMedalList", "getLevelList")
            return field
        }
        private set

    @SerializedName("medal_id")
    var medalId = 0
        get() {
            LogInjectManager.info("Inject_CydeMexMedalList", "getMedalId")
            return field
        }
        private set

    @SerializedName("name")
    val name: String = ""
        get() {
            LogInjectManager.info("Inject_CydeMexMedalList", "getName")
            return field
        }

    @SerializedName("weight")
    var weight = 0
        get() {
            LogInjectManager.info("Inject_CydeMexMedalList", "getWeight")
            return field
        }
        private set

    @SerializedName("width")
    var width = 0
        get() {
            LogInjectManager.info("Inject_CydeMexMedalList", "getWidth")
            return field
        }
        private set

    @Keep
    class LevelListItem {

        @SerializedName("level")
        var level = 0
            get() {
                // The \$ escape keeps a literal dollar sign in the tag instead of starting a
                // string template.
                LogInjectManager.info("Inject_CydeMexMedalList\$LevelListItem", "getLevel")
                return field
            }
            private set

        @SerializedName("tip")
        val tip: String = ""
            get() {
                LogInjectManager.info("Inject_CydeMexMedalList\$LevelListItem", "getTip")
                return field
            }

        @SerializedName("url")
        val url: String = ""
            get() {
                LogInjectManager.info("Inject_CydeMexMedalList\$LevelListItem", "getUrl")
                return field
            }
    }
}
