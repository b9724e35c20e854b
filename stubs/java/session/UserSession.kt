// Stand-in for the live host's session of the signed-in user (session), as the seats name it: hands
// every call on to the plugin's login service (app.login.LoginFacade).
package session

import app.login.LoginFacade
import com.cydemex.gameapi.service.LoginService

object UserSession : LoginService by LoginFacade {
    /** Java callers name the object as instance. */
    @JvmField
    val instance: UserSession = this
}
