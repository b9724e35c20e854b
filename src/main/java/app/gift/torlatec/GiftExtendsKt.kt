package app.gift.torlatec

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo

/**
 * Returns comboHits as given: zero or negative values pass through; only a missing link becomes 1.
 */
internal fun GiftNormalReceiveBroadInfo.getComboHits():Int{
    LogInjectManager.info("Inject_ExtendsKt", "getComboHits", this)
    // a single hit when no combo info is present
    return  this.expendInfo?.comboInfo?.comboHits?:1
}
