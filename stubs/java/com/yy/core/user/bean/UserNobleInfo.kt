// Stand-in for the live platform's user beans (com.yy.core.user.bean): the noble rank a chat line
// shows beside its user.
package com.yy.core.user.bean

data class UserNobleInfo(val attrNobleLevel: Int = 0)
