// Stand-in for the host's live core behind DreamerLiveCoreDelegate (handed in through Darts by the
// host): the host's live plugin (camera, media engine, preview) is not part of this program, so it is
// never loaded.
package livecore

class HostDreamerLiveCore : DreamerLiveCoreDelegate {
    override val isPluginActive: Boolean = false
}
