package com.duowan.cydemex.playmodel.midatia

import app.proto.DeadSeatInfo as EntryMessage

/**
 * Renders the entry's own toString() with a trailing comma, so an entry printing as X yields "X,".
 */
internal object MidaTiaKeyInfoCheckerToString3 : (EntryMessage)-> CharSequence {
    override fun invoke(entry: EntryMessage): CharSequence {
        return "$entry,"
    }
}
