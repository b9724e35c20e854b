/*
 * Backs SvgaEffectService with an AvatarFrameDelegate built on the SVGAImageView from init. Until
 * init runs, setUid and release do nothing.
 */
package com.cydemex.dreamer.channel

import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.plugin.fennero.ui.service.SvgaEffectService
import com.cydemex.mobile.gamewidget.AvatarFrameDelegate

class SvgaBackgroundView : SvgaEffectService {
	private var background: AvatarFrameDelegate? = null
	override fun init(view: SVGAImageView) {
		background = AvatarFrameDelegate(view, SvgaBackgroundCallback())
		background!!.init()
	}

	override fun release() {
		background?.release()
		// Clearing the field turns later setUid calls into no-ops until init runs again.
		background = null
	}

	override fun setUid(uid: Long) {
		background?.updateUserId(uid)
	}

}
