package com.duowan.cydemex.giftmodel.proto.entity.rsp

import com.duowan.cydemex.giftmodel.proto.entity.props.PropItem

/**
 * 获取亲密值奖励是否领取
 */
class IsGetGiftResponse(val seq: Long = 0          //序列号
                        , val result: Int = 0    // 0成功，其他失败
                        , val message: String? = ""  /////msg
                        , val propsList: List<PropItem>? = null)
