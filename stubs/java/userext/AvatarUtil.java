// Stand-in for the live host's avatar helper (host program, not rebuilt): the small avatar of a
// user is the 100x100 one, else the plain icon.
package userext;

import com.garvato.core.user.UserInfo;

public final class AvatarUtil {
    private AvatarUtil() {
    }

    public static String getSmallAvatarUrl(UserInfo user) {
        if (user == null) {
            return null;
        }
        if (user.iconUrl_100_100 != null && !user.iconUrl_100_100.isEmpty()) {
            return user.iconUrl_100_100;
        }
        return user.iconUrl;
    }
}
