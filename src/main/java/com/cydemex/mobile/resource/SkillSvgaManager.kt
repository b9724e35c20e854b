package com.cydemex.mobile.resource

import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.PluginRegistry

/** The fight seats' skill svgas (warning, death): the svga config's video skill entries. */
class SkillSvgaManager private constructor() {

    fun getSvgaUrl(skill: SkillSvgaEnum): String? =
        LoveModelManager.getModelNullable(SvgaResourceManager::class.java)?.getVideoSkillBean(skill)

    companion object {
        init {
            PluginRegistry.register(SkillSvgaManager::class.java, SkillSvgaManager())
        }
    }
}
