/*
 * Collects the fragment actions wanted for one playType; each add or remove first drops an equal
 * action, then adds the new one and returns this for chaining.
 */
package com.cydemex.gameapi.service

import androidx.fragment.app.Fragment

/**
 * 当前的游戏需要显示的game fragment
 */
class FragmentConfig(val playType:Int) {
    /**
     * mutableSetOf keeps insertion order, and equality covers all four fields, so re-adding an
     * equal action moves it last; actions at one location with different flags coexist.
     */
    private val actions:MutableSet<FragmentAction> =mutableSetOf()
    fun getActions():List<FragmentAction>{
        return actions.toList()
    }
    fun removeAction(loc:Int):FragmentConfig{
        // After addAction(3), this leaves both FragmentAction(null, 3, true, true) and
        // FragmentAction(null, 3, true, false) in the set.
        val action=FragmentAction(location=loc,isAdd=false)
        actions.remove(action)
        actions.add(action)
        return this
    }
    fun addAction(loc:Int,
                  replace:Boolean=true
    ):FragmentConfig{
        val action=FragmentAction(null,loc,replace)
        actions.remove(action)
        actions.add(action)
        return this
    }

    /**
     * Builds the config by adding the action at loc, replacing what is there, as addAction does.
     */
    fun create(loc:Int):FragmentConfig {
        return addAction(loc)
    }

    fun addFragment(fragment: Fragment, location: Int, replace: Boolean):FragmentConfig {
        val action=FragmentAction(fragment,location,replace)
        actions.remove(action)
        actions.add(action)
        return this
    }

    /** The multi-video entries' names for addFragment and addAction. */
    fun addComponent(fragment: Fragment, location: Int, replace: Boolean): FragmentConfig =
        addFragment(fragment, location, replace)

    fun addType(loc: Int): FragmentConfig = addAction(loc)

    override fun toString(): String {
        return "FragmentConfig(playType=$playType, actions=$actions)"
    }
}
