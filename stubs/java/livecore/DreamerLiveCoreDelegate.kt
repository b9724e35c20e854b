// Stand-in for the host's live core (livecore, handed in through Darts by the host): whether the
// live plugin that renders the anchor's camera is loaded.
package livecore

interface DreamerLiveCoreDelegate {
    val isPluginActive: Boolean
}
