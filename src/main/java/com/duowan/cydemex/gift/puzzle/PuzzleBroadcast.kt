/*
 * Carries the effect string that PuzzleBridge posts on the default RxBus.
 */
package com.duowan.cydemex.gift.puzzle

data class PuzzleBroadcast(val svgaUrl: String)
