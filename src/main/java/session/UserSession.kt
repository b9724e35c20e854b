package session

import app.login.LoginFacade

/** The signed-in user as the multi-video seat views name it (the app's login facade). */
object UserSession {
    @JvmField
    val instance: UserSession = this

    fun myUid(): Long = LoginFacade.myUid()
}
