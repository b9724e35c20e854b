// Stand-in for the live host's user info cache (userinfo), as the party's seats name it: hands every
// call on to the plugin's user service (userapi.UserApiDelegate).
package userinfo

import com.cydemex.gameapi.service.UserCardManager
import userapi.UserApiDelegate

object UserInfoCache : UserCardManager by UserApiDelegate {
    /** Java callers name the object as instance. */
    @JvmField
    val instance: UserInfoCache = this
}
