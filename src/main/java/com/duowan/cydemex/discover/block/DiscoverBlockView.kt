package com.duowan.cydemex.discover.block

import com.duowan.cydemex.common.BaseView

/**
 * Both callbacks receive mFrom unchanged from the query that produced them.
 */
interface DiscoverBlockView : BaseView {

    /**
     * 启动抽盲盒的抽榜数据查询成功
     * @param mFrom 是否来自用户主动发起的下滑刷新
     * @param blockDatas 抽榜归档数据
     */
    fun onQueryBlockListSuccess(mFrom: Boolean, blockDatas: List<DiscoverBlockData>?)

    /**
     * 启动抽盲盒的抽榜数据查询失败
     * @param mFrom 是否来自用户主动发起的下滑刷新
     */
    fun onQueryBlockListFailed(mFrom: Boolean)
}
