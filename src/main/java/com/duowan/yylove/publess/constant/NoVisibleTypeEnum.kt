/*
 * Maps integer codes to named enum constants, each holding its code in value, and resolves a raw
 * code back to a constant, falling back to Unknown for any code with no match.
 */
package com.duowan.yylove.publess.constant

/**
 *存放不可见nonsiccmd
 */
enum class NoVisibleTypeEnum private constructor(
        var value: Int) {

    Default(0), ThrowThunder(1), MidaTia(2), NewThrowThunder(3), HatKing(4), CardDating(6), AllaDor(7), VideoDating(8), Emoji(10), Soccer(11), Auction(14), Unknown(55);   // 未知枚举，保护用

    /**
     * This is an instance method, so a caller needs some constant to call it on; unlisted codes
     * such as 5 or 9 resolve to Unknown, just as 55 does.
     */
    fun getEnum(value: Int): NoVisibleTypeEnum {
        return if (value == Default.value) {
            Default
        } else if (value == ThrowThunder.value) {
            ThrowThunder
        } else if (value == MidaTia.value) {
            MidaTia
        } else if (value == NewThrowThunder.value) {
            NewThrowThunder
        } else if (value == HatKing.value) {
            HatKing
        } else if (value == CardDating.value) {
            CardDating
        } else if (value == AllaDor.value) {
            AllaDor
        } else if (value == VideoDating.value) {
            VideoDating
        } else if (value == Emoji.value) {
            Emoji
        } else if (value == Soccer.value) {
            Soccer
        } else if (value == Auction.value) {
            Auction
        } else if (value == Unknown.value) {
            Unknown
        } else {
            Unknown
        }
    }
}
