/*
 * Holds a GiftEffectiveTargetQueueData record, set once at construction and readable through data.
 */
package app.event.args

import com.cydemex.mobile.gift.GiftEffectiveTargetQueueData

class LorroVia {
    // 送礼数据
    val data: GiftEffectiveTargetQueueData

    constructor(data: GiftEffectiveTargetQueueData) {
        this.data = data
    }

}
