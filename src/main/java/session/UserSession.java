package session;

import com.yy.mobile.bizmodel.login.LoginManager;

/** The signed-in user of the multi-video seats (uid 0 when nobody is signed in). */
public final class UserSession {

    public static final UserSession INSTANCE = new UserSession();
    public static final UserSession instance = INSTANCE;

    private UserSession() {
    }

    public long myUid() {
        return LoginManager.getUid();
    }
}
