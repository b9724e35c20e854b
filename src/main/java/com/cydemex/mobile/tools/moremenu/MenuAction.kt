/*
 * Base class for more-menu actions. performClick logs and runs onClick only while enableClick is
 * true, and each assignment to enableClick calls onClickEnableChanged.
 */
package com.cydemex.mobile.tools.moremenu

import android.view.View
import com.yy.mobile.util.log.Logger
import kotlin.properties.Delegates

abstract class MenuAction(){

	internal fun performClick(view: View, menuDelegate: MoreMenuMarker) {
		Logger.debug(logTag, "performClick")
		if (enableClick) {
			onClick(view, menuDelegate)
		}
	}

	private var menuType = 2

	/**
	 * The callback runs on every assignment, even with an unchanged value. It does not run for the
	 * initial true.
	 */
	var enableClick by Delegates.observable(true) { property, oldValue, newValue ->
		onClickEnableChanged(newValue)
	}

	protected open fun onClickEnableChanged(enable: Boolean) {

	}

	abstract fun onClick(view: View, menuDelegate: MoreMenuMarker)
	abstract val logTag: String
}
