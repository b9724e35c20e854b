package seat

/** The multi-video seats changed (a guest came, left or moved); the seat grids bind again. */
class SeatInfoUpdate(@JvmField val guestCount: Int)
