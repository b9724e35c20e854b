package com.cydemex.dreamer.personalinfo

import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.OrignBtn
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoInterceptor
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoViewProvider

/** The card's user, under the name the card classes read it by. */
val PersonalInfoCardBuilder.uid: Long
    get() = getUid()

/** The centre view the opener gave, or null for the card's own. */
val PersonalInfoCardBuilder.viewProvider: PersonalInfoViewProvider?
    get() = getViewProvider()

/** The opener's interceptor of a card button: true from it means the opener took the tap. */
fun PersonalInfoCardBuilder.getInterceptor(btn: OrignBtn): PersonalInfoInterceptor? =
    getButtonAction(btn)?.let { action -> PersonalInfoInterceptor { action.onClick(getUid()) } }

/** A card opened for private chat (its opener set the private-chat button) shows the chat button. */
val PersonalInfoCardBuilder.isZwStyle: Boolean
    get() = getButtonAction(OrignBtn.PrivateChat) != null

val PersonalInfoCardBuilder.showPrivateChatBtn: Boolean
    get() = isZwStyle
