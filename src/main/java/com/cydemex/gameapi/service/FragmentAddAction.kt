package com.cydemex.gameapi.service

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

// 添加fragment的参数
data class FragmentAddAction(
    val fragment: Fragment,
    val parentClz: Class<out Fragment>,
    @IdRes val id: Int,
    val replace: Boolean
)
