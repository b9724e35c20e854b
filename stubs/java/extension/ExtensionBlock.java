// Stand-in for the live viewer SDK's extension entry (media engine, not rebuilt): reaches the same
// viewer component API as viewer.ViewerSdk.
package extension;

import viewer.ViewerSdk;
import viewer.ViewerComponentApi;

public class ExtensionBlock {
    public static final ExtensionBlock instance = new ExtensionBlock();

    public ViewerComponentApi getViewerComponentApi() {
        return ViewerSdk.getViewerComponentApi();
    }
}
