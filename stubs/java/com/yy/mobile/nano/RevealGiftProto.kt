// Stand-in for the platform's nano helper (com.yy.mobile.nano.RevealGiftProto): the reveal-gift info a tip bubble
// carries, with the gift it reveals.
package com.yy.mobile.nano

object RevealGiftProto {
    class RevealGiftInfo(val gift: Any?)
}
