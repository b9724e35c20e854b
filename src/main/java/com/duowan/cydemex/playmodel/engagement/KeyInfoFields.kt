package com.duowan.cydemex.playmodel.engagement

import app.proto.Int64UInt32Message
import app.proto.KeyInfo3
import app.proto.MidaTiaKeyInfo
import app.proto.SessionReport

// The names the engagement model reads from the key info, over the fields that carry them.

/** The compere's uid (KeyInfo3.compere carries it in first). */
val Int64UInt32Message.uid: Long
    get() = first

/** The seated guest's uid (a seat carries it in timestamp). */
val SessionReport.uid: Long
    get() = timestamp

/** The room's seat mode. */
val KeyInfo3.mode: Int
    get() = holdingMode

/** The team-fight part; while it is present the unchanged-key-info filter does not apply. */
val KeyInfo3.specialInfo: MidaTiaKeyInfo?
    get() = midaTia

/** The platform info that every make-friends packet carries (PlayModelBase2.getPlatformInfo). */
val com.duowan.cydemex.playmodel.PlayModelBase2.platformInfo: app.proto.Event?
    get() = getPlatformInfo()
