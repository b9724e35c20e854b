/*
 * Builds service URLs and chooses test or production endpoints from the current EnvUriSetting,
 * where any setting other than Product counts as test. The game and like base URLs are read from
 * CommonApi once, when the class initialises, but the environment is checked on every call.
 * Switching environments therefore changes which prebuilt URL is returned, not the domains inside
 * it.
 */
package config.url;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.dreamer.baseapi.common.CommonApi;
import com.duowan.cydemex.common.http.HostEnum;
import com.garvato.core.EnvUriSetting;

/**
 * 统一管理url
 */
public class UrlProvider {


    /**
     * These strings are evaluated once, when the class initialises, so a later change to a
     * CommonApi domain is not reflected here.
     */
    private static final String gameTestUrl = "http://" + CommonApi.getInstance().hGameDomainTest();
    private static final String gameProductUrl = "http://" + CommonApi.getInstance().hGameDomainProduct();

    private static final String likeTestUrl = "http://" + CommonApi.getInstance().appTest() + "/web/danmaku/user/like";
    private static final String likeProductUrl = "http://" + CommonApi.getInstance().appProduct() + "/web/danmaku/user/like";


    /**
     * Any environment other than Product appends "&debug=true". For example, cfgId "abc" outside
     * Product gives ".../xconfig/json?id=abc&p=cydemex&debug=true". cfgId is inserted as given.
     */
    private static String buildConfigUrl(String cfgId) {
        LogInjectManager.info("Inject_UrlProvider",new Object[] {"getConfigUrl", cfgId});
        String url = String.format("%s/xconfig/json?id=%s&p=yylove", "http://config.app.example", cfgId);
        StringBuilder sb = new StringBuilder(url);
        final boolean isDebuggable = EnvUriSetting.Product != EnvUriSetting.getUriSetting();
        if (isDebuggable) {
            sb.append("&debug=true");
        }
        return sb.toString();
    }

    public static String getGraffitiServerConfigUrl() {
        LogInjectManager.info("Inject_UrlProvider",new Object[] {"getGraffitiServerConfigUrl"});
        // Returns the config-center URL for the graffiti tab. Outside Product, the id parameter is
        // followed by the debug flag.
        return buildConfigUrl("cydemex_graffiti_tab_config");
    }

    public static String getHost(HostEnum hostEnum) {
        LogInjectManager.info("Inject_UrlProvider",new Object[] {"getHost", hostEnum});
        final boolean isDebuggable = EnvUriSetting.Product != EnvUriSetting.getUriSetting();
        switch (hostEnum) {
            case FTS:
                return isDebuggable ? "http://config-test.app.example" : "http://config.app.example";
            case JY:
                return isDebuggable ? "http://main-test.app.example" : "http://main.app.example";
        }
        // Reached for any HostEnum constant other than FTS and JY, so callers get an empty host
        // string rather than an exception.
        return "";
    }

    public static String getLoveHostUrl() {
        LogInjectManager.info("Inject_UrlProvider",new Object[] {"getLoveHostUrl"});

        final boolean isDebuggable = EnvUriSetting.Product != EnvUriSetting.getUriSetting();
        return isDebuggable ? gameTestUrl : gameProductUrl;
    }

    public static String getReportLikeInfoUrl() {
        LogInjectManager.info("Inject_UrlProvider",new Object[] {"getReportLikeInfoUrl"});

        final boolean isDebuggable = EnvUriSetting.Product != EnvUriSetting.getUriSetting();
        // Like getLoveHostUrl, this picks one of two prebuilt absolute URLs, here the full
        // like-report path.
        return isDebuggable ? likeTestUrl : likeProductUrl;
    }
}
