/*
 * Feeds KeyInfo messages to GameTimeNotifier and GameStateNotifier through onKeyInfoUpdate. The
 * time notifier reports the seconds left while status is 1, reports -1 for status 2, and skips a
 * value equal to the last one it told. The state notifier maps status to a GameState, tells only
 * changes, and treats an unknown status as IDLE. reset makes either notifier tell its current
 * value again, and a listener added late hears the current value at once.
 */
package app.state

import app.proto.KeyInfo
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.newteamfight.state.game.GameState
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The team fight's stage and its countdown, as its model (MidaTiaModel) hands each key info on. */
@RunWith(RobolectricTestRunner::class)
class TeamFightClockTest {

    /**
     * By default the fight starts at 0 and lasts 300 s, so only the status matters to the stage
     * tests.
     */
    private fun keyInfo(status: Int, startTime: Long = 0, duration: Long = 300) = KeyInfo().apply {
        this.status = status; this.startTime = startTime; this.duration = duration
    }

    @Test
    fun theCountdownRunsFromTheServersStartOnlyWhileTheFightIsOn() {
        MainSyncVLModelTask().run()
        val notifier = GameTimeNotifier()
        val ticks = ArrayList<Long>()
        notifier.addListener(TickListener { ticks.add(it) })

        // started 100 s ago (server time) for 300 s: about 200 s are left
        val delta = LoveModelManager.getModel(LoveEngagementModel::class.java)?.timeDelta ?: 0L
        // Worked example: start = now + delta − 100 in server seconds, so with 300 s of duration,
        // 300 − 100 = 200 s remain. The 199..200 range allows for a second boundary passing before
        // the notifier reads the clock.
        val start = System.currentTimeMillis() / 1000 + delta - 100
        notifier.onKeyInfoUpdate(keyInfo(1, start))
        assertEquals(1, ticks.size)
        assertTrue(ticks.toString(), ticks[0] in 199L..200L)

        // the same time again is not told twice; the settlement has no countdown
        notifier.onKeyInfoUpdate(keyInfo(1, start))
        notifier.onKeyInfoUpdate(keyInfo(2, start))
        // Only the status 2 update added a tick: the repeated time was skipped.
        assertEquals(2, ticks.size)
        assertEquals(-1L, ticks[1])
    }

    @Test
    fun theStageIsToldOnEachChangeAndAnUnknownStatusIsIdle() {
        val notifier = GameStateNotifier()
        val stages = ArrayList<GameState>()
        notifier.addListener(GameStateListener { stages.add(it) })

        // Trace: 1 → PROCESSING, the second 1 is no change, 2 → SETTLEMENT, 7 is unknown → IDLE,
        // and 0 also maps to IDLE, so it is skipped.
        listOf(1, 1, 2, 7, 0).forEach { notifier.onKeyInfoUpdate(keyInfo(it)) }
        assertEquals(listOf(GameState.PROCESSING, GameState.SETTLEMENT, GameState.IDLE), stages)

        // after a reset the current stage is told again
        notifier.reset()
        // reset forgot the last stage, so IDLE is told again, giving four entries.
        notifier.onKeyInfoUpdate(keyInfo(0))
        assertEquals(GameState.IDLE, stages.last())
        assertEquals(4, stages.size)
    }

    @Test
    fun aLateListenerHearsTheCurrentStage() {
        val notifier = GameStateNotifier()
        // The stage is set before any listener exists, so only the replay in addListener can
        // deliver it.
        notifier.onKeyInfoUpdate(keyInfo(2))
        val stages = ArrayList<GameState>()
        notifier.addListener(GameStateListener { stages.add(it) })
        assertEquals(listOf(GameState.SETTLEMENT), stages)
    }

    @Test
    fun aLateListenerHearsTheCountdownAndAfterAResetTheSameTimeIsToldAgain() {
        val notifier = GameTimeNotifier()
        // Status 2 sets the countdown to -1 before the listener is added.
        notifier.onKeyInfoUpdate(keyInfo(2))
        val ticks = ArrayList<Long>()
        notifier.addListener(TickListener { ticks.add(it) })
        assertEquals(listOf(-1L), ticks)

        notifier.reset()
        notifier.onKeyInfoUpdate(keyInfo(2))
        // After reset the same -1 counts as new and is told a second time.
        assertEquals(listOf(-1L, -1L), ticks)
    }
}
