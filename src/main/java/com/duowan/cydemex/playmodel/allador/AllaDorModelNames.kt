package com.duowan.cydemex.playmodel.allador

import proto.AllaDorKeyInfo

/** The fight's key info, under the name the room's Kotlin callers read it by. */
val AllaDorModel2.keyInfo: AllaDorKeyInfo?
    get() = getKeyInfo()
