package com.cydemex.mobile.gamewidget

import com.opensource.svgaplayer.SVGAImageView

/**
 * A seat's avatar frame under the seat grids' names: attached with the seat, it shows the frame of
 * the seat's user (the avatar frame delegate) while [hideFrame] does not hide it.
 */
class AvatarFrameController(svgaView: SVGAImageView?, hideFrame: (Long) -> Boolean) {
    private val delegate = AvatarFrameDelegate(svgaView, hideFrame)

    fun attach() = delegate.init()

    fun detach() = delegate.release()

    fun updateUid(uid: Long) = delegate.updateUserId(uid)
}
