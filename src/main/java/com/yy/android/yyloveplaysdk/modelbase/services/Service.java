/*
 * Declares the registry names that services return from getName, plus creation and destruction
 * hooks.
 */
package com.yy.android.yyloveplaysdk.modelbase.services;

public interface Service {

    String ASYNC_TASK_SERVICE  = "ASYNC_TASK";
    String CHANNEL_SERVICE     = "CHANNEL";
    String EVENT_BUS_SERVICE   = "EVENT_BUS";
    /**
     * Mixed case, unlike the other names, so lookups must match it exactly as written.
     */
    String HTTP_SERVICE        = "Http";
    String JSON_SERVICE        = "JSON";
    String LOGGER_SERVICE      = "LOGGER";
    String LOGIN_SERVICE       = "LOGIN";
    String MEDIA_SERVICE       = "MEDIA";
    String PLATFORM_SERVICE    = "PLATFORM";
    String USER_INFO_SERVICE   = "USER_INFO";

    String getName();

    void onCreate();

    void onDestroy();

}
