// Stand-in for the live anchor SDK's beauty service (com.yy.dreamer.plugin.liveanchorapi, registered
// by the live plugin that renders the camera): starts and stops the beauty filters and gives their
// panel. No renderer here; nothing registers it.
package com.yy.dreamer.plugin.liveanchorapi

import androidx.fragment.app.Fragment

interface BeautyApi {
    fun initBeauty()

    fun getCydeMexBeautyComponent(): Fragment?

    fun unInitBeauty()
}
