/*
 * A data class holding one string, with generated equality and copy.
 */
package com.duowan.cydemex.gift.event

data class ReceiveGraffitiGift_EventArgs(val graffitiSvgaUrl: String)
