/*
 * The discover tab screen, made of three modules (week rank, rich rank and the block list) plus a
 * two-column RecyclerView of block cards. initViews builds the views, the modules and the adapter,
 * then has each module load its data. Pull-to-refresh and onFirstRefresh both re-run refreshData
 * on every module. Block results come back through onQueryBlockResult, which either replaces the
 * adapter data or updates visible cards in place. onDestroy releases the modules and any bound
 * card holders.
 */
package com.duowan.cydemex.discover

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView

import com.duowan.cydemex.R
import com.duowan.yylove.base.BaseModule
import com.duowan.cydemex.common.FixedGridLayoutManager
import com.duowan.cydemex.common.FixedVRecyclerView
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.common.widget.VerticalSwipeRefreshLayout
import com.duowan.cydemex.component.BaseFragment
import com.duowan.cydemex.discover.block.DiscoverBlockData
import com.duowan.cydemex.discover.block.DiscoverBlockHolder
import com.duowan.cydemex.discover.block.DiscoverBlockModule
import com.duowan.cydemex.discover.event.DiscoverFragmentUserVisibleChangeEvent
import com.duowan.cydemex.discover.richstar.DiscoverRichRankModule
import com.duowan.cydemex.discover.draredex.DiscoverWeekRankModule
import com.yy.mobile.RxBus

import java.util.ArrayList

/**
 * 发现
 */
class DiscoverFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, NewDiscoverView {

    override fun initViews() {
        mScrollView = mRootView.findViewById(R.id.discover_scroll_view)
        //下拉刷新组件
        mSwipeRefreshLayout = mRootView.findViewById<VerticalSwipeRefreshLayout>(R.id.swipe_layout)
        mDiscoverPlayRoot = mRootView.findViewById(R.id.discover_play_root)
        mRecylerView = mRootView.findViewById<FixedVRecyclerView>(R.id.dis_play_recycler_view)



        //设置ScrollView根据滑动的状态下拉刷新的可用性
        mScrollView.getViewTreeObserver().addOnScrollChangedListener { mSwipeRefreshLayout?.setEnabled((mScrollView.getScrollY() == 0)) }
        //设置下拉刷新监听
        mSwipeRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                this@DiscoverFragment.onRefresh()
                // Clears the spinner after one second even if no block result arrives;
                // onQueryBlockResult may clear it earlier.
                mSwipeRefreshLayout?.postDelayed({ mSwipeRefreshLayout?.isRefreshing = false }, 1000)
            }

        })

        //设置recycler view参数
        mBaseRecyclerAdapter = BaseRecyclerAdapter(context)
        //注册holder
        mBaseRecyclerAdapter.registerHolder(DiscoverBlockHolder::class.java, R.layout.item_discover_block_layout)
        mRecylerView.adapter = mBaseRecyclerAdapter
        mRecylerView.layoutManager = getLayoutManager()

        //初始化模块
        mModules = ArrayList()
        // Only the block module receives this fragment, which lets it report results back through
        // onQueryBlockResult.
        val discoverBlockModule = DiscoverBlockModule(mRootView, this)
        val discoverWeekRankModule = DiscoverWeekRankModule(mRootView)
        val discoverRichRankModule = DiscoverRichRankModule(mRootView)

        mModules?.add(discoverWeekRankModule)
        mModules?.add(discoverRichRankModule)

        // 发现页面模块，首页内容
        mModules?.add(discoverBlockModule)
        // Modules start in the order they were added: week rank, rich rank, then blocks. Each one
        // builds its views before it loads data.
        mModules?.forEach {
            it.initView()
            it.refreshData()
        }
    }

    override fun onDestroy() {
        mModules?.forEach {
            it.release()
        }
        // Only holders currently bound to views are found, and off-screen positions return null,
        // so only those cards get release().
        val itemCount = mRecylerView.adapter?.itemCount
        if (itemCount != null) {
            for (index in 0..itemCount) {
                val baseHolder = mRecylerView.findViewHolderForAdapterPosition(index);
                if (baseHolder != null && baseHolder is DiscoverBlockHolder) {
                    baseHolder.release()
                }
            }
        }
        super.onDestroy()
    }

    override fun onRefresh() {
        mModules?.forEach {
            it.refreshData()
        }
    }

    //只会被执行一次
    fun onFirstRefresh() {
        // The flag is set only after onRefresh returns, so later calls do nothing.
        if (mFirstRefresh) {
            return
        }
        onRefresh()
        mFirstRefresh = true
    }

    // 此处处理界面可见不可见判断
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Other components learn the tab's visibility through this RxBus event rather than by
        // direct calls.
        RxBus.getDefault().post(DiscoverFragmentUserVisibleChangeEvent(isVisibleToUser))
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_discover
    }

    override fun onQueryBlockResult(fromRefresh: Boolean, blockDatas: List<DiscoverBlockData>?) {
        if (fromRefresh) {
            // A null result on refresh keeps the old cards but still stops the spinner. A non-null
            // result replaces the adapter contents with a copy of the list.
            if (blockDatas != null) {
                mBaseRecyclerAdapter.clear()
                val discoverBlockArrayList = ArrayList<DiscoverBlockData>()
                discoverBlockArrayList.addAll(blockDatas)
                mBaseRecyclerAdapter.setData(discoverBlockArrayList)
            }
            mSwipeRefreshLayout?.isRefreshing = false
            // 刷新Recyclerview中的单个item
        } else {
            MLog.debug("NewDiscoverFragment", "onQueryBlockResult from refresh single item")
            if (blockDatas != null) {
                // index rises for every block, whether or not a holder was found, so block i
                // always goes to adapter position i. Blocks whose card is off-screen or not a
                // DiscoverBlockHolder are skipped.
                var index = 0
                try {
                    for (blockData in blockDatas) {
                        if (isVisible) {
                            val baseHolder = mRecylerView.findViewHolderForAdapterPosition(index);
                            if (baseHolder != null && baseHolder is DiscoverBlockHolder) {
                                baseHolder.updateSingleItem(blockData, index)
                            }
                        }
                        index++
                    }
                } catch (ex: Exception) {
                    MLog.error("NewDiscoverFragment", "refresh single item error $ex")
                }

            }
        }
        // A null or empty list hides the card area with INVISIBLE, which keeps its layout space.
        // For example, an empty refresh result clears nothing but still hides it.
        mDiscoverPlayRoot.visibility = if (blockDatas?.isEmpty() ?: true) View.INVISIBLE else View.VISIBLE
    }

    private fun getLayoutManager(): RecyclerView.LayoutManager {
        var fixedGridLayoutManager = FixedGridLayoutManager(context, 2)
        fixedGridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Both branches evaluate to 1, so every item takes one of the two columns, meaning
                // half the width.
                return if (mBaseRecyclerAdapter.getItemViewType(position) == R.layout.item_discover_block_layout) 2 / 2 else 2 / 2
            }

        })
        return fixedGridLayoutManager
    }

    /**
     * Filled in initViews. onRefresh and onDestroy reach it through ?. so they do nothing if the
     * list was never created.
     */
    private var mModules: MutableList<BaseModule>? = null

    private var mFirstRefresh: Boolean = false

    //swipe refresh layout 下拉刷新的组件
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    private lateinit var mBaseRecyclerAdapter: BaseRecyclerAdapter
    private lateinit var mScrollView: ScrollView
    private lateinit var mRecylerView: RecyclerView
    private lateinit var mDiscoverPlayRoot: RelativeLayout
}
