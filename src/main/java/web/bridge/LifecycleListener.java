/*
 * Contract with paired onCreate and onDestroy lifecycle callbacks.
 */
package web.bridge;

/**
 * 生命周期回调
 */
public interface LifecycleListener {

    void onCreate();

    void onDestroy();

}
