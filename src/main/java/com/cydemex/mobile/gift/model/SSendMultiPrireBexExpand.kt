package com.cydemex.mobile.gift.model

import androidx.annotation.Keep

/**
 * ## **接收侧 拓展字段格式**
 *
 *     ```kotlin
 *     """
 *         {
 *             "target": "",                        # 本次礼物接收者列表
 *             "targetNick": "",                    # 本次礼物接收者昵称列表
 *             "targetName":"",                     # 本次礼物接收者名称列表
 *             "pos": 4,                            # 用户点击的麦位
 *             "targetMicCompere" : 0               # 道具特效解析用
 *         }
 *         """
 *     ```
 */
@Keep
data class SSendMultiPrireBexExpand(

        var targetNick: String,
        var targetName: String,
        var pos: Int,
        var target: String,
        var targetMicCompere: Long,
        var sendPropScene:String = "", //发送道具场景

) {
}
