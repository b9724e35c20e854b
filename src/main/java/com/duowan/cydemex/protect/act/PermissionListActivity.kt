/*
 * Shows a privacy settings screen with a title bar, a back button and a vertical list of four
 * permissions, each with its current state. initViews builds the adapter, registers
 * PermissionHolder under the item layout id and then hands it the rows from initData. Each row's
 * status is computed when initData runs.
 */
package com.duowan.cydemex.protect.act

import android.Manifest
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.duowan.cydemex.BaseActivity
import com.duowan.cydemex.R
import com.duowan.cydemex.common.MFTitle
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.common.util.MobileUtils
import com.yanzhenjie.permission.AndPermission

class PermissionListActivity : BaseActivity() {

    private var titleLayout: MFTitle? = null
    private var rvContainerView: RecyclerView? = null


    override fun getContentViewId(): Int {
        return R.layout.activity_permission_show
    }

    override fun initViews() {
        titleLayout = findViewById(R.id.mf_permission_title)
        rvContainerView = findViewById(R.id.mf_permission_rv_container)

        titleLayout?.setTitle("隐私设置")
        titleLayout?.setLeftBtn(R.drawable.loveshow_common_back_arrow, View.OnClickListener { finish() })

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvContainerView?.layoutManager = layoutManager
        val mAdapter = BaseRecyclerAdapter(this)
        // The id passed here must equal the one PermissionBean.getItemViewType returns, or no
        // holder will match the rows.
        mAdapter.registerHolder(PermissionHolder::class.java, R.layout.item_permission_for_adapter)
        rvContainerView?.adapter = mAdapter
        mAdapter.setData(initData())
    }

    private fun initData(): MutableList<BaseAdapterData> {
        val adapDatas = mutableListOf<BaseAdapterData>()
        // When MobileUtils.isBelowM or isOppoAndM is true, the status is set to true without any
        // check. Otherwise AndPermission.hasPermissions checks the runtime grant. The same rule is
        // repeated in each of the next three rows.
        adapDatas.add(PermissionBean("相机权限", "用于修改头像、修改相册", if (MobileUtils.isBelowM() || MobileUtils.isOppoAndM()) true else AndPermission.hasPermissions(this, Manifest.permission.CAMERA)))
        adapDatas.add(PermissionBean("麦克风权限", "用于频道连麦功能", if (MobileUtils.isBelowM() || MobileUtils.isOppoAndM()) true else AndPermission.hasPermissions(this, Manifest.permission.RECORD_AUDIO)))
        adapDatas.add(PermissionBean("存储权限", "用于修改头像、修改相册", if (MobileUtils.isBelowM() || MobileUtils.isOppoAndM()) true else AndPermission.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)))
        adapDatas.add(PermissionBean("电话权限", "用于收集IMEI码以保护账号安全", if (MobileUtils.isBelowM() || MobileUtils.isOppoAndM()) true else AndPermission.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)))
        return adapDatas
    }

}
