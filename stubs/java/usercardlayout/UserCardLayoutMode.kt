// Stand-in names (usercardlayout) of the host's user-card layouts: the layout a channel session's
// card view is drawn in.
package usercardlayout

object UserCardLayoutMode {
    object ChannelSessionApi {
        @JvmField
        val DEFAULT = usercard.UserCardLayoutMode.Normal
    }
}
