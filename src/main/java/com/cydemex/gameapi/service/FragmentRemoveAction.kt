/*
 * Names a fragment to remove by its parent fragment class and view id.
 */
package com.cydemex.gameapi.service

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

data class FragmentRemoveAction(
    val parentClz: Class<out Fragment>,
    @IdRes val id: Int,
)
