// Stand-in for the platform's nick helper of its app flavours (com.yy.peiwan.util.MultiFlavorNickUtils): this app
// is the one flavour, so a user's nick is the nick it carries, or the uid when it carries none.
package com.yy.peiwan.util

object MultiFlavorNickUtils {
    @JvmStatic
    fun getNickExtWithUid(uid: String, nickExt: String?, nickUid: Long): String =
        if (nickExt.isNullOrBlank()) (if (nickUid > 0) nickUid.toString() else uid) else nickExt
}
