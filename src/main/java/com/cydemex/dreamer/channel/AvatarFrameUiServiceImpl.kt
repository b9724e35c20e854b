/*
 * Connects an SVGA image view to the avatar frame service. init wraps the view in an
 * AvatarFrameDelegate, setUid forwards ids to it, and release frees it; before init or after
 * release, calls do nothing.
 */
package com.cydemex.dreamer.channel

import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.plugin.fennero.ui.service.AvatarFrameUiService
import com.cydemex.mobile.gamewidget.AvatarFrameDelegate

class AvatarFrameUiServiceImpl : AvatarFrameUiService {

    private var avatarWidget: AvatarFrameDelegate? = null

    override fun init(view: SVGAImageView) {
        avatarWidget = AvatarFrameDelegate(view, { true }).apply {
            init()
        }
    }

    override fun setUid(uid: Long) {
        avatarWidget?.updateUserId(uid)
    }

    override fun release() {
        avatarWidget?.release()
        avatarWidget = null
    }
}
