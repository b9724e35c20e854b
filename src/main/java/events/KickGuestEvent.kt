package events

/** A card's link-mic or mic-sequence action on a guest ran; the room refreshes its seats. */
class KickGuestEvent
