package com.cydemex.mobile.gift.torlatec

import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder

/** The stream light's sender card: a host (owner or right compere) gets the compere's card. */
internal fun PersonalInfoCardBuilder.setHost(isHost: Boolean): PersonalInfoCardBuilder =
        if (isHost) setSeatRole(PersonalInfoCardBuilder.SeatRole.COMPARE) else this
