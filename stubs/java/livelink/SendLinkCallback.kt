// Stand-in for the live anchor SDK's link request callback (livelink): told whether the app's
// request to join the live link went out.
package livelink

fun interface SendLinkCallback {
    fun onSendLink(success: Boolean)
}
