/*
 * Holds fixed hosts, an app id, page names and URL format strings for content and web requests; a
 * production and a test value are kept side by side for the content host and for the web host.
 */
package com.duowan.yylove.common;

public class Constants {
    public static final String HTTP_URL_HOST = "http://content.example";
    public static final String HTTP_DEBUG_URL_HOST = "http://content-test.example";
    public static final String HTTP_PLATFORM = "android";
    public static final String HTTP_DEBUG_HOST = "web-test.example";
    public static final String HTTP_HOST = "web.example";
    public static final String HTTP_APPID = "1007";

    /**
     * The first %s is a page path and the second an app id; for example RANDOM_URL and HTTP_APPID
     * give .../homepage/enter_random_room?appId=1007.
     */
    public static final String BASE_NEW_URL = "http://static.content.example/variety/homepage/%s?appId=%s";
    public static final String RANDOM_URL =  "enter_random_room";
    public static final String MORE_URL = "more";

    public static final String NEW_BANNER_URL =  "banner_list";
    public static final String NEW_USER_RECOMMEND_URL = "new_user_home_page";
    public static final String HTTP_DALIY_LOGIN = "http://pages.example/friend_mobile_sign/index.html";

    /**
     * Both formats take four values in order: a host, a path segment, a name, then an app id.
     */
    public static final String BASIC_BANNER_URL_FORMAT = "http://%s/%s/android/mk/banner/%s?appId=%s";
    public static final String BASIC_LIVE_URL_FORMAT = "http://%s/%s/android/mk/live/%s?appId=%s";

    public static final String ACTIVITY_RANDOM_ENTER_URL = "http://content.example/activity/random_enter";
}
