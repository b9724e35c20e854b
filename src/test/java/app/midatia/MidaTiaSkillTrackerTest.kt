/*
 * Drives MidaTiaSkillTracker by hand with key infos and a skill config, and records what its
 * listeners are told as text. Nothing is reported until both a config and a key info are in. Each
 * side's skill takes its name and texts from the config entry of the same kind; a locked skill
 * takes those of the kind its lock names. The end time counts only in key infos marked as a skill
 * use. The tracker tells a side only when its skill changed, forgets everything on reset, and
 * replays the current skills to every listener when one is added.
 */
package app.midatia

import app.proto.KeyInfo
import app.proto.SkillCfg
import app.proto.SkillConfigResp
import app.proto.SkillInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The team fight's two team skills, as its model (MidaTiaModel) hands the tracker each key info
 * (7013, 7015) and the skill config answer (7029).
 */
class MidaTiaSkillTrackerTest {

    /**
     * Every listener call is appended in order, so assertions check both what was told and that
     * left comes before right.
     */
    private val told = ArrayList<String>()
    private val recorder = object : SkillListener {
        override fun onLeftSkillChanged(skill: MidaTiaSkill) { told.add("left ${text(skill)}") }
        override fun onRightSkillChanged(skill: MidaTiaSkill) { told.add("right ${text(skill)}") }
    }

    /**
     * Renders a skill as name/unlock/endTime plus " locked" when locked. For example, fire with
     * unlock text "unlock fire" and end 500 reads "fire/unlock fire/500".
     */
    private fun text(skill: MidaTiaSkill) =
        "${skill.skillName}/${skill.unlock}/${skill.skillEndTime}" + if (skill.isLock) " locked" else ""

    /**
     * Each entry's texts derive from its name, so "unlock fire" can only come from the entry of
     * kind 1.
     */
    private fun cfg(type: Int, name: String) =
        SkillCfg().apply { kind = type; this.name = name; summary = "$name desc"; owner = "unlock $name" }

    private val config = SkillConfigResp().apply {
        midaTiaDragonSkillCfg = arrayOf(cfg(1, "fire"), cfg(2, "ice"), cfg(3, "wind"))
    }

    /**
     * The end time goes in total and the lock type in state, where 0 means no lock.
     */
    private fun skill(type: Int, endTime: Long = 0, lockType: Int = 0) =
        SkillInfo().apply { mode = type; total = endTime; state = lockType }

    private fun keyInfo(left: SkillInfo, right: SkillInfo, used: Boolean = true) = KeyInfo().apply {
        // A type of 1 marks the key info as a skill use, and 0 marks it as not.
        type = if (used) 1 else 0; leftSkillInfo = left; rightSkillInfo = right
    }

    private fun tracker() = MidaTiaSkillTracker().apply { addListener(recorder) }

    @Test
    fun nothingIsToldBeforeTheConfigAndThenEachTeamGetsItsOwnSkill() {
        val tracker = tracker()
        tracker.setKeyInfo(keyInfo(skill(1, 500), skill(2, 600)))
        assertEquals(listOf<String>(), told)

        tracker.setConfig(config)
        assertEquals(listOf("left fire/unlock fire/500", "right ice/unlock ice/600"), told)
    }

    @Test
    fun aLockedSkillShowsTheTextsOfTheSkillItUnlocks() {
        val tracker = tracker()
        tracker.setConfig(config)
        // The left skill has kind 0, which no entry names, but its lock type 3 picks the wind
        // entry, so it shows wind's texts with end 0 and the locked mark.
        tracker.setKeyInfo(keyInfo(skill(0, lockType = 3), skill(2)))
        assertEquals("left wind/unlock wind/0 locked", told[0])
    }

    @Test
    fun theEndTimeCountsOnlyWhileTheSkillIsUsed() {
        val tracker = tracker()
        tracker.setConfig(config)
        tracker.setKeyInfo(keyInfo(skill(1, 500), skill(2), used = true))
        // the same skills in a key info that is no skill use: the end time is gone
        tracker.setKeyInfo(keyInfo(skill(1, 500), skill(2), used = false))
        // The right skill is unchanged between the two key infos, so only the left is told again,
        // now with end 0.
        assertEquals(listOf("left fire/unlock fire/500", "right ice/unlock ice/0", "left fire/unlock fire/0"), told)
    }

    @Test
    fun onlyTheTeamWhoseSkillChangedIsToldAndTheSameKeyInfoTellsNobody() {
        val tracker = tracker()
        tracker.setConfig(config)
        tracker.setKeyInfo(keyInfo(skill(1), skill(2)))
        told.clear()

        tracker.setKeyInfo(keyInfo(skill(1), skill(2)))
        assertEquals(listOf<String>(), told)
        // a skill type the config does not name has no texts
        tracker.setKeyInfo(keyInfo(skill(1), skill(4)))
        // Kind 4 has no config entry, so name and unlock text are empty, and only the changed
        // right side is told.
        assertEquals(listOf("right //0"), told)
    }

    @Test
    fun aResetForgetsSkillsAndConfigSoBothTeamsAreToldAgainOnceTheConfigComes() {
        val tracker = tracker()
        tracker.setConfig(config)
        tracker.setKeyInfo(keyInfo(skill(1), skill(2)))
        told.clear()

        tracker.reset()
        // After reset there is no config, so this key info is kept silently until setConfig below
        // reports both sides.
        tracker.setKeyInfo(keyInfo(skill(1), skill(2)))
        assertEquals(listOf<String>(), told)
        tracker.setConfig(config)
        assertEquals(listOf("left fire/unlock fire/0", "right ice/unlock ice/0"), told)
    }

    @Test
    fun aLateListenerHearsTheCurrentSkillsAndTheEarlierOnesHearThemAgain() {
        val tracker = tracker()
        tracker.setConfig(config)
        tracker.setKeyInfo(keyInfo(skill(1), skill(2)))
        told.clear()

        val late = ArrayList<String>()
        tracker.addListener(object : SkillListener {
            override fun onLeftSkillChanged(skill: MidaTiaSkill) { late.add("left ${skill.skillName}") }
            override fun onRightSkillChanged(skill: MidaTiaSkill) { late.add("right ${skill.skillName}") }
        })
        // Adding a listener replays the current skills to all listeners, which is why the first
        // recorder hears both sides again too.
        assertEquals(listOf("left fire", "right ice"), late)
        assertEquals(listOf("left fire/unlock fire/0", "right ice/unlock ice/0"), told)
    }
}
