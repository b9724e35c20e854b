/*
 * Wraps a nullable RoomHeadlines in a data class, so equality follows it; getHeadlines logs each
 * read and may return null.
 */
package app.event.args

import app.proto.RoomHeadlines
import com.baidu.yy.mobile.pandora.base.LogInjectManager

data class RoomHeadlinesEvent(private val headlines: RoomHeadlines?) {
    fun getHeadlines(): RoomHeadlines? {
        LogInjectManager.info("Inject_RoomHeadlinesEvent", arrayOf<Any>("getHeadlines"))
        return this.headlines
    }
}
