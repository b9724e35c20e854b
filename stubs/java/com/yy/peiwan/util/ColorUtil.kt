// Stand-in for the peiwan UI kit's colour helper (com.yy.peiwan.util.getColor): a colour resource
// of the app as an ARGB value.
package com.yy.peiwan.util

import androidx.core.content.ContextCompat
import com.yy.mobile.config.BasicConfig

fun getColor(colorRes: Int): Int = ContextCompat.getColor(BasicConfig.getInstance().appContext, colorRes)
