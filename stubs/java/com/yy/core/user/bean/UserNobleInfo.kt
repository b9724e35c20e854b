// Stand-in for the live platform's user beans (com.yy.core.user.bean): the noble rank a chat line
// shows beside its user, and the noble id a gift broadcast gave the sender.
package com.yy.core.user.bean

data class UserNobleInfo(
    val uid: Long = 0,
    var nobleId: Int = 0,
    val attrNobleLevel: Int = 0,
    val sendNobleId: Int = 0
)
