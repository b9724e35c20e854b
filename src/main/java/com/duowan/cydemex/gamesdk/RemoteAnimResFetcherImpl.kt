/*
 * Looks up SVGA animation resources by key. Each call fetches SvgaResourceManager from
 * LoveModelManager. The three string-keyed methods turn the key into an enum constant with
 * valueOf, while getWeapon passes its numeric id straight through. When the manager is not
 * available, every method returns null without touching the key.
 */
package com.duowan.cydemex.gamesdk

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.dispatcher.ui.AnimResFetcher
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.mobile.resource.BlindSvgaEnum
import com.cydemex.mobile.resource.SkillSvgaEnum
import com.cydemex.mobile.resource.SvgaResourceManager
import com.cydemex.mobile.resource.MidaTiaSvgaEnum

class RemoteAnimResFetcherImpl : AnimResFetcher {

    override fun getMidaTiaSvga(key: String): String? {
        LogInjectManager.info("Inject_RemoteAnimResFetcherImpl", arrayOf("getMidaTiaSvga", key))
        val svgaResourceManager: SvgaResourceManager? = LoveModelManager.getModel2(SvgaResourceManager::class.java)
        // valueOf runs only when the manager exists. It then throws IllegalArgumentException for a
        // key that is not an exact MidaTiaSvgaEnum constant name.
        return svgaResourceManager?.getMidaTiaSvga(MidaTiaSvgaEnum.valueOf(key))
    }

    override fun getSkillSvga(key: String): String? {
        LogInjectManager.info("Inject_RemoteAnimResFetcherImpl", arrayOf("getSkillSvga", key))
        // As with getMidaTiaSvga, valueOf runs only when the manager exists. The key must match a
        // SkillSvgaEnum name exactly, including case, or IllegalArgumentException is thrown.
        return LoveModelManager.getModel2(SvgaResourceManager::class.java)?.getSkillSvga(SkillSvgaEnum.valueOf(key))
    }

    override fun getBlindDateSvga(key: String): String? {
        LogInjectManager.info("Inject_RemoteAnimResFetcherImpl", arrayOf("getBlindDateSvga", key))
        // The key must be an exact BlindSvgaEnum constant name. Otherwise valueOf throws, but only
        // when the manager is present.
        return LoveModelManager.getModel2(SvgaResourceManager::class.java)?.getBlindDateSvga(BlindSvgaEnum.valueOf(key))
    }

    override fun getWeapon(id: Int): String? {
        LogInjectManager.info("Inject_RemoteAnimResFetcherImpl", arrayOf("getWeapon", id))
        // The weapon id is not checked against any enum, so any Int reaches the manager.
        return LoveModelManager.getModel2(SvgaResourceManager::class.java)?.getWeaponSvga(id)
    }
}
