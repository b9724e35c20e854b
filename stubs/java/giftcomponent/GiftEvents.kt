// Stand-in names (giftcomponent) of the gift library's panel events: one class each, in giftevent.
package giftcomponent

typealias GiftSelectPositionEvent = giftevent.GiftSelectPositionEvent
typealias ChannelGiftVisibilityEvent = giftevent.ChannelGiftVisibilityEvent
