package com.duowan.cydemex.gamesdk

import com.cydemex.mobile.resource.SkillSvgaEnum
import com.cydemex.mobile.resource.SvgaResourceManager

/** The skill animations the games fetch are the configured PK (MidaTia) skill svgas. */
internal fun SvgaResourceManager.getSkillSvga(skillEnum: SkillSvgaEnum): String? = getMidaTiaSkillBean(skillEnum)
