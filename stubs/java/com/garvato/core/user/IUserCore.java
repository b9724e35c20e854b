// Stand-in for the platform core's user service (com.garvato.core.user): the profiles it keeps in
// its cache, and a request that refreshes some of them. The host program hands in the service.
package com.garvato.core.user;

import java.util.List;

public interface IUserCore {
    /** The cached profile of uid, or null while none is cached. */
    UserInfo getCacheUserInfoByUid(long uid);

    /** Asks for the basic profiles of uids; refresh skips the cache. */
    void requestBasicUserInfo(List<Long> uids, boolean refresh);
}
