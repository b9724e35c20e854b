// Stand-in for the live platform's rich-text helper (com.yy.mobile.richtext): a chat line may come as markup
// (<tag ...>text</tag>); parse gives the line's plain text.
package com.yy.mobile.richtext

object ResourceUtil {
    class Parsed(val text: String)

    private val tag = Regex("<[^>]*>")

    @JvmStatic
    fun isXml(text: String?): Boolean {
        val t = text?.trim() ?: return false
        return t.startsWith("<") && t.endsWith(">")
    }

    @JvmStatic
    fun parse(text: String?): Parsed = Parsed(text.orEmpty().replace(tag, ""))
}
