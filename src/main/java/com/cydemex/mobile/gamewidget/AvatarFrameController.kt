package com.cydemex.mobile.gamewidget

import android.view.View
import com.cydemex.mobile.model.AvatarFrameModel
import com.cydemex.mobile.util.SvgaPlayer
import com.opensource.svgaplayer.SVGAImageView
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

/**
 * A seat's avatar frame: the frame the seated user wears (AvatarFrameModel), played on the frame
 * view while attached; hidden for an empty seat or while showFrame says no (the user's video plays).
 */
class AvatarFrameController(
    private val frameView: SVGAImageView?,
    private val showFrame: (Long) -> Boolean
) {
    private var uid = 0L
    private var attached = false

    fun onAttach() {
        attached = true
        refresh()
    }

    fun onDetach() {
        attached = false
        frameView?.stopAnimation()
    }

    fun bindUid(uid: Long) {
        this.uid = uid
        refresh()
    }

    fun attach() = onAttach()

    fun detach() = onDetach()

    fun updateUid(uid: Long) = bindUid(uid)

    private fun refresh() {
        val view = frameView ?: return
        val model = LoveModelManager.getModelNullable(AvatarFrameModel::class.java)
        val frame = if (uid > 0 && showFrame(uid)) model?.getAvatarFrame(uid) else null
        val url = frame?.urlSvga
        if (!attached || url.isNullOrEmpty()) {
            view.stopAnimation()
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        SvgaPlayer.play(view, url, -1, null)
    }
}
