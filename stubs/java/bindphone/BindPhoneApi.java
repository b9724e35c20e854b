// Stand-in for the host's bind-phone navigation service (bindphone): opens the page where the user
// binds a phone number; the host registers it in the service locator.
package bindphone;

import android.app.Activity;

public interface BindPhoneApi {
    void toBindPhoneNumPage(Activity activity, int from);
}
