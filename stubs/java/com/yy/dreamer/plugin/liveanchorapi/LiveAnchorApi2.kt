// Stand-in for the live anchor SDK's room components (com.yy.dreamer.plugin.liveanchorapi), handed in
// through the ServiceLocator by the mobile live plugin: the anchor's own live view and the link
// preview. The plugin and its camera are not here.
package com.yy.dreamer.plugin.liveanchorapi

import androidx.fragment.app.Fragment

interface LiveAnchorApi2 {
    fun getMyLiveComponent(): Fragment?

    fun getPreviewComponent(): Fragment?
}
