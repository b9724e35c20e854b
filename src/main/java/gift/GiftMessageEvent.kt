package gift

/** A gift to show as a message in the room; posted after the reveal-gift tip is dismissed. */
class GiftMessageEvent(val gift: Any?)
