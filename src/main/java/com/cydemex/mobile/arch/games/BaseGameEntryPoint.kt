/*
 * Shared base for game entry points. It throttles repeated play-type loads, adds and removes
 * fragments by container id, and clears every existing fragment when the main scene loads. The
 * throttle timestamp is the only state, and onTerminal resets it.
 */
package com.cydemex.mobile.arch.games

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.cydemex.gameapi.service.FragmentConfig
import com.cydemex.mobile.compoment.base.SafeComponent
import com.duowan.lovebase.utils.FragmentUtils
import app.log.Log2

abstract class BaseGameEntryPoint : GameSceneLoader {
    companion object {
        private const val TAG = "BaseGameEntryPoint"
        private const val EXTRA_MIN_DURATION_MILLS = 1000
    }

    private var mLastSetPlayTypeTime = 0L
    /**
     * Accepts a load when the play type changed or at least 1000 ms have passed since the last
     * accepted load; only accepted loads move the timestamp. Accepted at 5000, the same type at
     * 5600 is rejected and at 6000 is accepted. A null lastPlayType never equals playType, so it
     * is always accepted.
     */
    protected open fun isValidLoad(playType: Int, lastPlayType: Int?): Boolean {
        val now = SystemClock.uptimeMillis()
        val result = if (lastPlayType != playType || (now - mLastSetPlayTypeTime) >= EXTRA_MIN_DURATION_MILLS) {
            //同一玩法1s内重复通知视为无效
            mLastSetPlayTypeTime = now
            true
        }else{
            false
        }
        return result
    }

    override fun loadChildSceneUi(playType: Int, lastPlayType: Int?): FragmentConfig? {
        Log2.LogFacade.d(TAG, "loadChildSceneUi")
        return null
    }

    // addComponents: 添加的wg
    fun loadFragment(
        fragmentManager: FragmentManager,
        addComponents: Map<Int, androidx.fragment.app.Fragment>,
        removeIds: List<Int>
    ) {
        Log2.LogFacade.d(TAG, "loadFragment")
        for (entry in addComponents) {
            FragmentUtils.addFragmentFull(fragmentManager, entry.value, entry.key, false, true, true)
        }

        for (id in removeIds) {
            FragmentUtils.removeFragmentNow(fragmentManager, id, true)
        }
    }

    /** The multi-video entries hand their fragments over in a map of Any. */
    @JvmName("loadFragments")
    fun loadFragment(fragmentManager: FragmentManager, addComponents: Map<Int, Any>, removeIds: List<Int>) {
        loadFragment(fragmentManager, addComponents.mapValues { it.value as androidx.fragment.app.Fragment }, removeIds)
    }

    override fun loadMainSceneUi(
        layoutInflater: LayoutInflater,
        container: FrameLayout?,
        fragmentManager: FragmentManager,
        saveInstance: Bundle?
   ): Boolean {
        Log2.LogFacade.d(TAG, "super loadMainSceneUi")
        val fragments = fragmentManager.fragments

        val iterator = fragments.iterator()
        while (iterator.hasNext()) {
            val fragment = iterator.next()
            // Each removal commits immediately and ignores saved state, so no fragment survives
            // into the new main scene.
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            iterator.remove()
        }
        // False tells the caller that the base class inflated no scene of its own.
        return false;

    }

    override fun onTerminal() {
        Log2.LogFacade.d(TAG, "onTerminal")
        // After zero, the next isValidLoad almost certainly passes the time check, whatever the
        // play type.
        mLastSetPlayTypeTime = 0L
    }
}
