/*
 * Returns a broadcast's combo hit count, falling back to 1 when any step of the expendInfo chain
 * is null.
 */
package gift.torlatec.queue

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo

fun GiftNormalReceiveBroadInfo.getComboHits(): Int {
    LogInjectManager.info("Inject_ExtendsKt", arrayOf<Any?>("getComboHits", this))
    return expendInfo?.comboInfo?.comboHits?:1

}
