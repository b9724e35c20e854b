// Stand-in for the live streaming SDK's config switch callback (tv.athena.live.api): the app picks
// one of the encoder configs the media side offers; the encoder itself is not here.
package tv.athena.live.api

import tv.athena.live.streamanagerchor.bean.LiveConfig

abstract class AbsLiveConfigSwitchCallback {
    abstract fun getLiveConfig(liveConfigs: List<LiveConfig>): LiveConfig?
}
