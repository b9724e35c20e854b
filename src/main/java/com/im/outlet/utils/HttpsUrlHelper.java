/*
 * Collects regex patterns for HTTPS and HTTP media download URL prefixes, an HTTPS upload host
 * prefix, upload paths for image, smile and audio, and an enum that numbers those three media
 * kinds.
 */
package com.im.outlet.utils;

@Deprecated
public class HttpsUrlHelper {
    private static final String IM_HTTPS_DOWN_REGEX_PATTERN = "(https:\\/\\/media\\.example\\/down_ss\\.php\\?target=[0-9a-f]\\.((dx)|(wt))imscreenshot[0-9a-f]?\\.((cdn)|(static))\\.example(:[0-9]+)?&uri=\\/)|(https:\\/\\/outlinkfile\\.files\\.example(:[0-9]+)?\\/)";
    
    private static final String IM_HTTP_DOWN_REGEX_PATTERN = "(http:\\/\\/[0-9a-f]\\.((dx)|(wt))imscreenshot[0-9a-f]?\\.((cdn)|(static))\\.example(:[0-9]+)?\\/)";
    
    private static final String IM_HTTPS_UPLOAD_PREFIX = "https://media.example";
    
    public static class ImMediaUploadPath {
        private static final String IMAGE = "/user_upl.php";
        private static final String SMILE = "/user_sml.php";
        private static final String AUDIO = "/user_snd.php";
    }
    
    /**
     * number() returns the value written in each constant's declaration, not its ordinal, so
     * reordering the constants would not change IMAGE 0, SMILE 1, AUDIO 2.
     */
    public enum ImMediaType {
        IMAGE (0), SMILE (1), AUDIO (2);
        private int number;
        ImMediaType (int number) {
            this.number = number;
        }
        public int number () {
            return number;
        }
    }
}
