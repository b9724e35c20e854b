// Stand-in for the companion-play SDK's helper (com.yy.peiwan.util), a sign-in service that is not
// rebuilt: starting its login opens the host's login dialog.
package com.yy.peiwan.util;

import android.app.Activity;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;

public final class PeiwanUtil {
    private PeiwanUtil() {
    }

    public static void startLogin(Activity activity) {
        BaseFragmentApi api = DartsApi.getDartsNullable(BaseFragmentApi.class);
        if (api != null) {
            api.showLoginDialog(activity);
        }
    }
}
