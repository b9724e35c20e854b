package com.cydemex.dreamer.channel

import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.cydemex.dreamer.live.ZwLiveInfoModel

internal class LoveGuideInnerApplyClick(private val compareUid: Long) : () -> Unit {

	override fun invoke() {
		// Looked up per click; nothing happens if ZwLiveInfoModel is not registered.
		val service = ModelRegistry.getModel(ZwLiveInfoModel::class.java)
		if (service != null) {
			service.onSubscribeClick(compareUid)
		}
	}
}
