package com.duowan.cydemex.playmodel.midatia

import app.proto.KeyInfo3
import app.proto.MidaTiaKeyInfo

/** The team fight's part of the room's key info, under the name the team fight model reads. */
val KeyInfo3.grabInfo: MidaTiaKeyInfo?
    get() = midaTia
