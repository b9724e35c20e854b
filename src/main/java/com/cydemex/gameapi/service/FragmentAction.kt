package com.cydemex.gameapi.service

import androidx.fragment.app.Fragment

/**
 * 当前action的状态，fragment实例，loc,
 */
data class FragmentAction(
    val fragment: Fragment?=null,
    val location: Int,
    val replace: Boolean=true,
    val isAdd: Boolean=true
    )
