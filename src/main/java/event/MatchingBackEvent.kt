package event

/** Posted when the user backs out of a page of the random-fight matching panel. */
class MatchingBackEvent
