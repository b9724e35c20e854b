package com.duowan.cydemex.engagement.eventargs

import com.duowan.cydemex.engagement.data.TextMessage

/**
 * 数据包结构:YYChannel.MSurfaceText, SVGA/PASTER/(文字)
大类型[类型]: 0 - 表情,1 - 文字, 2 - 礼物, 3 - 座驾
文字[11]: 根据【用户身份等细分】
PASTER[首字段 2]: 0 -礼物,1 - 贴纸
SVGA[首字段 3]: 0 -入场,1 - 礼物 ...等
礼物XML和普通贴纸XML类似
 */
class OnScreenMessageArrivedEvent(val textMessage: TextMessage) {

}
