// Stand-in for the media SDK's mic events (micevents): the user's mic was opened (true) or closed.
package micevents

data class MicOpenChangeEvent(val open: Boolean)
