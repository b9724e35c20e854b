/*
 * Builds a skill view from a proto SkillInfo, taking its name, description, unlock text and icon
 * from the matching skill config entry. It is marked locked when its skill type is 0.
 */
package app.midatia

import app.proto.SkillConfigResp
import app.proto.SkillInfo

data class MidaTiaSkill(
    val skillEndTime: Long,
    val skillType: Int,
    val lockSkillType: Int,
    val skillName: String,
    val skillDesc: String,
    val unlock: String,
    val iconUrl: String,
    val isLock: Boolean
) {
    companion object {
        fun create(skill: SkillInfo, config: SkillConfigResp, isUsedSkill: Boolean): MidaTiaSkill {
            // The config list is rebuilt into a map on every call. When two entries share a skill
            // type, toMap keeps the later one.
            val configMap = config.midaTiaDragonSkillCfg.map {
                it.skillType to MidaTiaSkillConfig.create(it)
            }.toMap()
            // A skill type of 0 means the skill is locked; its config is found under the lock skill type
            val skillTypeKey = if (skill.skillType == 0) skill.lockSkillType.toInt() else skill.skillType.toInt()
            return MidaTiaSkill(
                skillEndTime = if(isUsedSkill) skill.skillEndTime.toLong() else 0,
                skillType = skill.skillType.toInt(),
                lockSkillType = skill.lockSkillType.toInt(),
                skillName = configMap[skillTypeKey]?.name.orEmpty(),
                skillDesc = configMap[skillTypeKey]?.desc.orEmpty(),
                unlock = configMap[skillTypeKey]?.unlock.orEmpty(),
                iconUrl = configMap[skillTypeKey]?.iconUrl.orEmpty(),
                isLock = skill.skillType == 0
 )
        }
    }
}
