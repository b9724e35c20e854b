// Stand-in for the live viewer SDK's entry (media engine, not rebuilt) under the name its callers
// import: gives the one viewer component API of the process.
package viewer;

public class ToastUtil {
    private static final ViewerComponentApi VIEWER = new ViewerComponentApi();

    public static ViewerComponentApi getViewerComponentApi() {
        return VIEWER;
    }
}
