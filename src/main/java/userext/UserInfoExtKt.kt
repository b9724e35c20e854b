/*
 * Picks a user's avatar url: the 100x100 icon first, then the plain icon, or an empty string when
 * both are null or blank.
 */
package userext

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.garvato.core.user.UserInfo
import stringext.empty

val UserInfo.smallAvatarUrl: String
    get() {
        LogInjectManager.info(TAG, "getSmallAvatar", this)
        return iconUrl_100_100.takeUnless { it.isNullOrBlank() }
            ?: iconUrl.takeUnless { it.isNullOrBlank() }
            ?: String.empty
    }

private const val TAG = "Inject_UserInfosKt"
