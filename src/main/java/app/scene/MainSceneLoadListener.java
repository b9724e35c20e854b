/*
 * Listener for the start and finish of the main scene load, each callback given two ints, plus a
 * priority for the finish callback.
 */
package app.scene;

public interface MainSceneLoadListener {
    int getLoadFinishedPriority();

    void onLoadMainSceneFinished(int i, int i2);

    void onLoadMainSceneStarted(int i, int i2);
}
