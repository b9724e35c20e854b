// Stand-in for the live streaming SDK's encoder config (tv.athena.live.streamanagerchor.bean): one
// gear the media side offers, by key, with its extra settings (audience range, beauty level).
package tv.athena.live.streamanagerchor.bean

data class LiveConfig(val key: Int, val extend: Map<String, Any?> = emptyMap())
