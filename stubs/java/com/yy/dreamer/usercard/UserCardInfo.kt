// Stand-in for the host's user-card framework (com.yy.dreamer.usercard): the user whose card is asked for, and where.
package com.yy.dreamer.usercard

import android.content.Context

class UserCardInfo(val context: Context, val uid: Long)
