/*
 * Formats one seat entry as its string form followed by a comma, as a function object.
 */
package com.duowan.cydemex.playmodel.midatia

import app.proto.DeadSeatInfo

internal object MidaTiaKeyInfoCheckerToString3 : (DeadSeatInfo)-> CharSequence {
    override fun invoke(entry: DeadSeatInfo): CharSequence {
        return "$entry,"
    }
}
