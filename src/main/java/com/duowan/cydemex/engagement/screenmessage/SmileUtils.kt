/*
 * Replaces bracketed Chinese emoticon labels in chat text with short slash-brace codes before the
 * text is sent, so "[微笑]" becomes "/{wx". The label table is built lazily the first time text is
 * translated and is cleared by release. Because a later translation fills the table again, release
 * does not disable the helper. The table is read in order, and each label is replaced everywhere
 * it occurs.
 */
package com.duowan.cydemex.engagement.screenmessage

import java.util.Vector

/**
 * 将频道消息中表情的中文标签用英文标签代替
 *
 */
class SmileUtils {
    /**
     * This is the backing store for the label table; findSmiley reads it directly, so it must be
     * filled through smiles first.
     */
    private val smileList = Vector<OneSmile>()

    private val smiles: Vector<OneSmile>
        get() {
            // The table is filled only when it is empty, so repeated reads do not add duplicate
            // entries, and reading it after release fills it again.
            if (smileList.isEmpty()) {
                // Each entry holds the code that is sent, a file name equal to that code without
                // the leading slash, and the Chinese label that is searched for in the text.
                smileList.addElement(createOneSmile("/{wx", "{wx", "[微笑]"))
                smileList.addElement(createOneSmile("/{tp", "{tp", "[调皮]"))
                smileList.addElement(createOneSmile("/{dx", "{dx", "[大笑]"))
                smileList.addElement(createOneSmile("/{ll", "{ll", "[流泪]"))

                smileList.addElement(createOneSmile("/{dy", "{dy", "[得意]"))
                smileList.addElement(createOneSmile("/{tx", "{tx", "[偷笑]"))
                smileList.addElement(createOneSmile("/{ka", "{ka", "[可爱]"))
                smileList.addElement(createOneSmile("/{lh", "{lh", "[流汗]"))

                smileList.addElement(createOneSmile("/{kun", "{kun", "[困]"))
                smileList.addElement(createOneSmile("/{jy", "{jy", "[惊讶]"))
                smileList.addElement(createOneSmile("/{pz", "{pz", "[撇嘴]"))
                smileList.addElement(createOneSmile("/{yun", "{yun", "[晕]"))

                smileList.addElement(createOneSmile("/{ng", "{ng", "[难过]"))
                smileList.addElement(createOneSmile("/{zs", "{zs", "[衰]"))
                smileList.addElement(createOneSmile("/{se", "{se", "[色]"))
                smileList.addElement(createOneSmile("/{cy", "{cy", "[抽烟]"))

                smileList.addElement(createOneSmile("/{qd", "{qd", "[敲打]"))
                smileList.addElement(createOneSmile("/{yb", "{yb", "[拥抱]"))
                smileList.addElement(createOneSmile("/{mg", "{mg", "[玫瑰]"))
                smileList.addElement(createOneSmile("/{kw", "{kw", "[枯萎]"))

                smileList.addElement(createOneSmile("/{zt", "{zt", "[猪头]"))
                smileList.addElement(createOneSmile("/{wen", "{wen", "[吻]"))
                smileList.addElement(createOneSmile("/{xd", "{xd", "[心动]"))
                smileList.addElement(createOneSmile("/{xs", "{xs", "[心碎]"))

                smileList.addElement(createOneSmile("/{zd", "{zd", "[炸弹]"))
                smileList.addElement(createOneSmile("/{dao", "{dao", "[刀]"))
                smileList.addElement(createOneSmile("/{cc", "{cc", "[臭臭]"))
                smileList.addElement(createOneSmile("/{kl", "{kl", "[骷髅]"))

                smileList.addElement(createOneSmile("/{sj", "{sj", "[睡觉]"))
                smileList.addElement(createOneSmile("/{hx", "{hx", "[害羞]"))
                smileList.addElement(createOneSmile("/{88", "{88", "[拜拜]"))
                smileList.addElement(createOneSmile("/{hk", "{hk", "[很酷]"))

                smileList.addElement(createOneSmile("/{xu", "{xu", "[嘘]"))
                smileList.addElement(createOneSmile("/{yw", "{yw", "[疑问]"))
                smileList.addElement(createOneSmile("/{by", "{by", "[白眼]"))

                smileList.addElement(createOneSmile("/{am", "{am", "[傲慢]"))
                smileList.addElement(createOneSmile("/{ot", "{ot", "[呕吐]"))
                smileList.addElement(createOneSmile("/{fd", "{fd", "[奋斗]"))
                smileList.addElement(createOneSmile("/{kz", "{kz", "[口罩]"))

                smileList.addElement(createOneSmile("/{hp", "{hp", "[害怕]"))
                smileList.addElement(createOneSmile("/{dai", "{dai", "[发呆]"))
                smileList.addElement(createOneSmile("/{bz", "{bz", "[闭嘴]"))
                smileList.addElement(createOneSmile("/{kx", "{kx", "[开心]"))

                smileList.addElement(createOneSmile("/{fn", "{fn", "[发怒]"))
                smileList.addElement(createOneSmile("/{zan", "{zan", "[赞]"))
                smileList.addElement(createOneSmile("/{ruo", "{ruo", "[弱]"))

                smileList.addElement(createOneSmile("/{ws", "{ws", "[握手]"))
                smileList.addElement(createOneSmile("/{sl", "{sl", "[胜利]"))
                smileList.addElement(createOneSmile("/{lw", "{lw", "[礼物]"))
                smileList.addElement(createOneSmile("/{sd", "{sd", "[闪电]"))

                smileList.addElement(createOneSmile("/{bq", "{bq", "[帮亲]"))
                smileList.addElement(createOneSmile("/{bs", "{bs", "[鄙视]"))
                smileList.addElement(createOneSmile("/{gz", "{gz", "[鼓掌]"))
                smileList.addElement(createOneSmile("/{kb", "{kb", "[扣鼻]"))

                smileList.addElement(createOneSmile("/{ok", "{ok", "[OK]"))
                smileList.addElement(createOneSmile("/{qq", "{qq", "[亲亲]"))

                smileList.addElement(createOneSmile("/{wq", "{wq", "[我去]"))
                smileList.addElement(createOneSmile("/{yx", "{yx", "[奸笑]"))
                smileList.addElement(createOneSmile("/{xh", "{xh", "[鲜花]"))
            }
            return smileList
        }

    private fun findSmiley(realSrcStr: String): String {
        // Every label starts with '[', so text without one cannot match and is returned unchanged
        // without a scan.
        if (realSrcStr.indexOf('[', 0) == -1) {
            return realSrcStr
        }
        var result = realSrcStr
        // None of the replacement codes contains '[', so a replacement cannot form a new label
        // that a later entry would then match.
        for (oneSmi in smileList) {
            var start = result.indexOf(oneSmi.tagChinese)
            while (start != -1) {
                // replace swaps every occurrence at once, case-sensitively: for example,
                // "好[微笑][微笑]" becomes "好/{wx/{wx". The indexOf check then ends the loop.
                result = result.replace(oneSmi.tagChinese, oneSmi.tagEnglish, false)
                start = result.indexOf(oneSmi.tagChinese)
            }
        }
        return result
    }

    /**
     * 表情的中文标签换成英文标签
     */
    fun translateToRealSmileyEncode(text: String): String {
        // Reading the property fills smileList when it is empty. Without this read, findSmiley
        // would see an empty table and return the text unchanged.
        smiles
        return findSmiley(text)
    }

    private fun createOneSmile(tagEnglish: String, filename: String, tagChinese: String): OneSmile {
        return OneSmile(tagEnglish, filename, tagChinese)
    }

    /**
     * Only the table is cleared; the object stays usable, and the next translation builds the
     * table again.
     */
    fun release() {
        smileList.clear()
    }

    /**
     * This class holds one entry of the label table: the sent code, the file name and the Chinese
     * label.
     */
    class OneSmile(val tagEnglish: String, val filename: String, val tagChinese: String)
}
