/*
 * Carries an effect path and the normal broadcast info for showing a combo view. Both values are
 * fixed at construction, and each property read logs its getter name through LogInjectManager
 * before it returns the stored value.
 */
package gift.torlatec.combo

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo

/**
 * @param gitPath 特效地址
 */
class GiftComboShowEvent(gitPath: String?, normalBroad: GiftNormalReceiveBroadInfo) {


    /**
     * 特效地址
     */
    val gitPath: String?
        get() {
            LogInjectManager.info("Inject_CydeMex_ShowComboView_Event", arrayOf<Any?>("getGitPath"))
            return field
        }

    val normalBroad: GiftNormalReceiveBroadInfo
        get() {
            LogInjectManager.info("Inject_CydeMex_ShowComboView_Event", arrayOf<Any?>("getNormalBroad"))
            return field
        }

    init {
        this.gitPath = gitPath
        this.normalBroad = normalBroad
    }
}
