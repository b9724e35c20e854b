package com.cydemex.mobile.publishlover

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The couple announcement's one-line names: five characters each, a short name lending the rest to the other. */
@RunWith(RobolectricTestRunner::class)
class PublishLoverComponentTest {

    @Test
    fun theJoinedNamesShareTheirRoomAndMarkWhatIsCut() {
        val announcement = PublishLoverComponent.newInstance()
        assertEquals("AB&ABCDEFGH...", announcement.joinTruncatedNames("AB", "ABCDEFGHIJ"))
        assertEquals("ABCDE...&HIJKL...", announcement.joinTruncatedNames("ABCDEFG", "HIJKLM"))
        assertEquals("ABCDEF&", announcement.joinTruncatedNames("ABCDEF", null))
    }
}
