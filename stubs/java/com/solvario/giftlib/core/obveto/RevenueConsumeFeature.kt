// Stand-in for the outside gift library (com.solvario.giftlib): the consume feature that lives with
// the room's gift screen and may show a consume dialog after a send result.
package com.solvario.giftlib.core.obveto

import android.app.Activity

interface RevenueConsumeFeature {
    fun onCreate(activity: Activity)

    fun onDestroy()

    fun showRevenueConsumeDialogTask(expand: String?)
}
