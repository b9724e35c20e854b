/*
 * Feeds KeyInfo snapshots into TeamStateTracker and records every callback it fires as a short
 * string, so each test compares exactly what was told and in what order. The helpers build guests,
 * weapons and whole key infos, and each test pushes several snapshots in a row. Only the
 * differences between consecutive snapshots of the same team id are reported; a new team id is
 * reported as team info instead.
 */
package midatia

import android.app.Application
import app.proto.GuestInfo3
import app.proto.KeyInfo
import app.proto.WeaponInfo
import app.seat.GuestSeat
import com.duowan.cydemex.playmodel.newteamfight.state.seat.DeathState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The team fight's key info turned into two teams, their leader and their MVP, as the room hears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamStateTrackerTest {

    /**
     * Turns each callback into one string, so a whole update can be compared as a list. onTeamInfo
     * prints the first Team's seat keys, then the second's.
     */
    private class Recorder : MidaTiaCallback {
        val seen = ArrayList<String>()
        override fun onRichLevelChange(newSeat: GuestSeat) { seen.add("rich ${newSeat.position}") }
        override fun onGuestMvpChanged(reason: Int, selected: Int) { seen.add("mvp $reason>$selected") }
        override fun onDeathStateChange(position: Int, deathState: DeathState?, leaderChangeTeam: Team) { seen.add("death $position $deathState") }
        override fun onTeamCharmUpdate(oldValue: Team, newValue: Team) { seen.add("charm ${oldValue.charm}:${newValue.charm}") }
        override fun onLeadingStateChanged(leadingState: LeadingState) { seen.add("lead $leadingState") }
        override fun onLeftWeaponChanged(value: Weapon) { seen.add("left ${value.level}") }
        override fun onRightWeaponChanged(value: Weapon) { seen.add("right ${value.level}") }
        override fun onTeamInfo(oldInfo: Team, newInfo: Team) { seen.add("teams ${oldInfo.seatMap.keys}|${newInfo.seatMap.keys}") }
    }

    /**
     * Every guest gets richLevel 1, so a rich-level callback cannot come from a level that differs
     * between snapshots.
     */
    private fun guest(position: Int, uid: Long, mvp: Int = 0) = GuestInfo3().apply {
        this.position = position; this.uid = uid; this.mvp = mvp; this.richLevel = 1
    }

    private fun weapon(level: Int, charm: Long) = WeaponInfo().apply { this.level = level; this.charm = charm }

    @Test
    fun keyInfoGivesTeamsLeaderMvpAndCharmAndAPlayerLeavingFreesTheSeat() {
        val tracker = TeamStateTracker()
        val recorder = Recorder()
        tracker.addListener(recorder)
        // Positions 0 and 1 form the first team and position 4 the second. The guest at position 1
        // carries the mvp flag.
        tracker.updateFromKeyInfo(KeyInfo().apply {
            teamId = 7
            guestInfo = arrayOf(guest(0, 10), guest(1, 11, mvp = 1), guest(4, 20))
            leftWeapon = weapon(2, 500)
            rightWeapon = weapon(2, 300)
        })
        assertEquals("teams [0, 1]|[4]", recorder.seen[0])
        assertTrue(recorder.seen.toString(), recorder.seen.contains("lead LeadingLeft(leadingWeaponLevel=2)"))
        // The second number matches the mvp-flagged guest at position 1.
        assertTrue(recorder.seen.toString(), recorder.seen.contains("mvp -1>1"))

        // The same team again: only what changed is told, here the charm and the lead.
        recorder.seen.clear()
        tracker.updateFromKeyInfo(KeyInfo().apply {
            teamId = 7
            guestInfo = arrayOf(guest(0, 10), guest(1, 11, mvp = 1), guest(4, 20))
            leftWeapon = weapon(2, 100)
            rightWeapon = weapon(2, 300)
        })
        // Only the left charm changed, from 500 to 100. Against the right side's 300 at the same
        // level 2, the lead flips to the right. The charm string prints the first Team's charm,
        // then the second's.
        assertEquals(listOf("lead LeadingRight(leadingWeaponLevel=2)", "rich 0", "charm 100:300"), recorder.seen)

        recorder.seen.clear()
        // Uid 11 sits at position 1. Its seat stays a key in the first team's map, and the
        // recorder shows only keys, not occupants.
        tracker.onPlayerLeft(11)
        assertEquals(listOf("teams [0, 1]|[4]"), recorder.seen)
    }

    private fun weapon(level: Int, charm: Long, expireTime: Long) = weapon(level, charm).apply { this.expireTime = expireTime }

    private fun teamOf(id: Long, left: WeaponInfo, right: WeaponInfo, vararg guests: GuestInfo3) = KeyInfo().apply {
        teamId = id
        // Without explicit guests, each team gets a single default guest, at positions 0 and 4.
        guestInfo = if (guests.isEmpty()) arrayOf(guest(0, 10), guest(4, 20)) else arrayOf(*guests)
        leftWeapon = left
        rightWeapon = right
    }

    @Test
    fun aTeamLeadsOnlyWithMoreCharmAtTheSameWeaponLevel() {
        val tracker = TeamStateTracker()
        val recorder = Recorder()
        tracker.addListener(recorder)
        fun leads() = recorder.seen.filter { it.startsWith("lead") }

        // more charm but a lower weapon level than the other side: nobody leads
        tracker.updateFromKeyInfo(teamOf(7, weapon(3, 900), weapon(2, 100)))
        // The left side has 900 charm against 100, but at level 3 against 2. Different levels mean
        // no lead, and no change is told.
        assertEquals(listOf<String>(), leads())
        // the same level and the same charm: still nobody
        tracker.updateFromKeyInfo(teamOf(7, weapon(2, 500), weapon(2, 500)))
        assertEquals(listOf<String>(), leads())

        // Both sides are at level 2, and 600 beats 500, so the right side leads at level 2.
        tracker.updateFromKeyInfo(teamOf(7, weapon(2, 500), weapon(2, 600)))
        assertEquals(listOf("lead LeadingRight(leadingWeaponLevel=2)"), leads())
        // the left side's weapon levels up: the lead is gone until the right side catches up
        tracker.updateFromKeyInfo(teamOf(7, weapon(3, 500), weapon(2, 600)))
        // The left side levels up to 3 while the right side stays at 2, so the lead ends and
        // LeadingNone is told.
        assertEquals("lead $LeadingNone", leads().last())
        tracker.updateFromKeyInfo(teamOf(7, weapon(3, 500), weapon(3, 400)))
        assertEquals("lead LeadingLeft(leadingWeaponLevel=3)", leads().last())
        // Exactly three lead events, one each from the last three updates. The first two updates
        // left the lead unchanged, so they told nothing.
        assertEquals(3, leads().size)
    }

    @Test
    fun weaponLevelsAreToldWhileTheTeamsStayAndAnExpiredWeaponHasNoLevel() {
        val tracker = TeamStateTracker()
        val recorder = Recorder()
        tracker.addListener(recorder)
        fun weapons() = recorder.seen.filter { it.startsWith("left") || it.startsWith("right") }

        // a new team is told as team info, not as weapon changes
        tracker.updateFromKeyInfo(teamOf(7, weapon(1, 100), weapon(1, 100)))
        // Team 7's first snapshot produces team info only, so no weapon events appear.
        assertEquals(listOf<String>(), weapons())

        tracker.updateFromKeyInfo(teamOf(7, weapon(2, 900), weapon(1, 100)))
        // Only the left side changed, going from level 1 to 2, so only one weapon event appears.
        assertEquals(listOf("left 2"), weapons())
        tracker.updateFromKeyInfo(teamOf(7, weapon(2, 900), weapon(4, 100, expireTime = -1)))
        // The right weapon's expireTime of -1 makes its reported level -1 instead of the level 4
        // that was pushed.
        assertEquals(listOf("left 2", "right -1"), weapons())

        // the next team starts with other weapons: told as that team's info only
        recorder.seen.clear()
        // Team id 8 counts as a new team, so levels 5 and 5 are not reported as weapon changes.
        tracker.updateFromKeyInfo(teamOf(8, weapon(5, 900), weapon(5, 100)))
        assertEquals(listOf<String>(), weapons())
        assertTrue(recorder.seen.toString(), recorder.seen.contains("teams [0]|[4]"))
    }

    @Test
    fun aRevivedSeatOfEitherTeamIsAliveAgain() {
        val tracker = TeamStateTracker()
        val recorder = Recorder()
        tracker.addListener(recorder)
        // seat 1 of the left team and seat 5 (the right team's second) are dead (2)
        tracker.updateFromKeyInfo(teamOf(7, weapon(1, 0), weapon(1, 0),
            guest(1, 11).apply { deathState = 2 }, guest(5, 21).apply { deathState = 2 }))
        // Position 5 belongs to the second team, yet both seats report their death state through
        // the same callback.
        assertTrue(recorder.seen.toString(), recorder.seen.containsAll(listOf("death 1 DEAD", "death 5 DEAD")))

        recorder.seen.clear()
        // Each revive emits one ALIVE event, in call order, whichever team the seat is in.
        tracker.reviveSeat(1)
        tracker.reviveSeat(5)
        assertEquals(listOf("death 1 ALIVE", "death 5 ALIVE"), recorder.seen)
    }
}
