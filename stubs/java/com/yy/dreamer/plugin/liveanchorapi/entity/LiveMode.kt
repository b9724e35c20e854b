// Stand-in for the live anchor SDK's live modes (com.yy.dreamer.plugin.liveanchorapi.entity): an
// anchor goes live with video or with voice only.
package com.yy.dreamer.plugin.liveanchorapi.entity

enum class LiveMode {
    Video,
    Radio,
}
