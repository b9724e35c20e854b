package com.duowan.cydemex.playmodel.engagement

import app.proto.Extras
import app.proto.UserProfile

/** The key info checker reads a seat's profile by the user's names for its fields. */
internal val UserProfile.uid: Long
    get() = id

internal val UserProfile.avatar: String
    get() = path

internal val Extras.profile: UserProfile?
    get() = emoticon
