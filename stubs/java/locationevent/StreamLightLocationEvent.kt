// Stand-in for the gift library's panel position event (locationevent): the top of the gift panel on
// screen, 0 or less when no panel is shown.
package locationevent

class StreamLightLocationEvent(val top: Int)
