package appenv

/** The multi-video seats' data changed: the seat grids redraw. */
class SeatDataUpdateEvent
