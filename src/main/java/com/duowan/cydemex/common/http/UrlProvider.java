/*
 * Builds request URLs. Config URLs go through getConfigUrl, which formats a fixed config base and
 * an id into a query and appends a debug flag when EnvSetting reports the test server; each named
 * getter differs only in the id it passes. generateUrl joins getHost's base for a HostEnum with a
 * path, adding a slash if the path lacks one, and hands any parameter map to
 * OkHttpUtil.appendParams.
 */
package com.duowan.cydemex.common.http;

import android.support.annotation.NonNull;

import com.duowan.cydemex.common.EnvSetting;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.log.MLog;

import java.util.Map;

/**
 * url提供类
 */
public class UrlProvider {
    private static final String TAG= "UrlProvider";

    // 皮肤新，与fts约定的key
    private static final String THEME_SKIN_URL = "androidSkin";
    // 星游配置, 与fts的约定key
    private static final String APP_APPDRAW_CONFIG = "appDrawConfig";

    /**
     * The first %s is the base and the second the id, so the id androidSkin yields
     * <base>/xconfig/json?id=androidSkin&p=yylove.
     */
    private static final String JSON_CONFIG_FORMAT = "%s/xconfig/json?id=%s&p=yylove";

    /**
     * Starts with & because it follows the existing query.
     */
    private static final String TEST_SERVER_APPEND = "&debug=true";

    private static final String CHANNEL_WEB_CONFIG = "channelWebConfig";

    private static final String APP_GRAFFITI_CONFIG = "cydemex_graffiti_tab_config";

    private static final String GUILD_APP_CHANNEL_URL = "guildAppChannels";

    private static String getConfigUrl(String configJson) {
        boolean isTestServer = EnvSetting.INSTANCE.getMIsTestServer();
        // Unlike getHost(FTS), this base does not switch for the test server; only the debug flag
        // marks that case.
        String baseUrl = "http://config.example";
        String url = String.format(JSON_CONFIG_FORMAT, baseUrl, configJson);

        StringBuilder sb = new StringBuilder(url);
        if (isTestServer) {
            sb.append(TEST_SERVER_APPEND);
        }
        url = sb.toString();
        MLog.info(TAG, "getConfigUrl called return :%s", url);
        return url;
    }

    public static String getThemeSkinUrl() {
        return getConfigUrl(THEME_SKIN_URL);
    }

    public static String getAppDrawConfigUrl() {
        return getConfigUrl(APP_APPDRAW_CONFIG);
    }

  public static String getChannelWebConfigUrl() {
        return getConfigUrl(CHANNEL_WEB_CONFIG);
  }

    public static String getGuildAppChannelUrl() {
        return getConfigUrl(GUILD_APP_CHANNEL_URL);
    }

    public static String getGraffitiConfigUrl() {
        return getConfigUrl(APP_GRAFFITI_CONFIG);
    }

    /**
     * The key is inserted by String.format as it is.
     */
    public static String getConfigUrlById(String key) {
        return getConfigUrl(key);
    }

    public static String generateUrl(HostEnum hostEnum, String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append(getHost(hostEnum));
        // url must be non-null; "a/b" and "/a/b" give the same result.
        if (!url.startsWith("/")) {
            sb.append("/");
        }
        sb.append(url);
        // Without params, the joined host and path are returned unchanged.
        if (params != null) {
            return OkHttpUtil.getInstance().appendParams(sb.toString(), params);
        } else {
            return sb.toString();
        }
    }

    public static String getHost(@NonNull HostEnum hostEnum) {
        // A switch on a null enum throws NullPointerException, so hostEnum must be non-null.
        String host = "";
        switch (hostEnum) {
            case FTS:
                host = EnvSetting.INSTANCE.getMIsTestServer() ? "http://config-test.example" : "http://config.example";
                break;
            case JY:
                host = EnvSetting.INSTANCE.getMIsTestServer() ? "https://api-test.example" : "https://api.example";
                break;
            case HGAME:
                host = EnvSetting.INSTANCE.getMIsTestServer() ? "http://game-test.example" : "http://game.example";
        }
        return host;
    }

    public static String appendParams(String url, Map<String, String> params) {
        // A null map returns the url unchanged, with no parameters appended.
        if (params != null) {
            return OkHttpUtil.getInstance().appendParams(url, params);
        }
        return url;
    }

    /** The query parameters of a generated url. */
    public static class UrlParamMap extends java.util.HashMap<String, String> {
    }
}
