// Stand-in for the gift library's bus event (grablove): the room's play type changed, so the
// panel's gift list may change.
package grablove

class GrabLoveTypeChangeEvent
