// Stand-in for the live host's avatar-frame service (com.yy.mobile.plugin.fennero.ui.service): the
// host hands the plugin's implementation an SVGA view, the user whose frame it shows, and releases it.
package com.yy.mobile.plugin.fennero.ui.service

import com.opensource.svgaplayer.SVGAImageView

interface AvatarFrameUiService {
    fun init(view: SVGAImageView)

    fun setUid(uid: Long)

    fun release()
}
