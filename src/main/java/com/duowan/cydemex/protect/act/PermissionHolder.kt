/*
 * Fills a permission row from a PermissionBean. The right-hand label reads 已开启 when the status is
 * true and 去设置 otherwise, and tapping it calls gotoSetting with the currently visible activity.
 */
package com.duowan.cydemex.protect.act

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder

class PermissionHolder(itemView: View?, baseRecyclerAdapter: BaseRecyclerAdapter?) : BaseViewHolder<PermissionBean>(itemView, baseRecyclerAdapter) {

    var tvTitle: TextView? = null
    var tvDesc: TextView? = null
    var tvRight: TextView? = null

    override fun initViews() {
        super.initViews()
        tvTitle = itemView.findViewById(R.id.item_permission_title)
        tvDesc = itemView.findViewById(R.id.item_permission_desc)
        tvRight = itemView.findViewById(R.id.item_permission_right)
    }

    override fun getContentViewId(): Int {
        // This returns the same layout id that PermissionBean reports as its view type and that
        // the activity registers, so the three stay matched.
        return VIEW_TYPE
    }

    override fun updateItem(data: PermissionBean?, position: Int) {
        tvTitle?.text = data?.title
        tvDesc?.text = data?.desc
        // A null data or a false status both show 去设置.
        tvRight?.text = if (data?.status == true) "已开启" else "去设置"
        // The listener is set whatever the status is, so a row that already reads 已开启 also reacts
        // to taps.
        tvRight?.setOnClickListener { gotoSetting(GlobalAppManager.getVisibleActivity() as Activity) }

    }

    companion object {
        const val VIEW_TYPE = R.layout.item_permission_for_adapter
    }
}
