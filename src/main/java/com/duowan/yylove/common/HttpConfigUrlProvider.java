/*
 * Builds URLs for remote JSON configs by putting a config id into a single query format, and picks
 * the content host, switching both between production and test on the static mIsFormalServer flag.
 * Each getter reads the flag when it is called, so the flag must be set before URLs are built; a
 * URL built earlier keeps its old server.
 */
package com.duowan.yylove.common;

public class HttpConfigUrlProvider {
    private static final String TEST_SERVER_APPEND = "&debug=true";

    private static final String JSON_CONFIG_FORMAT = "https://content.example/xconfig/json?id=%s&p=cydemex";

    private static final String GUILD_APP_CHANNEL_URL = "guildAppChannels";
    private static final String COLLECT_ACTIVITY_URL = "channelCollectActivity";

    private static final String ADVERTISEMENT_URL = "splashAd";

    private static final String THEME_SKIN_URL = "androidSkin";

    private static final String LOVE_SHOW_GIFT_URL = "LiveShowGifts";

    /**
     * Public and mutable for the whole process; true, the default, means production, while false
     * adds the debug query and selects the test host.
     */
    public static boolean mIsFormalServer = true;

    public static String getGuildAppChannelUrl(){
        return getConfigUrl(GUILD_APP_CHANNEL_URL);
    }

    public static String getLoveShowGiftUrl(){
        return getConfigUrl(LOVE_SHOW_GIFT_URL);
    }
    public static String getCollectActivityUrl(){
        return getConfigUrl(COLLECT_ACTIVITY_URL);
    }

    public static String getAdvertisementUrl(){
        return getConfigUrl(ADVERTISEMENT_URL);
    }

    public static String getThemeSkinUrl(){
        return getConfigUrl(THEME_SKIN_URL);
    }

    /**
     * type fills id; for example "splashAd" gives json?id=splashAd&p=cydemex, with &debug=true
     * added on the test server.
     */
    public static String getConfigUrl(String type){
        // The id is inserted unescaped, and a null type yields id=null.
        String jsonUrl = String.format(JSON_CONFIG_FORMAT, type);
        StringBuilder urlBuilder = new StringBuilder(jsonUrl);
        return mIsFormalServer == true? urlBuilder.toString(): urlBuilder.append(TEST_SERVER_APPEND).toString();
    }

    public static String getMainHostUrl(){
        return mIsFormalServer == true? Constants.HTTP_URL_HOST: Constants.HTTP_DEBUG_URL_HOST;
    }
}
