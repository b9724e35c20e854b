/*
 * Holds one row of the permission list: a title, a description and whether the permission is
 * granted, keyed to its row layout.
 */
package com.duowan.cydemex.protect.act

import com.duowan.cydemex.R
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData

class PermissionBean(var title: String, var desc: String, var status: Boolean) : BaseAdapterData {

    override fun getItemViewType(): Int {
        return R.layout.item_permission_for_adapter
    }
}
