/*
 * Rewrites IM media download URLs to HTTPS. A URL already in one of the HTTPS forms passes through
 * unchanged. A plain-http screenshot-server URL is wrapped into a down_ss.php query on the HTTPS
 * host, and anything else yields null.
 */
package com.duowan.yylove.yysdkpackage.im.contract.upload;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpsUrlHelper {
    private static final String IM_HTTPS_UPLOAD_PREFIX = "https://imss.media-upload.example";
    private static final String IM_HTTP_DOWN_REGEX_PATTERN = "(" + "http:\\/\\/[0-9a-f]\\.((dx)|(wt))imscreenshot[0-9a-f]?\\.((media-static)|(media-cdn))\\.example(:[0-9]+)?\\/)";
    private static final String IM_HTTPS_DOWN_REGEX_PATTERN = "("
            + "https:\\/\\/imss\\.media-upload\\.example\\/down_ss\\.php\\?target=[0-9a-f]\\.((dx)|(wt))imscreenshot[0-9a-f]?\\.((media-static)|(media-cdn))\\.example(:[0-9]+)?&uri=\\/)"
            + "|"
            + "("
            + "https:\\/\\/outlinkfile\\.media-files\\.example(:[0-9]+)?\\/)";

    /**
     * 对于im原生下载路径转换成https下载路径
     */
    public static String translateToValidHttpsImDownUrl(String httpUrl) {
        String httpsUrl = null;
        // find searches anywhere in the string, not only at its start; httpUrl must not be null,
        // or matcher throws.
        Pattern httpsRegex = Pattern.compile(IM_HTTPS_DOWN_REGEX_PATTERN);
        Matcher matcherHttps = httpsRegex.matcher(httpUrl);
        if (matcherHttps.find()) {
            httpsUrl = httpUrl;
        } else {
            Pattern pattern = Pattern.compile(IM_HTTP_DOWN_REGEX_PATTERN);
            Matcher matcher = pattern.matcher(httpUrl);
            if (matcher.find()) {
                String targetUri = httpUrl.substring("http://".length());
                int slashIndex = targetUri.indexOf("/");
                httpsUrl = IM_HTTPS_UPLOAD_PREFIX + "/down_ss.php?target=" + targetUri.substring(0, slashIndex) + "&uri=" + targetUri.substring(slashIndex);
            }
        }
        return httpsUrl;
    }

    public static class ImMediaUploadPath {
        private static final String IMAGE = "/user_upl.php";
        private static final String SMILE = "/user_sml.php";
        private static final String AUDIO = "/user_snd.php";
    }

    /**
     * The numbers 0 to 2 equal those of UrlGenerator.MediaType for the same names.
     */
    public enum ImMediaType {
        IMAGE(0),
        SMILE(1),
        AUDIO(2);

        private int number;

        ImMediaType(int i) {
            number = i;
        }

        public int number() {
            return number;
        }
    }
}
