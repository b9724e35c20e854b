// Stand-in for the live anchor SDK's live data (com.yy.dreamer.plugin.liveanchorapi), handed in
// through the ServiceLocator by the publisher's owner; the publisher is a media device, not here.
package com.yy.dreamer.plugin.liveanchorapi

import com.yy.dreamer.plugin.liveanchorapi.entity.LiveEncodeConfigChange

interface LiveDataModel {
    fun configChange(change: LiveEncodeConfigChange)
}
