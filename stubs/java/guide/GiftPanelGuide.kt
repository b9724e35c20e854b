// Stand-in for the outside gift library's panel guide (guide): the key under which a gift's expand
// JSON carries the host's user data, one per host flavour.
package guide

import com.yy.mobile.dreamer.baseapi.common.EnvironmentHelper

object GiftPanelGuide {
    @JvmStatic
    fun getExpandKey(): String = EnvironmentHelper.getMaskType().name.lowercase()

    /** The view ids of the host room's parts. */
    object Ids {
        /** The host room's chat area; the host stand-in has none (no view has this id). */
        @JvmStatic
        fun chatContainerId(): Int = android.view.View.NO_ID
    }
}
