/*
 * Callback pair told when a layout inflation starts and when it finishes.
 */
package app.scene;

public interface LayoutInflateListener {
    void onInflateFinish();

    void onInflateStart();
}
