/*
 * Builds and reads the XML body of channel chat messages, which holds the text and an optional
 * activity medal. On send, createXml writes a msg element with an optional extra/img medal element
 * and a txt element, and it escapes every attribute value. On receipt, parseXml checks that the
 * string is XML at all and escapes stray ampersands. It then pulls the text and the medals out
 * with a pull parser and keeps the raw string as the text if anything fails.
 */
package com.duowan.cydemex.engagement.screenmessage

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.data.ActivityMedal
import com.duowan.cydemex.engagement.data.TextMessage
import java.io.ByteArrayInputStream
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

private const val TAG = "ScreenMsgXmlParser"

private const val TAG_MSG = "msg"
private const val TAG_EXTRA = "extra"
private const val TAG_IMG = "img"
private const val TAG_TXT = "txt"

private const val  ATTRI_ID = "id"
private const val ATTRI_DATA = "data"
private const val ATTRI_PRIORITY = "priority"
private const val ATTRI_POS = "pos"

private const val UTF = "UTF-8"
/**
 * Any extra element whose id starts with this prefix is treated as a medal container when parsing.
 */
private const val MEDAL_ID = "medal_"

/**
 * This is the id written on send; it starts with MEDAL_ID, so the parser picks up medals that this
 * class writes.
 */
private const val ACTIVITYMEDAL_ID = "medal_makefriend"

/**
 * 解析包含活动勋章的消息
 * 消息样例：
 *
 *      <?xml version="1.0"?>
            <msg>
            <extra id="medal_makefriend"><img data="xxxxx.png" pos="0" priority="3"></img></extra>
            <txt data="..." />
            </msg>
 */
class ScreenMsgXmlParser {

    /**
     * @param uid           消息发送方id
     * @param type          消息类型
     * @param nickName      nickname
     * @param xmlStr        消息内容

     */
    fun parseXml(uid: Long = 0, type: TChannelTextType, nickName: String, xmlStr: String): TextMessage {
        // This fallback carries the whole raw string as its text and null medals, and it is
        // returned as it is for non-XML input or on a parse error.
        val textMessage = TextMessage(uid, type, nickName, xmlStr, null)
        if (checkValid(xmlStr).not()) {
            return textMessage
        }
        try {
            // Escapes any "&" that does not already start an entity, because a bare "&" makes the
            // pull parser throw. For example, "a & b &lt;" becomes "a &amp; b &lt;".
            val newStr = xmlStr.replace("&(?!(?:amp|lt|gt|quot|apos|#[0-9]+|#x[0-9a-fA-F]+);)".toRegex(), "&amp;")
            // The bytes are UTF-8 to match the encoding passed to setInput in
            // parserChannelMessage.
            val msgContent = parserChannelMessage(ByteArrayInputStream(newStr.toByteArray(Charsets.UTF_8)))
            // These fields are set only after parsing finishes; any exception, including a bad
            // number in pos or priority, leaves the raw string as the text.
            textMessage.text = msgContent.text
            textMessage.activityMedals = msgContent.activityMedals
        } catch (t: Throwable) {
            MLog.error("XmlFilter", "parserXml error! " + t)
        }

        return textMessage
    }


    private fun parserChannelMessage(inputStream: InputStream): TextMessage {
        var activityMedal: ActivityMedal? = null
        val textMessage = TextMessage()
        // Medals are collected across all extra elements and are attached only if at least one img
        // was found.
        val medals = ArrayList<ActivityMedal>()

        val factory = XmlPullParserFactory.newInstance()
        val xmlParser = factory.newPullParser()
        xmlParser.setInput(inputStream, UTF)
        var event = xmlParser.getEventType()
        while (event != XmlPullParser.END_DOCUMENT) {
            val tag = xmlParser.getName()
            when(event) {
                XmlPullParser.START_DOCUMENT -> {
                    MLog.debug(TAG, "start document")
                }
                XmlPullParser.START_TAG -> {
                    if (TAG_TXT == tag) {
                        // The parser returns the attribute with its entities decoded, so text
                        // escaped by escapeAttribute comes back as typed; a later txt tag
                        // overwrites an earlier one.
                        textMessage.text = xmlParser.getAttributeValue("", ATTRI_DATA)
                    } else if (TAG_EXTRA == tag) {
                        val id = xmlParser.getAttributeValue("", ATTRI_ID)
                        MLog.debug(TAG, "pull id:" + id)
                        // An extra with no id or with another prefix creates no medal, so the img
                        // tags inside it are skipped.
                        if (id != null && id.startsWith(MEDAL_ID)) {
                            activityMedal = ActivityMedal()
                        }
                    } else if (TAG_IMG == tag && activityMedal != null) {
                        val datas = xmlParser.getAttributeValue("", ATTRI_DATA)
                        val poses = xmlParser.getAttributeValue("", ATTRI_POS)
                        val priorities = xmlParser.getAttributeValue("", ATTRI_PRIORITY)

                        // Each attribute may be a comma list, and only the first item is kept: for
                        // example, pos "0,2" gives 0, and data "a.png,b.png" gives "a.png". A
                        // missing pos or priority gives 0.
                        activityMedal.data = datas?.split(",")?.get(0)
                        activityMedal.pos = poses?.split(",")?.get(0)?.toInt() ?: 0
                        activityMedal.priority = priorities?.split(",")?.get(0)?.toInt() ?: 0
                        MLog.debug(TAG, "pull medal data:$datas, pos:$poses, priority:$priorities")
                        medals.add(activityMedal)
                    }
                }
                XmlPullParser.END_TAG -> {
                    // Closing the extra clears the current medal, so img tags outside a medal
                    // extra are not collected.
                    if (TAG_EXTRA == tag) {
                        val id = xmlParser.getAttributeValue("", ATTRI_ID)
                        MLog.debug(TAG, "pull END_TAG id:" + id)
                        if (activityMedal != null) {
                            activityMedal = null
                        }
                    }
                }
            }

            event = xmlParser.next()
        }

        // With no medals, activityMedals keeps the value that TextMessage() starts with.
        if (!medals.isEmpty()) {
            textMessage.activityMedals = medals
        }
        return textMessage
    }

    fun createXml(text: String, myActivityMedalKey: String?): String {
        return createChatMessageXmlString(text, myActivityMedalKey)
    }
    /**
     * createXml passes only text and key, so sent medals always use pos 5 and priority 0.
     */
    private fun createChatMessageXmlString(text: String, medalKey: String?, pos: Int = 5,
                                           priority: Int = 0): String {
        val content: StringBuilder = StringBuilder()
                .append("<?xml version=\"1.0\"?>\n")
                .append("<msg>\n")
        if (medalKey != null) {
            // For key K this writes <extra id="medal_makefriend"><img data="K" pos="5"
            // priority="0"></img></extra>.
            content.append("<extra id=\"$ACTIVITYMEDAL_ID\"><img data=\"${escapeAttribute(medalKey)}\" pos=\"$pos\" priority=\"${priority}\"></img></extra>")
        }
        content.append("<txt data=\"${escapeAttribute(text)}\" />\n")
                .append(" </msg>")
        return content.toString()
    }

    /**
     * Escapes all five XML special characters so user text cannot close the quoted attribute. For
     * example, a"b becomes a&quot;b.
     */
    private fun escapeAttribute(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&apos;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    private fun checkValid(str: String?): Boolean {
        // A string must start with the XML declaration and be longer than it; exactly "<?xml" is
        // rejected.
        return str != null && str.length > 5 && str.startsWith("<?xml")
    }

}
