package com.duowan.cydemex.playmodel.midatia

import app.proto.KeyInfo3
import app.proto.MidaTiaKeyInfo
import app.proto.SessionReport
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The team fight's key info filter (LoveMidaTiaModel drops a key info that it finds unchanged). */
@RunWith(RobolectricTestRunner::class)
class MidaTiaCheckerTest {

    private fun keyInfo(vararg guests: Long) = KeyInfo3().apply {
        midaTia = MidaTiaKeyInfo()
        guestSeats = guests.map { uid -> SessionReport().apply { timestamp = uid } }.toTypedArray()
    }

    /** A guest who takes a seat (the key info's guest seats) makes the key info a changed one. */
    @Test
    fun aNewSeatedGuestIsAChange() {
        assertFalse(MidaTiaChecker.isKeyInfoUnchanged(0L, keyInfo(501L), keyInfo(501L, 502L)))
    }
}
