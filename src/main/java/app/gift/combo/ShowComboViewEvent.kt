/*
 * Carries a gift path and normal broadcast info, both fixed at construction, to whoever handles
 * this event. Each getter logs its call through LogInjectManager before returning the stored
 * value.
 */
package app.gift.combo

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo

class ShowComboViewEvent (giftPath: String?, normalBroad:GiftNormalReceiveBroadInfo) {
    private val giftPath: String?
    private val normalBroad: GiftNormalReceiveBroadInfo?

    init {
        this.giftPath = giftPath
        this.normalBroad = normalBroad
    }

    fun getGiftPath(): String? {
        LogInjectManager.info("Inject_CydeMex_ShowComboView_Event", "getGitPath")
        return giftPath
    }

    /**
     * The field is typed nullable, but the constructor only accepts a non-null info, so this
     * returns what was passed in.
     */
    fun getNormalBroad(): GiftNormalReceiveBroadInfo? {
        LogInjectManager.info("Inject_CydeMex_ShowComboView_Event", "getNormalBroad")
        return normalBroad
    }
}
