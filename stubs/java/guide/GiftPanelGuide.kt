// Stand-in for the outside gift library's panel guide (guide): the key under which a gift's expand
// JSON carries the host's user data, one per host flavour.
package guide

import com.yy.mobile.dreamer.baseapi.common.EnvironmentHelper

object GiftPanelGuide {
    @JvmStatic
    fun getExpandKey(): String = EnvironmentHelper.getMaskType().name.lowercase()
}
