/*
 * Holds the display text and icon URL copied from a proto SkillCfg, with its url field stored as
 * iconUrl.
 */
package app.midatia

import app.proto.SkillCfg

data class MidaTiaSkillConfig(
    val name: String,
    val desc: String,
    val unlock: String,
    val iconUrl: String
) {
    companion object {
        fun create(cfg: SkillCfg): MidaTiaSkillConfig {
            return MidaTiaSkillConfig(
                cfg.name,
                cfg.desc,
                cfg.unlock,
                cfg.url
            )
        }
    }
}
