// Stand-in for the host's request watcher (watcher.RequestWatcher), which no registry serves: the
// interface through which outgoing svc requests are reported when the host provides one via Darts.
package watcher

interface RequestWatcher {
    fun sendRequest(appid: Int, uri: Int, context: String, size: Long)
}
