/*
 * Pins two standalone helpers of the PK seat: the seven-character charm string and the weapon
 * level that a charm total reaches. Each assertion calls a helper directly, so no room or model
 * set-up runs first.
 */
package com.duowan.cydemex.engagement.pkpattern;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What a PK seat shows of its charm: the padded count and the weapon it has earned. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PKHelperTest {

    @Test
    public void charmIsPaddedAndClampedToSevenPlaces() {
        assertEquals("0000123", PKHelper.formatCharmCount(123));
        assertEquals("-000045", PKHelper.formatCharmCount(-45));
        assertEquals("9999999", PKHelper.formatCharmCount(12345678));
        // A negative count keeps its minus sign inside the seven characters, which leaves six
        // digits, so -5000000 clamps to -999999 while 12345678 clamps to 9999999.
        assertEquals("-999999", PKHelper.formatCharmCount(-5000000));
    }

    @Test
    public void weaponBandsIncludeTheirLowerBound() {
        assertEquals(-1, PKHelper.computeCapWeapon(-1));
        assertEquals(0, PKHelper.computeCapWeapon(0));
        assertEquals(0, PKHelper.computeCapWeapon(799));
        // Each band starts exactly at its lower bound: 799 still gives weapon 0 and 800 gives
        // weapon 1.
        assertEquals(1, PKHelper.computeCapWeapon(800));
        assertEquals(1, PKHelper.computeCapWeapon(5199));
        assertEquals(2, PKHelper.computeCapWeapon(5200));
        assertEquals(7, PKHelper.computeCapWeapon(520142));
    }
}
