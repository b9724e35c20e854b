// Stand-in for the host plugin's user-card view hooks (com.yy.mobile.plugin.fennero.core.api): a
// room template asks the creator for a holder and the holder for the card view of a user; the
// provider is the template's side that the card closes.
package com.yy.mobile.plugin.fennero.core.api

import android.content.Context
import android.view.View

interface UserCardProvider : ChannelApi

interface UserCardViewHolder {
    fun getView(activity: Context, userId: Long, isOwner: Boolean, provider: UserCardProvider): View
}

interface UserCardViewCreator {
    fun create(): UserCardViewHolder
}
