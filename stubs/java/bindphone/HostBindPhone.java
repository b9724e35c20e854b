// Stand-in for the host's bind-phone navigation service: it opens the app's own bind-phone screen.
package bindphone;

import android.app.Activity;

import com.duowan.cydemex.util.CommonUtils;

public class HostBindPhone implements BindPhoneApi {
    @Override
    public void toBindPhoneNumPage(Activity activity, int from) {
        CommonUtils.toBindPhoneNumberActivity(activity);
    }
}
