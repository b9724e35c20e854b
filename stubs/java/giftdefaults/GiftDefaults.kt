// Stand-in for the gift library's defaults (giftdefaults): the seat type a gift gets when its data
// names none (1: the gift goes to one seat).
package giftdefaults

object GiftDefaults {
    const val DEFAULT_SEAT_TYPE = 1
}
