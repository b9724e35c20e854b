// Stand-in for the live host's API registry under its short name (coreapi): it answers from the
// platform registry (CoreApiManager), where the host puts its APIs.
package coreapi

import com.yy.mobile.ylink.bridge.CoreApiManager

object CoreApiRegistry {
    @JvmStatic
    fun <T> getApi(api: Class<T>): T? = CoreApiManager.getInstance().getApi(api)
}
