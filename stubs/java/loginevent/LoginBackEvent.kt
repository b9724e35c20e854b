// Stand-in for the live-room host's login-back event (loginevent.LoginBackEvent), which no registry
// serves: posted on the bus when a user comes back from the login entrance (or is already signed in).
package loginevent

/** uid of the user, and where the return came from (0 from the room layer, 2 from the user card). */
data class LoginBackEvent(val uid: Long, val source: Int = 0)
