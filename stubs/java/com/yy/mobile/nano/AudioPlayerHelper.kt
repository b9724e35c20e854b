// Stand-in for the platform's nano helper (com.yy.mobile.nano.AudioPlayerHelper): the reveal-gift info a tip bubble
// carries, with the gift it reveals.
package com.yy.mobile.nano

object AudioPlayerHelper {
    class RevealGiftInfo(val gift: Any?)
}
