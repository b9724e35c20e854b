/*
 * Subscribes to a SeatStateMachine's weapon and lead streams, records the toString of each
 * emission, and checks the latest one after each update. The steps depend on their order. Weapon
 * level 3 is set on an empty seat, guest uid 42 sits down, the guest dies and revives, and finally
 * uid 0 empties the seat. The status flips between Weapon or Lead and Empty, and each level keeps
 * its last value.
 */
package com.biz.love.pk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A PK seat shows its weapon and its lead only while a living guest sits on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeatStateMachineTest {

    @Test
    public void weaponAndLeadFollowTheGuestAndTheLiveStatus() {
        SeatStateMachine seat = new SeatStateMachine();
        List<String> weapons = new ArrayList<>();
        List<String> leads = new ArrayList<>();
        // Subscribed before any update, so every emission is recorded. The asserts read only the
        // newest.
        seat.observeWeapon().subscribe(data -> weapons.add(data.toString()));
        seat.observeLead().subscribe(data -> leads.add(data.toString()));

        seat.updateWeapon(3, false, false);
        assertEquals("WeaponData(status=Empty, level=3)", last(weapons));

        seat.updatePersonStatus(42L);
        seat.updateLead(2, false);
        assertEquals("WeaponData(status=Weapon, level=3)", last(weapons));
        assertEquals("LeadData(status=Lead, level=2)", last(leads));

        // Dead empties both weapon and lead while uid 42 still sits on the seat.
        seat.updateLive(LiveStatus.Dead, false, false);
        seat.updateLead(1, false);
        assertEquals("WeaponData(status=Empty, level=3)", last(weapons));
        assertEquals("LeadData(status=Empty, level=1)", last(leads));

        seat.updateLive(LiveStatus.Alive, false, false);
        // Reviving alone is not checked: the weapon update after it is what emits Weapon again.
        seat.updateWeapon(3, true, false);
        assertEquals("WeaponData(status=Weapon, level=3)", last(weapons));

        // Uid 0 counts as no guest: both turn Empty although the live status is Alive.
        seat.updatePersonStatus(0L);
        assertEquals("WeaponData(status=Empty, level=3)", last(weapons));
        assertEquals("LeadData(status=Empty, level=1)", last(leads));
    }

    private static String last(List<String> values) {
        // Throws IndexOutOfBoundsException if the stream has emitted nothing yet.
        return values.get(values.size() - 1);
    }
}
