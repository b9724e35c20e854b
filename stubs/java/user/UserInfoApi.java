// Stand-in for the live host's user info service (host program, not rebuilt), which the host
// registers through DartsApi.
package user;

import com.garvato.core.user.UserInfo;

import io.reactivex.Observable;

import java.util.List;

public interface UserInfoApi {
    /** The user's info if the host holds it already, else null. */
    UserInfo getCacheUserInfo(long uid);

    /** Fetches the basic info of the given users. */
    Observable<List<UserInfo>> requestBasicUserInfo(List<Long> uids);
}
