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

    private fun guest(position: Int, uid: Long, mvp: Int = 0) = GuestInfo3().apply {
        this.position = position; this.uid = uid; this.mvp = mvp; this.richLevel = 1
    }

    private fun weapon(level: Int, charm: Long) = WeaponInfo().apply { this.level = level; this.charm = charm }

    @Test
    fun keyInfoGivesTeamsLeaderMvpAndCharmAndAPlayerLeavingFreesTheSeat() {
        val tracker = TeamStateTracker()
        val recorder = Recorder()
        tracker.addListener(recorder)
        tracker.updateFromKeyInfo(KeyInfo().apply {
            teamId = 7
            guestInfo = arrayOf(guest(0, 10), guest(1, 11, mvp = 1), guest(4, 20))
            leftWeapon = weapon(2, 500)
            rightWeapon = weapon(2, 300)
        })
        assertEquals("teams [0, 1]|[4]", recorder.seen[0])
        assertTrue(recorder.seen.toString(), recorder.seen.contains("lead LeadingLeft(leadingWeaponLevel=2)"))
        assertTrue(recorder.seen.toString(), recorder.seen.contains("mvp -1>1"))

        // The same team again: only what changed is told, here the charm and the lead.
        recorder.seen.clear()
        tracker.updateFromKeyInfo(KeyInfo().apply {
            teamId = 7
            guestInfo = arrayOf(guest(0, 10), guest(1, 11, mvp = 1), guest(4, 20))
            leftWeapon = weapon(2, 100)
            rightWeapon = weapon(2, 300)
        })
        assertEquals(listOf("lead LeadingRight(leadingWeaponLevel=2)", "rich 0", "charm 100:300"), recorder.seen)

        recorder.seen.clear()
        tracker.onPlayerLeft(11)
        assertEquals(listOf("teams [0, 1]|[4]"), recorder.seen)
    }
}
