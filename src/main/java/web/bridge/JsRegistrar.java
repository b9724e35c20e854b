/*
 * Contract with paired methods that register and unregister JavaScript interfaces.
 */
package web.bridge;

/**
 * JS 接口注册与注销
 */
public interface JsRegistrar {

    void registerJs();

    void unRegisterJs();

}
