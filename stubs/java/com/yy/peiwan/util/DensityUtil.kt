// Stand-in for the platform's size helper (com.yy.peiwan.util.DensityUtil): dp and sp in whole pixels, with the
// device's (or the given context's) display metrics.
package com.yy.peiwan.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DensityUtil {
    @JvmStatic
    fun dp(dp: Int): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun sp(sp: Int): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun dpWithContext(context: Context?, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, (context?.resources ?: Resources.getSystem()).displayMetrics).toInt()
}
