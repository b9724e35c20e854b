/*
 * A function object that maps a PunishmentInfo to its own toString text, for use wherever a
 * (PunishmentInfo) -> CharSequence is expected.
 */
package com.duowan.cydemex.playmodel.allador

import app.proto.PunishmentInfo

private class AllaDorKeyInfoCheckerToString2 : Function1<PunishmentInfo, CharSequence>{
    override fun invoke(it: PunishmentInfo): CharSequence {
        return it.toString()
    }
}
