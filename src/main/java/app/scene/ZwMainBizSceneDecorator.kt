/*
 * Mounts a new ZwMainSceneContainer fragment into a given container id and holds a Bundle
 * parameter for later reads. apply and the parameter setter are independent; apply does not read
 * the stored Bundle.
 */
package app.scene

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.duowan.lovebase.utils.FragmentUtils
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.mainscene.ZwMainSceneContainer

import melvero.MelveRoParamApi

class ZwMainBizSceneDecorator : MelveRoParamApi {
    companion object {
        private const val sTAG = "ZwMainBizSceneDecorator"
    }

    /**
     * Stays null until updateMelveRoParam is called.
     */
    private var melveRoParam: Bundle? = null
    /**
     * Each call builds a fresh fragment with data as its arguments. With a null fragmentManager
     * the fragment is built but never added, and any exception is logged and swallowed.
     */
    override fun apply(fragmentManager: FragmentManager?, data: Bundle?, resId: Int) {
        Logger.debug(sTAG, "apply $fragmentManager")
        try {
            val fragment = ZwMainSceneContainer()
            fragment.arguments = data
            fragmentManager?.apply {
                FragmentUtils.addFragment(this, fragment, resId)
            }
        } catch (e: Exception) {
            Logger.error(sTAG, "apply exception: $e")
        }
    }

    fun getMelveRoParam(): Bundle? {
        Logger.debug(sTAG, "getMelveRoParam")
        return melveRoParam
    }

    /**
     * Replaces any earlier value; passing null clears it.
     */
    override fun updateMelveRoParam(param: Bundle?) {
        Logger.debug(sTAG, "updateMelveRoParam:$param")
        this.melveRoParam = param;
    }
}
