// Stand-in for the host's web page navigation service (navigator): opens the real-name
// authentication page and makes the web view fragments (its web view plugin, not rebuilt) for an
// address or a bundle of web view options; the host registers it in the service locator.
package navigator;

import android.app.Activity;

public interface WebViewNavigator {
    void toRealNameAuth(Activity activity);

    Object createWebViewProxy(android.content.Context context, String url);

    Object createWebViewProxy(android.content.Context context, android.os.Bundle options);
}
