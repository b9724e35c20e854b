// Stand-in for the platform SDK's fragment API (com.yy.mobile.ylink.bridge.coreapi), handed out
// by CoreApiManager: the host shows its login dialog through it.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;
import android.content.Context;

import com.yy.mobile.login.LoginEntranceType;

public abstract class BaseFragmentApi extends BaseApi {
    public abstract void showLoginDialogWithEntrance(Activity activity, LoginEntranceType entranceType);

    public abstract void showLoginDialogWithEntrance(Activity activity, LoginEntranceType entranceType, boolean flag);

    public abstract void showLoginDialog(Activity activity, String from, LoginEntranceType entranceType);

    public abstract void showLoginDialogWithAutoFollow(Activity activity, String from, long followUid, String extra,
                                                       boolean flag);

    public abstract void showLoginDialogWithAutoFollow(Activity activity, String from, long followUid, String extra,
                                                       boolean flag, LoginEntranceType entranceType);

    public abstract void showLoginDialogWithFrom(Activity activity, String from);

    public abstract void showLoginDialogWithTitle(Activity activity, String title);

    public abstract boolean checkActivityValid(Activity activity);

    public abstract boolean isNetworkAvailable(Context context);

    public void showLoginDialog(Activity activity) {
        showLoginDialogWithEntrance(activity, LoginEntranceType.DEFAULT);
    }

    /**
     * Opens the host's login dialog from the given activity, through the fragment API the Darts
     * registry holds, with the entrance. Following a user after login is the host's and is not
     * done by this stand-in.
     */
    public static class LoginFragmentBuilder {
        private final Activity activity;
        private LoginEntranceType entrance = LoginEntranceType.DEFAULT;

        private LoginFragmentBuilder(Activity activity) {
            this.activity = activity;
        }

        public static LoginFragmentBuilder create(Activity activity) {
            return new LoginFragmentBuilder(activity);
        }

        public LoginFragmentBuilder setAutoFollowTargetUid(long uid) {
            return this;
        }

        public LoginFragmentBuilder setLoginEntrance(LoginEntranceType entrance) {
            this.entrance = entrance;
            return this;
        }

        public LoginFragmentBuilder setAutoFollowSource(String source) {
            return this;
        }

        public void show() {
            BaseFragmentApi api = com.yy.android.sniper.api.darts.DartsApi.getDartsNullable(BaseFragmentApi.class);
            if (api != null && activity != null) {
                api.showLoginDialogWithEntrance(activity, entrance);
            }
        }
    }
}
