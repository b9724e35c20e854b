package com.cydemex.mobile.media.mic

import mic.power.OpenBrimeRaModel

/** The talk checks read the model's reason as a property. */
val OpenBrimeRaModel.disableMicReason: CharSequence
    get() = getDisableMicReason()
