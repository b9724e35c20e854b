/*
 * Builds upload and download URLs for IM media files from a digest of the file. Fixed characters
 * of the digest pick one of eight screenshot servers, a region character and three two-character
 * directory levels, while the media type picks the folder or PHP upload path. Download URLs come
 * out as http, or as https through HttpsUrlHelper for getDownloadUrlAndFileName. File names
 * combine the file length, the digest and the extension.
 */
package com.duowan.yylove.yysdkpackage.im.contract.upload;

import android.util.Pair;
import android.util.SparseArray;

import com.duowan.mobile.utils.BasicFileUtils;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.util.Md5;

import java.io.File;

public class UrlGenerator {
    private static final String HTTPS_UPLOAD_HOST = "https://imss.media-upload.example";
    /**
     * CTL and CNC are keys into OPERATORS, choosing the .dx or the .wt host part.
     */
    public static final int CTL = 0;

    public static final int CNC = 1;

    /**
     * Indexed by MediaType.number(): IMAGE gives upl, SMILE gives sml and AUDIO gives snd.
     */
    private static final String[] SUB_FOLDER = {
            "upl", "sml", "snd"
    };

    private static final SparseArray<String> OPERATORS = new SparseArray<>();

    private static final SparseArray<String> MEDIA_UPLOAD_PHP_PATHS = new SparseArray<>();

    private static final SparseArray<String> MEDIA_DOWNLOAD_PHP_PATHS = new SparseArray<>();

    /**
     * Its length, 8, is the modulus used in getServerIndex.
     */
    private static final String[] MEDIA_SERVER = {
            "imscreenshot1.media-static.example",
            "imscreenshot2.media-static.example",
            "imscreenshot3.media-static.example",
            "imscreenshot4.media-static.example",
            "imscreenshot5.media-static.example",
            "imscreenshot6.media-static.example",
            "imscreenshot7.media-static.example",
            "imscreenshot8.media-static.example"
    };

    private static final String HTTP_PREFIX = "http://";

    /**
     * Takes the region character, the server, the folder, then the digest character pairs 28-29,
     * 26-27 and 24-25, and finally the file name.
     */
    private static final String DOWNLOAD_URL_FMT = HTTP_PREFIX + "%c.dx%s/%s_%c%c/%c%c/%c%c/%s";

    private static final String FILE_TAG = "-";

    private static final int HTTP_PORT = 80;

    static {
        OPERATORS.put(CTL, ".dx"); //电信
        OPERATORS.put(CNC, ".wt"); //网通
    }

    static {
        MEDIA_UPLOAD_PHP_PATHS.put(MediaType.IMAGE.number(), "/user_upl.php");
        MEDIA_UPLOAD_PHP_PATHS.put(MediaType.SMILE.number(), "/user_sml.php");
        MEDIA_UPLOAD_PHP_PATHS.put(MediaType.AUDIO.number(), "/user_snd.php");

        MEDIA_DOWNLOAD_PHP_PATHS.put(MediaType.IMAGE.number(), "/upl");
        MEDIA_DOWNLOAD_PHP_PATHS.put(MediaType.SMILE.number(), "/sml");
        MEDIA_DOWNLOAD_PHP_PATHS.put(MediaType.AUDIO.number(), "/snd");
    }

    /**
     * Digests the file at path and takes characters 24 to 31 of the digest, so the digest must be
     * at least 32 characters long.
     */
    public static String getDownloadUrl(String path, MediaType mediaType) {

        String md5 = Md5.fileMd5(path);

        // Example: a last character 'b' parses as hex 11, and 11 % 8 = 3 selects imscreenshot4.
        // The host then has media-static replaced by media-cdn.
        int serverIndex = getServerIndex(md5.charAt(31));
        String server = MEDIA_SERVER[serverIndex];

        char regionFirst = md5.charAt(30);
        char firstDir = md5.charAt(28);
        char firstDirSecond = md5.charAt(29);
        char secondDir = md5.charAt(26);
        char secondDirSecond = md5.charAt(27);
        char thirdDir = md5.charAt(24);
        char thirdDirSecond = md5.charAt(25);

        return String.format(DOWNLOAD_URL_FMT, regionFirst, server.replace("media-static", "media-cdn"), SUB_FOLDER[mediaType.number()],
                firstDir, firstDirSecond, secondDir, secondDirSecond, thirdDir, thirdDirSecond, getFileName(path, md5));
    }

    public static Pair<String, String> getDownloadUrlAndFileName(String path, MediaType mediaType) {

        // Unlike getDownloadUrl, the string indexed here is the length, a dash and the digest from
        // createMd5FileName, so characters 24 to 31 are counted from that longer string.
        String md5 = getMd5FromPath(path);

        int serverIndex = getServerIndex(md5.charAt(31));
        String server = MEDIA_SERVER[serverIndex];

        char regionFirst = md5.charAt(30);
        char firstDir = md5.charAt(28);
        char firstDirSecond = md5.charAt(29);
        char secondDir = md5.charAt(26);
        char secondDirSecond = md5.charAt(27);
        char thirdDir = md5.charAt(24);
        char thirdDirSecond = md5.charAt(25);

        String filename = getFileName(path, md5);
        String url = HttpsUrlHelper.translateToValidHttpsImDownUrl(String.format(DOWNLOAD_URL_FMT, regionFirst, server.replace("media-static", "media-cdn"), SUB_FOLDER[mediaType.number()],
                firstDir, firstDirSecond, secondDir, secondDirSecond, thirdDir, thirdDirSecond, filename));//以https的形式返回
        // The Pair holds the https URL first and the file name second; the URL is null if
        // HttpsUrlHelper finds no known pattern.
        Pair<String, String> result = new Pair<String, String>(url, filename);
        return result;
    }

    /**
     * 出错时返回null
     */
    public static String getUploadUrl(String path, MediaType mediaType) {
        StringBuilder sb = new StringBuilder();
        try {
            String md5 = getMd5FromPath(path);
            MLog.debug("UrlGeneratorDebug", "md5 = " + md5 + ";path = " + path);
            String hostWithPort = getHostAndPort(md5, CTL);
            sb.append(hostWithPort);
            sb.append(MEDIA_UPLOAD_PHP_PATHS.get(mediaType.number()));
        } catch (Exception e) {
            MLog.error(UrlGenerator.class.getSimpleName(), e);
            return null;
        }
        return sb.toString();
    }

    /**
     * Needs no file, because the URL depends only on the media type; for example, IMAGE gives the
     * HTTPS host plus /user_upl.php.
     */
    public static String getUploadUrlHttps(MediaType mediaType) {
        StringBuilder sb = new StringBuilder();
        sb.append(HTTPS_UPLOAD_HOST);
        sb.append(MEDIA_UPLOAD_PHP_PATHS.get(mediaType.number()));
        return sb.toString();
    }

    private static String getHostAndPort(String md5, int opIndex) {
        char regionFirst = md5.charAt(30);
        String operator = OPERATORS.get(opIndex);
        int serverIndex = getServerIndex(md5.charAt(31));
        String server = MEDIA_SERVER[serverIndex];
        StringBuilder sb = new StringBuilder();
        sb.append(HTTP_PREFIX).append(regionFirst);
        sb.append(operator);
        sb.append(server).append(":").append(HTTP_PORT);
        return sb.toString();
    }

    /**
     * Parses the character as one hex digit; a character that is not hex is logged and counts as
     * 0, so it picks the first server.
     */
    private static int getServerIndex(char id) {
        int idInt = 0;
        try {
            idInt = Integer.valueOf(String.valueOf(id), 16);
        } catch (Throwable e) {
            MLog.error(UrlGenerator.class.getSimpleName(), e);
        }
        int serverLen = MEDIA_SERVER.length;
        return idInt % serverLen;
    }

    /**
     * Example: a 2048-byte file gives 2048-, then the given digest string, then whatever extension
     * BasicFileUtils returns.
     */
    private static String getFileName(String path, String md5) {
        File file = new File(path);
        StringBuilder sb = new StringBuilder();
        sb.append(file.length()).append(FILE_TAG).append(md5).append(BasicFileUtils.getFileExt(path));
        return sb.toString();
    }

    /**
     * Returns the length, a dash and the digest, with no extension.
     */
    public static String createMd5FileName(String filePath) {
        File file = new File(filePath);
        return file.length() + FILE_TAG + Md5.fileMd5(file);
    }

    private static String getMd5FromPath(String path) {
        return createMd5FileName(path);
    }

    /**
     * number() indexes SUB_FOLDER and keys the PHP path maps, and only 0 to 2 have entries there.
     */
    public enum MediaType {
        /**
         * 图片
         */
        IMAGE(0),
        /**
         * 表情
         */
        SMILE(1),
        /**
         * 音频
         */
        AUDIO(2),
        /**
         * 视频
         */
        VIDEO(3);

        private int number;

        MediaType(int i) {
            number = i;
        }

        public int number() {
            return number;
        }
    }
}
