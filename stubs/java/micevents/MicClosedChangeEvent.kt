// Stand-in for the media SDK's mic events (micevents): the user's mic was closed (true) or opened.
package micevents

data class MicClosedChangeEvent(val closed: Boolean)
