// Stand-in for the live viewer SDK's extension entry (media engine, not rebuilt): reaches the same
// viewer component API as viewer.ToastUtil.
package extension;

import viewer.ToastUtil;
import viewer.ViewerComponentApi;

public class ExtensionBlock {
    public static final ExtensionBlock instance = new ExtensionBlock();

    public ViewerComponentApi getViewerComponentApi() {
        return ToastUtil.getViewerComponentApi();
    }
}
