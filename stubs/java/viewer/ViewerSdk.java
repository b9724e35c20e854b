// Stand-in for the live viewer SDK's entry (media engine, not rebuilt): gives the one viewer
// component API of the process.
package viewer;

public class ViewerSdk {
    private static final ViewerComponentApi VIEWER = new ViewerComponentApi();

    public static ViewerComponentApi getViewerComponentApi() {
        return VIEWER;
    }
}
