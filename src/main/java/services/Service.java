/*
 * Contract every service keeps: a name, plus onCreate and onDestroy hooks. The constants are the
 * strings the abstract services return from getName.
 */
package services;

public interface Service {

    String CHANNEL_SERVICE = "CHANNEL";
    String CHANNEL_CONTEXT_SERVICE = "CHANNEL_CONTEXT_INFO";
    String EVENT_BUS_SERVICE = "EVENT_BUS";
    /**
     * Spelled in mixed case, unlike the other names, so any lookup by name must match it exactly.
     */
    String HTTP_SERVICE = "Http";
    String JSON_SERVICE = "JSON";
    String LOGIN_SERVICE = "LOGIN";
    String LOGGER_SERVICE = "LOGGER";
    String ASYNC_TASK_SERVICE = "ASYNC_TASK";
    String PLATFORM_SERVICE = "PLATFORM";
    String MEDIA_SERVICE = "MEDIA";
    String USER_INFO_SERVICE = "USER_INFO";

    String getName();

    void onCreate();

    void onDestroy();

}
