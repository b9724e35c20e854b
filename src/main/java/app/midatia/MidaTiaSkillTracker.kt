/*
 * Caches the latest key info and skill config. Once both are set, either setter rebuilds the left
 * and right skills and tells listeners about each one that differs from the cached value by
 * data-class equality.
 */
package app.midatia

import app.proto.KeyInfo
import app.proto.SkillConfigResp

class MidaTiaSkillTracker {
    private var leftSkill: MidaTiaSkill? = null
    private var rightSkill: MidaTiaSkill? = null
    private var keyInfo: KeyInfo? = null
    private var config: SkillConfigResp? = null
    private val listeners : MutableSet<SkillListener> = mutableSetOf()

    private fun refresh(keyInfo: KeyInfo, config: SkillConfigResp) {
        // Type 1 marks the skills as used, so their end times are kept.
        val isUsedSkill = keyInfo.type == 1
        val newLeftSkill = MidaTiaSkill.create(keyInfo.leftSkillInfo, config, isUsedSkill)
        if(newLeftSkill != leftSkill) {
            leftSkill = newLeftSkill
            listeners.forEach { it.onLeftSkillChanged(newLeftSkill) }
        }

        val newRightSkill = MidaTiaSkill.create(keyInfo.rightSkillInfo, config, isUsedSkill)
        if(newRightSkill != rightSkill) {
            rightSkill = newRightSkill
            listeners.forEach { it.onRightSkillChanged(newRightSkill) }
        }
    }

    fun addListener(listener: SkillListener) {
        listeners.add(listener)
        // Replays the current skills to every listener, so earlier listeners get repeats.
        leftSkill?.let { skill -> listeners.forEach { it.onLeftSkillChanged(skill) } }
        rightSkill?.let { skill -> listeners.forEach { it.onRightSkillChanged(skill) } }
    }

    /**
     * Listeners stay registered and get no call here. The next refresh reports both skills, since
     * null differs from any skill.
     */
    fun reset() {
        leftSkill = null
        rightSkill = null
        keyInfo = null
        config = null
    }

    fun setConfig(config: SkillConfigResp) {
        this.config = config
        keyInfo?.let { refresh(it, config) }
    }

    fun setKeyInfo(keyInfo: KeyInfo) {
        this.keyInfo = keyInfo
        config?.let { refresh(keyInfo, it) }
    }
}
