/*
 * Gson-mapped message content that can render its image URL as a markup tag ahead of the text.
 */
package com.duowan.yylove.push

import android.support.annotation.Keep
import com.duowan.cydemex.util.StringUtils
import com.google.gson.annotations.SerializedName

@Keep
class MsgContent() {

    val content: String = ""
    /** 发送时间 */
    var sendTime: Long = 0
        private set
    /** 消息类型 */
    var type: Int = 0
        private set
    /** push title  */
    val pushTitle: String = ""
    /** 图片url  */
    val imgUrl: String = ""
    /** 是否已读 */
    @SerializedName("is_read")
    var isRead: Boolean? = null
        private set

    /**
     * Prefixes [dyimg]imgUrl[/dyimg] and a newline only when imgUrl is non-blank and begins with
     * http, which also admits https; otherwise content is returned unchanged.
     */
    fun parseConvertContent(): String {
        var tmpContent = content
        if (!StringUtils.isBlank(imgUrl) && imgUrl.startsWith("http")) {
            tmpContent = "[dyimg]$imgUrl[/dyimg]\n$content"
        }
        return tmpContent
    }


    override fun toString(): String {
        return "MsgContent(content='$content', sendTime=$sendTime, type=$type, pushTitle='$pushTitle', imgUrl='$imgUrl', isRead=$isRead)"
    }

}
