// Stand-in for the live host's channel event (channelevent): the channel's gift broadcast sent a gift to a
// mic seat (the seat, the gift and how many).
package channelevent

class ChannelBroadcastCharmGiftEventArgs(val giftInfo: SeatGiftInfo)

class SeatGiftInfo(val seatId: Long, val giftId: Int, val giftCount: Int)
