// Stand-in for the host plugin's room API (com.yy.mobile.plugin.fennero.core.room.api), reached
// through Darts: the contribution view a room shows in a user card, or null for none.
package com.yy.mobile.plugin.fennero.core.room.api

import android.content.Context
import android.view.View

interface RoomApi {
    fun createUserCardContributionView(context: Context, uid: Long): View?
}
