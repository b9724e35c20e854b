package partyevent

/** Asks to go to the house party (play type 8) room from the video fight's panel. */
class HousePartyEntranceEvent
