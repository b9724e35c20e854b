// Stand-in for the outside gift library (com.solvario.giftlib): what the gift panel asks the room:
// the grab-love play type and a refresh of the user's seals.
package com.solvario.giftlib.core.data

interface RevenueGiftData {
    fun getGrabLoveType(): Int

    fun getSealGift()
}
