/*
 * Declares resume, pause, destroy and create hooks for a component lifecycle.
 */
package app.dreamer.lifecycle;

public interface LifecycleCallback {

    void onResume();

    void onPause();

    void onDestroy();

    void onCreate();
}
