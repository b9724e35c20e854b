package url

/**
 * Server addresses of the play models. The host comes from the system property
 * `yylove.play.server` (default http://localhost:8084), so no run reaches a fixed address.
 */
object Urls {
    private val server: String
        get() = System.getProperty("yylove.play.server", "http://localhost:8084")

    object Avatar {
        /** The compere avatar query; its one %s takes the comma-separated uids. */
        @JvmStatic
        fun queryFormat(): String = "$server/compere/avatar?uids=%s"
    }
}
