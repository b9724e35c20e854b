/*
 * Chooses the avatar URL for a user by taking the first non-empty of four stored icon URLs, in a
 * fixed order. If all four are null or empty, it builds a CDN path from the icon index, and
 * otherwise returns an empty string.
 */
package app.love

import com.garvato.core.user.UserInfo

abstract class AvatarUrls {

    companion object {
        @JvmStatic
        fun formatAvatarUrl(userInfo: UserInfo): String {
            var iconUrl = ""
            if (!userInfo.iconUrl_100_100.isNullOrEmpty()) {
                iconUrl = userInfo.iconUrl_100_100
            } else if (!userInfo.iconUrl.isNullOrEmpty()) {
                iconUrl = userInfo.iconUrl
            } else if (!userInfo.iconUrl_144_144.isNullOrEmpty()) {
                iconUrl = userInfo.iconUrl_144_144
            } else if (!userInfo.iconUrl_640_640.isNullOrEmpty()) {
                iconUrl = userInfo.iconUrl_640_640
            } else {
                val iconIndex = userInfo.iconIndex
                // Only a positive index other than 999 yields a URL, e.g. index 3 gives
                // ".../avatar/3.png". Zero, negative or 999 leaves the result as "".
                if (iconIndex > 0 && iconIndex != 999) {
                    iconUrl = "http://cdn.example/mobile/avatar/${iconIndex}.png"
                }
            }
            return iconUrl
        }

        /** The user's avatar url, as the fight popup asks for it. */
        @JvmStatic
        fun forUser(userInfo: UserInfo): String = formatAvatarUrl(userInfo)
    }
}
