// Stand-in for the host's web page navigation service (navigator): opens the real-name
// authentication page; the host registers it in the service locator.
package navigator;

import android.app.Activity;

public interface WebViewNavigator {
    void toRealNameAuth(Activity activity);
}
