/*
 * Static string helpers cover several jobs: null-aware emptiness, blankness and equality checks,
 * and substring search that can ignore case and full-width/half-width differences. Others produce
 * SHA-1 hex digests, check the format of IPv4 addresses and 11-digit mobile numbers, and format
 * numbers with commas or the 万 (ten-thousand) unit. The rest highlight regex matches with
 * ForegroundColorSpan and ellipsize text by measured width. The only shared state is one
 * DecimalFormat. find relies on narrow, getHashIfPassIsPlainText on sha1 and bytesToHexString, and
 * get2EllipsizeStr on getEllipsizeStr.
 */
package com.duowan.cydemex.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.duowan.cydemex.common.log.MLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * A single-character horizontal ellipsis appended by the ellipsizing methods; its measured
     * width is reserved when truncating.
     */
    final static String ELLIPSIZE_STR = "…";
    /**
     * A SHA-1 digest is 20 bytes, i.e. 40 hex characters; input at least this long is treated as
     * already hashed.
     */
    private static final int SHA1_LENGTH = 40;
    private static final String TAG = "StringUtils";

    /**
     * 检查字符串是否为空
     *
     * @param str the string to check
     * @return true if it is empty
     */
    public static boolean isNullOrEmpty(String str) {
        return FP.empty(str);
    }

    /** Same as isNullOrEmpty, under the name the log file strategy uses. */
    public static boolean isEmpty(String str) {
        return isNullOrEmpty(str);
    }

    public static int compare(String s1, String s2) {
        return FP.ref(s1).compareTo(FP.ref(s2));
    }

    /**
     * 判断某个字符串是否全部为空字符（space 或 tab 或其他有显示效果字符）
     */
    public static boolean isBlank(CharSequence str) {
        // Character.isWhitespace counts tab, newline and the full-width ideographic space U+3000,
        // but not the no-break space U+00A0. Null and empty input both count as blank.
        if (str == null) {
            return true;
        }
        int strLen = str.length();
        if (strLen == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断某个字符串是否全部为空格，全角与半角都算
     */
    public static boolean isAllWhitespaces(String s) {
        // Same loop as isBlank but without its null guard: an empty string returns true and null
        // throws NullPointerException.
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllDigits(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only ASCII '0'–'9' pass, so full-width digits or signs return false; an empty string
            // returns true.
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Named flags for the boolean arguments of find, e.g. find(text, p, IGNORE_CASE,
     * IGNORE_WIDTH).
     */
    public static final boolean IGNORE_WIDTH = true;
    public static final boolean IGNORE_CASE = true;

    public static boolean equal(String a, String b) {
        return equal(a, b, false);
    }

    public static boolean equal(String a, String b, boolean ignoreCase) {
        // Two nulls are equal and exactly one null is unequal, so equals or equalsIgnoreCase is
        // never called on a null receiver.
        if (a == null || b == null) {
            return (a == null && b == null);
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /**
     * Collects each substring enclosed between a start marker and the next end marker, scanning
     * left to right without nesting. Example: start "<v>" and end "</v>" turn
     * "<v>a.mp4</v>x<v>b.mp4</v>" into [a.mp4, b.mp4]. Empty bodies and bodies starting with '['
     * are skipped, and scanning stops once either marker is not found.
     */
    public static Vector<String> parseMediaUrls(String str, String start, String end) {
        Vector<String> mediaList = new Vector<String>();
        if (!isNullOrEmpty(str)) {
            int startIndex = str.indexOf(start, 0);
            // The end marker is searched from just past the start marker, so the two cannot
            // overlap.
            int endIndex = str.indexOf(end, startIndex + start.length());
            while (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
                String mediaUrl = str.substring(startIndex + start.length(), endIndex);
                if (!isNullOrEmpty(mediaUrl) && mediaUrl.charAt(0) != '[') {
                    mediaList.add(mediaUrl);
                }
                // Scanning resumes after the consumed end marker, so each marker pair is used
                // once.
                startIndex = str.indexOf(start, endIndex + end.length());
                endIndex = str.indexOf(end, startIndex + start.length());
            }
        }
        return mediaList;
    }

    public static int find(String text, String pattern) {
        return find(text, pattern, false);
    }

    public static int find(String text, String pattern, boolean ignoreCase) {
        return find(text, pattern, ignoreCase, false);
    }

    /**
     * Searches the given {@code pattern} from given {@code text}
     *
     * @param pattern     the string to search
     * @param text        the word to search from
     * @param ignoreCase  if true, ignores capital letters
     * @param ignoreWidth if true, ignores half-width and full-width diff
     * @return index of first occurrence of word; -1 if {@code words} does not overlay with {@code pattern} in any part of {@code pattern}
     */
    public static int find(String text, String pattern, boolean ignoreCase, boolean ignoreWidth) {
        // A null or empty pattern means no match (-1), whereas String.indexOf would return 0 for
        // an empty pattern.
        if (FP.empty(pattern)) {
            return -1;
        }
        text = FP.ref(text);
        // Text and pattern get identical transforms so they are compared in the same form; narrow
        // never changes the length.
        if (ignoreCase) {
            text = text.toLowerCase();
            pattern = pattern.toLowerCase();
        }
        if (ignoreWidth) {
            text = narrow(text);
            pattern = narrow(pattern);
        }
        return text.indexOf(pattern);
    }

    /**
     * Narrows (半角化) a string from full-width (全角) to half-width (半角).
     *
     * @param in a string that maybe contains full-width characters; can be null
     * @return a string have full-width characters narrowed; empty if {@code in} is null
     */
    public static String narrow(String in) {
        // Null and empty input both give "", so the result is never null.
        if (FP.empty(in)) {
            return "";
        }
        char[] out = in.toCharArray();
        for (int i = 0; i < out.length; i++) {
            out[i] = narrow(out[i]);
        }
        return new String(out);
    }

    public static char narrow(char c) {
        // The full-width block U+FF01–U+FF5D maps by a fixed offset onto '!'–'}', e.g. full-width
        // 'Ａ' (U+FF21) − 0xFEE0 = 0x41 'A'. The ideographic space becomes a normal space, and the
        // half-width ideographic full stop becomes U+3002. Katakana middle dot and bullet both
        // become the middle dot U+00B7, and all other characters pass through unchanged.
        if (c >= 0xff01 && c <= 0xff5d) {
            return (char) (c - 0xfee0);
        }
        if (c == 0x3000) {
            return (char) (c - 0x3000 + 0x20);
        }
        if (c == 0xff61) {
            return 0x3002;
        }
        if (c == 0x30fb) {
            return 0xb7;
        }
        if (c == 0x2022) {
            return 0xb7;
        }
        return c;
    }

    public static int ord(char c) {
        // ASCII letters give the code of their lowercase form ('B' → 98, 'b' → 98), and anything
        // else gives 0, which yields a case-insensitive letter key.
        if ('a' <= c && c <= 'z') {
            return c;
        }
        if ('A' <= c && c <= 'Z') {
            c += 'a' - 'A';
            return c;
        }
        return 0;
    }

    /**
     * 将用户输入的纯文本密码转换成sha1 加密字符串
     *
     * @param passPlainText 传入的字符串可以是明文或已经进行过sha1编码的字符串 如果是已经编码过的密码字符串，则直接返回使用
     * @return SHA1 编码的40 个字符的字符串
     */
    public static String getHashIfPassIsPlainText(String passPlainText) {
        // The decision rests on length alone. Null, empty or any input of 40 or more characters is
        // returned unchanged, while shorter input is hashed, e.g. "abc" becomes a 40-character hex
        // digest.
        if (isNullOrEmpty(passPlainText) || passPlainText.length() >= SHA1_LENGTH) {
            return passPlainText;
        }
        return sha1(passPlainText);
    }

    /**
     * 转换字符串到sha1 密码
     *
     * @param text 要转换的字符串
     * @return SHA1 密码
     */
    public static String sha1(final String text) {
        final StringBuffer stringBuffer = new StringBuffer();
        try {
            // text.getBytes() uses the platform default charset, so non-ASCII input is hashed in
            // that encoding, and a null text throws. If SHA-1 is unavailable, the error is logged
            // and "" is returned.
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digest.update(text.getBytes());
            stringBuffer.append(bytesToHexString(digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            MLog.error(TAG, "sha1 NoSuchAlgorithmException");
        }
        return stringBuffer.toString();
    }

    /**
     * utility method, convert a byte array to hex string
     *
     * @param raw input data
     * @return the raw array in it string representation
     */
    public static String bytesToHexString(byte[] raw) {
        if (raw == null) {
            return "";
        }
        final StringBuffer hexSb = new StringBuffer();
        int i;
        int j;
        for (i = 0; i < raw.length; i++) {
            // Masking with 0xFF turns the signed byte into 0–255 (byte -1 → 255 → "ff"). Values
            // under 16 get a leading zero, so each byte becomes exactly two lowercase hex digits,
            // e.g. 0x0A → "0a".
            j = raw[i] & 0xFF;
            if (j < 16) {
                hexSb.append("0");
            }
            hexSb.append(Integer.toHexString(j));
        }
        return hexSb.toString();
    }

    // 检查输入字符串是否是IPv4地址
    public static boolean isIpv4Addr(String ipCandidate) {
        return ipCandidate != null && ipCandidate.matches("(\\d{1,3}\\.){3}\\d{1,3}");
    }

    /**
     * 判断某个手机号码字符串是否有效
     */
    public static boolean isValidMobileNumber(String mobileNumber) {
        // Valid here means exactly 11 ASCII digits with a leading '1'; no further prefix rules
        // apply.
        if (mobileNumber == null || mobileNumber.length() != 11 || !mobileNumber.startsWith("1")) {
            return false;
        }
        if (!StringUtils.isAllDigits(mobileNumber)) {
            return false;
        }
        return true;
    }

    /**
     * 从手机号用户名中取出手机号
     */
    public static String getMobileFromName(String mobileUserName) {
        MLog.debug("StringUtil", "mobile user name %s", mobileUserName);
        String mobile = "";
        if (mobileUserName == null) {
            return mobile;
        }
        // The name must start with '1'. Its first 11 characters are then kept only if they form a
        // valid mobile number, e.g. "10000000000abc" → "10000000000", while "1000" or
        // "a10000000000" give "".
        int index = mobileUserName.indexOf("1");
        if (index != 0) {
            return mobile;
        }
        if (mobileUserName.length() >= 11) {
            mobile = mobileUserName.substring(0, 11);
            if (!isValidMobileNumber(mobile)) {
                mobile = "";
            }
        }
        return mobile;
    }

    public static boolean isNameMatchMobilePattern(String name) {
        // Whole-string match: '1' plus ten more digits, optionally followed by a run of only 'y'
        // or only 's' characters, e.g. "10000000000yy".
        return name != null && name.matches("1\\d{10}(y*|s*)");
    }

    /**
     * 将long型数字格式化为以“,”分割的字符串
     */
    public static String formatNumberByComma(long number) {
        // The sign is stripped so only digits are grouped, then a comma goes before each group of
        // three counted from the right. Example: -1234567 gives src "1234567", and 7 % 3 = 1, so
        // "1" + ",234,567" → "-1,234,567". For 123456 (mod 0) the leading comma of ",123,456" is
        // cut off.
        String sign = number < 0 ? "-" : "";
        String src = String.valueOf(number).substring(sign.length());
        int size = src.length();
        int modNum = size % 3;
        if (modNum == 0) {
            return sign + src.replaceAll("(\\d{3})", ",$1").substring(1);
        } else {
            return sign + src.substring(0, modNum) + src.substring(modNum).replaceAll("(\\d{3})", ",$1");
        }
    }

    /**
     * @param sa   joined string items
     * @param glue a string to be intersperse，a.k.a glue
     * @return joined string
     */
    public static <E> String join(CharSequence glue, SparseArray<E> sa) {
        return join(glue, FP.toList(sa));
    }

    public static String join(CharSequence glue, SparseIntArray sa) {
        return join(glue, FP.toList(sa));
    }

    public static <A, B> String join(CharSequence glue, List<Pair<A, B>> ll) {
        // Each pair is rendered by fromPair as "first:second" before joining, e.g. pairs
        // (1,a),(2,b) with glue "," give "1:a,2:b".
        return TextUtils.join(glue, FP.map(new FP.UnaryFunc<String, Pair<A, B>>() {
            @Override
            public String apply(Pair<A, B> integerSparseArrayPair) {
                return fromPair(integerSparseArrayPair);
            }
        }, ll));
    }

    /**
     * a.k.a. toString
     *
     * @param p a pair of something
     * @param <A> class of first in given pair
     * @param <B> class of second in given pair
     * @return string representation of given pair
     */
    public static <A, B> String fromPair(Pair<A, B> p) {
        // Null members print as "null" through string concatenation, and a null pair throws.
        return p.first + ":" + p.second;
    }

    /**
     * 设置某个字符串的高亮 default color #fe5363
     */
    public static SpannableString getHighlightText(String text, String keys) {
        return getHighlightText(text, keys, Color.parseColor("#fe5363"));
    }

    /**
     * 设置某个字符串的高亮
     *
     * @param text         被查找的文本
     * @param keys         查找的关键字
     * @param highlitsColor 关键字高亮的颜色
     */
    public static SpannableString getHighlightText(String text, String keys, int highlitsColor) {
        // Null text becomes "", and the text is trimmed before matching, so span offsets refer to
        // the trimmed string that is returned.
        text = FP.empty(text) ? "" : text;
        SpannableString sps = new SpannableString(text.trim());
        try {
            // keys is compiled as a case-insensitive regular expression, so characters like '.' or
            // '(' act as regex syntax. An invalid or null pattern throws, is caught and logged,
            // and the text comes back without highlights.
            final Pattern pattern = Pattern.compile(keys, Pattern.CASE_INSENSITIVE);
            final Matcher matcher = pattern.matcher(sps);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan
                        (highlitsColor);
                sps.setSpan(foregroundColorSpan, start, end, SpannableString
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        return sps;
    }

    /**
     * Two fixed decimals for formatCountRoundText, e.g. 1.5 → "1.50".
     */
    private static DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    /**
     * 得到一个固定长度其余部分用…补齐的字符串
     */
    public static String get2EllipsizeStr(int maxWidth, Paint paint, String mid, String head, String tail) {
        // Per-character widths are measured with the paint's current text settings. Null or empty
        // parts get zero-length arrays and add width 0.
        float[] midFloats = new float[FP.empty(mid) ? 0 : mid.length()];
        float[] headFloats = new float[FP.empty(head) ? 0 : head.length()];
        float[] tailFloats = new float[FP.empty(tail) ? 0 : tail.length()];
        if (midFloats.length > 0) {
            paint.getTextWidths(mid, midFloats);
        }
        if (headFloats.length > 0) {
            paint.getTextWidths(head, headFloats);
        }
        if (tailFloats.length > 0) {
            paint.getTextWidths(tail, tailFloats);
        }
        float midWidth = 0f;
        for (float aMidFloat : midFloats) {
            midWidth += aMidFloat;
        }
        float headWidth = 0f;
        for (float aHeadFloat : headFloats) {
            headWidth += aHeadFloat;
        }
        float tailWidth = 0f;
        for (float aTailFloat : tailFloats) {
            tailWidth += aTailFloat;
        }
        // Text is cut only when head+mid+tail is wider than maxWidth, and mid is never shortened.
        if (maxWidth < midWidth + headWidth + tailWidth) {
            float elipsizeWidth = 0f;
            float[] ellipsizeFloats = new float[ELLIPSIZE_STR.length()];
            paint.getTextWidths(ELLIPSIZE_STR, ellipsizeFloats);
            for (float ellipsizeFloat : ellipsizeFloats) {
                elipsizeWidth += ellipsizeFloat;
            }

            // Each side gets half of the width left after mid, and a side that fits in its half
            // gives its unused width to the other side. Example: maxWidth 100, mid 40, head 10,
            // tail 80 gives a half of 30. Head fits, so tail's budget becomes 30 + 20 = 50 and
            // only tail is shortened.
            float offsetWidth = (maxWidth - midWidth) / 2;
            if (headWidth < offsetWidth) {//头部不用截取
                offsetWidth += (offsetWidth - headWidth);
                tail = getEllipsizeStr(tail, tailWidth, offsetWidth, elipsizeWidth, tailFloats);
            } else if (tailWidth < offsetWidth) {
                offsetWidth += (offsetWidth - tailWidth);
                head = getEllipsizeStr(head, headWidth, offsetWidth, elipsizeWidth, headFloats);
            } else {
                // Both sides exceed their half, so each is cut to the same budget.
                head = getEllipsizeStr(head, headWidth, offsetWidth, elipsizeWidth, headFloats);
                tail = getEllipsizeStr(tail, tailWidth, offsetWidth, elipsizeWidth, tailFloats);
            }
        }
        return head + mid + tail;
    }

    /**
     * 生成省略的字符串
     *
     * @param s                   需要被省略的字符串
     * @param totalWidth          需要省略的字符串宽度
     * @param offsetWidth         余下的宽度
     * @param ellipsizeWidth      省略的字符串宽度
     * @param eachCharactersWidth 每个字符的宽度
     * @return 返回省略的字符串
     */
    private static String getEllipsizeStr(String s, float totalWidth, float offsetWidth,
            float ellipsizeWidth, float[] eachCharactersWidth) {
        // An empty part yields just the ellipsis, and parts under three characters are returned
        // whole even if they do not fit.
        if (FP.empty(s)) {
            return ELLIPSIZE_STR;
        }
        if (s.length() < 3) {
            return s;
        }
        int end = s.length() - 1;
        MLog.debug("StringUtils", "end 111...");
        // Walks backwards from the last character, subtracting widths until the remaining width
        // plus the ellipsis drops below offsetWidth. The characters up to and including the
        // stopping index are kept, and the ellipsis is appended.
        for (; end >= 0; end--) {
            totalWidth -= eachCharactersWidth[end];
            if (totalWidth + ellipsizeWidth < offsetWidth) {
                break;
            }
        }
        MLog.debug("StringUtils", "end...");
        return s.substring(0, end + 1) + ELLIPSIZE_STR;
    }

    /** The first maxLength characters and an ellipsis when the text is longer, else the text ("" for null). */
    public static String ellipsize(String text, int maxLength) {
        if (text == null) return "";
        // Counts UTF-16 chars, not display width: ellipsize("abcdef", 3) → "abc…". maxLength must
        // not be negative when the text is non-empty, since substring rejects negative indexes.
        return text.length() > maxLength ? text.substring(0, maxLength) + ELLIPSIZE_STR : text;
    }

    @NonNull
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Splits into 万 (ten thousands) with one truncated decimal: 123456 gives 12 and
        // 123456/1000 − 120 = 3, so "12.3" followed by HTML small-font markup for the unit. Counts
        // below 10000, negatives included, are printed as they are.
        long count_wan = count / 10000;
        long count_wan2 = (count / 1000 - count_wan * 10);
        return String.valueOf(count_wan) + "." + String.valueOf(count_wan2) + " <font><small>万</small></font>";
    }

    @NonNull
    public static String formatCountRound(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        StringBuilder sb = new StringBuilder();
        long count_wan = count / 10000;
        long count_wan2 = (count / 1000 - count_wan * 10);
        // 按千位四舍五入到万
        if (count_wan2 > 4) {
            count_wan++;
        }
        sb.append(String.valueOf(count_wan));
        sb.append(" <font><small>万</small></font>");
        return sb.toString();
    }

    @NonNull
    public static String formatCountRoundText(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Exact multiples drop decimals (20000 → "2万"). Other counts are divided as floats and
        // formatted with two decimals, e.g. 15000 → "1.50万".
        if (count % 10000 == 0) {
            return String.valueOf(count / 10000).concat("万");
        }
        return mDecimalFormat.format(count / 10000f).concat("万");
    }

    @NonNull
    public static String formatCountNormal(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Same truncation as formatCount but with a plain " 万" suffix, e.g. 123456 → "12.3 万".
        long count_wan = count / 10000;
        long count_wan2 = (count / 1000 - count_wan * 10);
        return String.valueOf(count_wan) + "." + String.valueOf(count_wan2) + " 万";
    }

    public static long safeParseLong(String number) {
        long result = 0;
        if (number == null || number.length() == 0) {
            return 0;
        }
        try {
            // Any parse failure, such as "12a" or a value beyond the long range, is logged and
            // yields 0. Null and empty input also give 0, so a result of 0 cannot tell a failure
            // from a real zero.
            result = Long.valueOf(number);
        } catch (Throwable ignore) {
            MLog.error(TAG, "safeParseLong " + number);
        }
        return result;
    }
}
