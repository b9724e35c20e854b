// Stand-in for the host's game-center dispatcher UI (com.duowan.mobile.dispatcher.ui): where the
// host's game views ask the plug-in for the URLs of its animations.
package com.duowan.mobile.dispatcher.ui

interface AnimResFetcher {
    fun getMidaTiaSvga(key: String): String?

    fun getSkillSvga(key: String): String?

    fun getBlindDateSvga(key: String): String?

    fun getWeapon(id: Int): String?
}
