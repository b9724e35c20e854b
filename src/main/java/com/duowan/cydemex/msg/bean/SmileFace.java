/*
 * Holds the emoticon catalogue and turns emoticon text in chat messages into inline images. A
 * static block pairs each drawable with an ASCII code such as "/{wx" and a bracketed Chinese name,
 * then indexes the faces by code and by name in two maps. Both maps and the list are public,
 * mutable and shared across the process. addSmileySpans scans text with a code pattern and a name
 * pattern and attaches an ImageSpan over each token it recognises. gridViewData splits the picker
 * list into fixed-size pages. The JVM runs the static block on first use of the class, so the maps
 * are filled before any lookup.
 */
package com.duowan.cydemex.msg.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.duowan.cydemex.R;
import com.duowan.cydemex.vl.VLDebug;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileFace implements Serializable {
    public static final int SMILE_COUNT = 72;
    /**
     * Maps a code to its face, for example "/{wx" to the face drawn with R.drawable.fwx; filled by
     * the static block.
     */
    public static Map<String, SmileFace> SMILEFACE_MAP = new HashMap<>();
    /**
     * Maps a Chinese name to its face, for example "[微笑]" to the same face as "/{wx".
     */
    public static Map<String, SmileFace> SMILEFACE_CN_MAP = new HashMap<>();
    /**
     * Maps a code to its bracketed Chinese name; the static block reads it to fill in each face's
     * desc.
     */
    public static Map<String, String> SMILE_CNNAME_MAP = new HashMap<>();
    /**
     * Catalogue order used by the picker; the face with code "/{xh" is appended last, and
     * allFaceList depends on it staying last.
     */
    public static List<SmileFace> list = new ArrayList<>();
    /**
     * Matches "/{" followed either by two or three characters that are not '/', '{' or a digit, or
     * by "88"; the three-character form can take in one character of ordinary text after a
     * two-letter code, which addSmileySpans trims off.
     */
    public static Pattern SMILE_PATTERN = Pattern.compile("(\\/\\{([^\\/\\{\\d]{2,3}|8{2}))");
    /**
     * Matches '[', then one or two characters of any kind, then ']', for example "[晕]" or "[OK]".
     */
    public static Pattern SMILE_CN_PATTERN = Pattern.compile("(\\[.{1,2}\\])");
    /**
     * String forms of the two patterns above, with the same expressions.
     */
    public static final String SMILE_REG = "(\\/\\{([^\\/\\{\\d]{2,3}|8{2}))";
    public static final String SMILE_CN_REG = "(\\[.{1,2}\\])";

    static {
        // These names become the keys of SMILEFACE_CN_MAP, so each must be unique and must fit
        // SMILE_CN_PATTERN, that is one or two characters between the brackets.
        SMILE_CNNAME_MAP.put("/{wx", "[微笑]");
        SMILE_CNNAME_MAP.put("/{tp", "[调皮]");
        SMILE_CNNAME_MAP.put("/{dx", "[大笑]");
        SMILE_CNNAME_MAP.put("/{ll", "[流泪]");
        SMILE_CNNAME_MAP.put("/{dy", "[得意]");
        SMILE_CNNAME_MAP.put("/{tx", "[偷笑]");
        SMILE_CNNAME_MAP.put("/{ka", "[可爱]");
        SMILE_CNNAME_MAP.put("/{lh", "[流汗]");
        SMILE_CNNAME_MAP.put("/{kun", "[困]");
        SMILE_CNNAME_MAP.put("/{jy", "[惊讶]");
        SMILE_CNNAME_MAP.put("/{pz", "[撇嘴]");
        SMILE_CNNAME_MAP.put("/{yun", "[晕]");
        SMILE_CNNAME_MAP.put("/{ng", "[难过]");
        SMILE_CNNAME_MAP.put("/{zs", "[衰]");
        SMILE_CNNAME_MAP.put("/{se", "[色]");
        SMILE_CNNAME_MAP.put("/{cy", "[抽烟]");
        SMILE_CNNAME_MAP.put("/{qd", "[敲打]");
        SMILE_CNNAME_MAP.put("/{yb", "[拥抱]");
        SMILE_CNNAME_MAP.put("/{mg", "[玫瑰]");
        SMILE_CNNAME_MAP.put("/{kw", "[枯萎]");
        SMILE_CNNAME_MAP.put("/{zt", "[猪头]");
        SMILE_CNNAME_MAP.put("/{wen", "[吻]");
        SMILE_CNNAME_MAP.put("/{xd", "[心动]");
        SMILE_CNNAME_MAP.put("/{xs", "[心碎]");
        SMILE_CNNAME_MAP.put("/{zd", "[炸弹]");
        SMILE_CNNAME_MAP.put("/{dao", "[刀]");
        SMILE_CNNAME_MAP.put("/{cc", "[臭臭]");
        SMILE_CNNAME_MAP.put("/{kl", "[骷髅]");
        SMILE_CNNAME_MAP.put("/{sj", "[睡觉]");
        SMILE_CNNAME_MAP.put("/{hx", "[害羞]");
        SMILE_CNNAME_MAP.put("/{88", "[拜拜]");
        SMILE_CNNAME_MAP.put("/{hk", "[很酷]");
        SMILE_CNNAME_MAP.put("/{xu", "[嘘]");
        SMILE_CNNAME_MAP.put("/{yw", "[疑问]");
        SMILE_CNNAME_MAP.put("/{by", "[白眼]");
        SMILE_CNNAME_MAP.put("/{am", "[傲慢]");
        SMILE_CNNAME_MAP.put("/{ot", "[呕吐]");
        SMILE_CNNAME_MAP.put("/{fd", "[奋斗]");
        SMILE_CNNAME_MAP.put("/{kz", "[口罩]");
        SMILE_CNNAME_MAP.put("/{hp", "[害怕]");
        SMILE_CNNAME_MAP.put("/{dai", "[发呆]");
        SMILE_CNNAME_MAP.put("/{bz", "[闭嘴]");
        SMILE_CNNAME_MAP.put("/{kx", "[开心]");
        SMILE_CNNAME_MAP.put("/{fn", "[发怒]");
        SMILE_CNNAME_MAP.put("/{zan", "[赞]");
        SMILE_CNNAME_MAP.put("/{ruo", "[弱]");
        SMILE_CNNAME_MAP.put("/{ws", "[握手]");
        SMILE_CNNAME_MAP.put("/{sl", "[胜利]");
        SMILE_CNNAME_MAP.put("/{lw", "[礼物]");
        SMILE_CNNAME_MAP.put("/{sd", "[闪电]");
        SMILE_CNNAME_MAP.put("/{bq", "[帮亲]");
        SMILE_CNNAME_MAP.put("/{bs", "[鄙视]");
        SMILE_CNNAME_MAP.put("/{gz", "[鼓掌]");
        SMILE_CNNAME_MAP.put("/{kb", "[扣鼻]");
        SMILE_CNNAME_MAP.put("/{ok", "[OK]");
        SMILE_CNNAME_MAP.put("/{qq", "[亲亲]");
        SMILE_CNNAME_MAP.put("/{wq", "[我去]");
        SMILE_CNNAME_MAP.put("/{yx", "[奸笑]");
        SMILE_CNNAME_MAP.put("/{xh", "[鲜花]");

        // Each face is built with a null desc that the loop below fills in from SMILE_CNNAME_MAP;
        // every code added here has an entry there, so no face ends up without a name.
        list.add(new SmileFace(R.drawable.f88, "/{88", null));
        list.add(new SmileFace(R.drawable.fam, "/{am", null));
        list.add(new SmileFace(R.drawable.fbq, "/{bq", null));
        list.add(new SmileFace(R.drawable.fbs, "/{bs", null));
        list.add(new SmileFace(R.drawable.fby, "/{by", null));
        list.add(new SmileFace(R.drawable.fbz, "/{bz", null));
        list.add(new SmileFace(R.drawable.fcc, "/{cc", null));
        list.add(new SmileFace(R.drawable.fcy, "/{cy", null));
        list.add(new SmileFace(R.drawable.fdai, "/{dai", null));
        list.add(new SmileFace(R.drawable.fdao, "/{dao", null));
        list.add(new SmileFace(R.drawable.fdx, "/{dx", null));
        list.add(new SmileFace(R.drawable.fdy, "/{dy", null));
        list.add(new SmileFace(R.drawable.ffd, "/{fd", null));
        list.add(new SmileFace(R.drawable.ffn, "/{fn", null));
        list.add(new SmileFace(R.drawable.fgz, "/{gz", null));
        list.add(new SmileFace(R.drawable.fhk, "/{hk", null));
        list.add(new SmileFace(R.drawable.fhp, "/{hp", null));
        list.add(new SmileFace(R.drawable.fhx, "/{hx", null));
        list.add(new SmileFace(R.drawable.fjy, "/{jy", null));
        list.add(new SmileFace(R.drawable.fka, "/{ka", null));
        list.add(new SmileFace(R.drawable.fkb, "/{kb", null));
        list.add(new SmileFace(R.drawable.fkl, "/{kl", null));
        list.add(new SmileFace(R.drawable.fkun, "/{kun", null));
        list.add(new SmileFace(R.drawable.fkw, "/{kw", null));
        list.add(new SmileFace(R.drawable.fzt, "/{zt", null));
        list.add(new SmileFace(R.drawable.fkx, "/{kx", null));
        list.add(new SmileFace(R.drawable.fkz, "/{kz", null));
        list.add(new SmileFace(R.drawable.flh, "/{lh", null));
        list.add(new SmileFace(R.drawable.fll, "/{ll", null));
        list.add(new SmileFace(R.drawable.flw, "/{lw", null));
        list.add(new SmileFace(R.drawable.fmg, "/{mg", null));
        list.add(new SmileFace(R.drawable.fng, "/{ng", null));
        list.add(new SmileFace(R.drawable.fok, "/{ok", null));
        list.add(new SmileFace(R.drawable.fot, "/{ot", null));
        list.add(new SmileFace(R.drawable.fpz, "/{pz", null));
        list.add(new SmileFace(R.drawable.fqd, "/{qd", null));
        list.add(new SmileFace(R.drawable.fqq, "/{qq", null));
        list.add(new SmileFace(R.drawable.fruo, "/{ruo", null));
        list.add(new SmileFace(R.drawable.fsd, "/{sd", null));
        list.add(new SmileFace(R.drawable.fse, "/{se", null));
        list.add(new SmileFace(R.drawable.fsj, "/{sj", null));
        list.add(new SmileFace(R.drawable.fsl, "/{sl", null));
        list.add(new SmileFace(R.drawable.ftp, "/{tp", null));
        list.add(new SmileFace(R.drawable.ftx, "/{tx", null));
        list.add(new SmileFace(R.drawable.fwen, "/{wen", null));
        list.add(new SmileFace(R.drawable.fwq, "/{wq", null));
        list.add(new SmileFace(R.drawable.fws, "/{ws", null));
        list.add(new SmileFace(R.drawable.fwx, "/{wx", null));
        list.add(new SmileFace(R.drawable.fxd, "/{xd", null));
        list.add(new SmileFace(R.drawable.fxs, "/{xs", null));
        list.add(new SmileFace(R.drawable.fxu, "/{xu", null));
        list.add(new SmileFace(R.drawable.fyb, "/{yb", null));
        list.add(new SmileFace(R.drawable.fyun, "/{yun", null));
        list.add(new SmileFace(R.drawable.fyw, "/{yw", null));
        list.add(new SmileFace(R.drawable.fyx, "/{yx", null));
        list.add(new SmileFace(R.drawable.fzan, "/{zan", null));
        list.add(new SmileFace(R.drawable.fzd, "/{zd", null));
        list.add(new SmileFace(R.drawable.fzs, "/{zs", null));
        list.add(new SmileFace(R.drawable.room_flower_icon, "/{xh", null));

        // Builds both lookup maps; if a code or a name were repeated, the later face would replace
        // the earlier one in that map.
        for (SmileFace face : list) {
            face.setDesc(SMILE_CNNAME_MAP.get(face.code));
            SMILEFACE_MAP.put(face.code, face);
            SMILEFACE_CN_MAP.put(face.getDesc(), face);
        }
    }

    /**
     * Android drawable resource id, passed to getDrawable when the face is rendered.
     */
    int drawableId; // 表情资源id
    String code; // 表情固定编码
    String desc; // 表情描述

    public SmileFace() {
        super();
    }

    public SmileFace(int drawableId, String code, String desc) {
        super();
        this.drawableId = drawableId;
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns a copy of list without its last element, so the "/{xh" face is left out of the
     * picker but is still rendered by addSmileySpans; the shared list itself is not changed.
     */
    private static List<SmileFace> allFaceList() {
        List<SmileFace> result = new ArrayList<>(list); // 去掉最后的鲜花表情
        result.remove(list.size() - 1);
        return result;
    }

    /**
     *
     * <pre>
     *
     * 功能描述：根据sequence文本内容匹配"/{表情编码"和"[表情名]" 加入ImageSpan
     *
     * </pre>
     */
    public static SpannableStringBuilder addSmileySpans(CharSequence sequence, Context context) {
        // Spans are set on a copy made from sequence while matching runs on the original; the
        // characters are never altered, so matcher offsets apply to the copy as they are.
        SpannableStringBuilder result = new SpannableStringBuilder(sequence);
        Matcher matcher = SMILE_PATTERN.matcher(sequence);
        while (matcher.find()) {
            String text = matcher.group();
            SmileFace face = SMILEFACE_MAP.get(text);
            // A five-character match may be a two-letter code plus the next character: for "/{wx好"
            // the first lookup fails, one cut gives "/{wx", which is found; if a second cut to
            // three characters also fails, the match is skipped. A four-character match that is
            // not a code fails the null check below.
            if (face == null && text.length() > 4) {
                text = text.substring(0, text.length() - 1);
                face = SMILEFACE_MAP.get(text);
                if (face == null) {
                    text = text.substring(0, text.length() - 1);
                    face = SMILEFACE_MAP.get(text);
                    if (face == null) {
                        continue;
                    }
                }
            }
            if (face != null) {
                Drawable drawable = context.getResources().getDrawable(face.getDrawableId());
                int originSize = context.getResources().getDimensionPixelSize(R.dimen.im_content_font_size);
                // The image is drawn at 1.3 times the IM font size, truncated to an int: a 16 px
                // font gives a 20 px square.
                int drawableSize = (int) (originSize * 1.3);
                drawable.setBounds(0, 0, drawableSize, drawableSize);
                // The span end uses the trimmed text length, so any character cut off above stays
                // plain text.
                result.setSpan(new ImageSpan(drawable, text), matcher.start(), matcher.start() + text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Bracketed names are matched in a second pass over the same source text; a token that
        // neither map knows gets no span.
        matcher = SMILE_CN_PATTERN.matcher(sequence);
        while (matcher.find()) {
            String text = matcher.group();
            SmileFace face = SMILEFACE_CN_MAP.get(text);
            if (face != null) {
                Drawable drawable = context.getResources().getDrawable(face.getDrawableId());
                int originSize = context.getResources().getDimensionPixelSize(R.dimen.im_content_font_size);
                int drawableSize = (int) (originSize * 1.3);
                drawable.setBounds(0, 0, drawableSize, drawableSize);
                result.setSpan(new ImageSpan(drawable, text), matcher.start(), matcher.start() + text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return result;
    }

    /**
     * Pages the picker faces into lists of at most cows × rows entries: 7 by 3 gives 21 per page,
     * and the 58 faces from allFaceList fill pages of 21, 21 and 16.
     */
    public static List<List<SmileFace>> gridViewData(int cows, int rows) {
        VLDebug.assertCondition(cows > 0 && rows > 0);

        List<SmileFace> aSmileFaceList = allFaceList();
        List<List<SmileFace>> allList = new ArrayList<>();
        List<SmileFace> tmpList = new ArrayList<>();
        int count = cows * rows;
        int len = aSmileFaceList.size();
        // Ceiling division adds one more page when len is not a multiple of count; a len of 0
        // gives no pages.
        int num = len / count + (len % count == 0 ? 0 : 1);
        for (int i = 0; i < num; i++) {
            int n = i * count;
            int end = n + count;
            if (end > len) {
                end = len;
            }

            // Each page gets a new list, so pages do not share storage.
            tmpList = new ArrayList<>();
            for (int j = n; j < end; j++) {
                tmpList.add(aSmileFaceList.get(j));
            }
            allList.add(tmpList);
        }
        return allList;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

}
