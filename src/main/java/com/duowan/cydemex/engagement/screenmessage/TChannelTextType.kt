/*
 * Kinds of channel text message; only the normal kind reaches the screen.
 */
package com.duowan.cydemex.engagement.screenmessage

enum class TChannelTextType {
    EChannelTextNormal, // 普通文本消息
    EChannelTextOtherGift,// 送礼物给其他人
    EChannelTextMyGift// 自己送礼物

}
