/*
 * Shows the discover page as a two-column grid: a week-star rank row at position 0, a come-across
 * portrait row at position 1, then block items. initViews registers the holders, builds the list
 * and creates a block module and a come-across module, then runs initView and refreshData on each.
 * Pull-to-refresh calls refreshData on the modules again, and onDestroy releases them. Block
 * results arrive in onQueryBlockResult, which either rebuilds the whole list or updates visible
 * block holders in place. Portrait change events come through an event binder that is bound in
 * onViewCreated and unbound in onDestroyView.
 */
package com.duowan.cydemex.discover

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.duowan.cydemex.R
import com.duowan.yylove.base.BaseModule
import com.duowan.cydemex.common.FixedGridLayoutManager
import com.duowan.cydemex.common.FixedVRecyclerView
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.component.BaseFragment
import com.duowan.cydemex.discover.block.DiscoverBlockData
import com.duowan.cydemex.discover.block.DiscoverBlockHolder
import com.duowan.cydemex.discover.block.DiscoverBlockModule
import com.duowan.cydemex.discover.comeacross.ComeAcross4DiscoverPageHolder
import com.duowan.cydemex.discover.comeacross.ComeAcrossModule
import com.duowan.cydemex.discover.comeacross.ComeAcrossRandomPortraitChangeEvent
import com.duowan.cydemex.discover.event.DiscoverFragmentUserVisibleChangeEvent
import com.duowan.cydemex.discover.draredex.WeekStart4DiscoverPageHolder
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.RxBus

import kotlin.ReplaceWith

/**
 * 发现页面fragment
 */
@Deprecated("", replaceWith = ReplaceWith("DiscoverFragment"))
class NewDiscoverFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, NewDiscoverView {
    private lateinit var mRecylerView: RecyclerView
    private lateinit var mBaseRecyclerAdapter: BaseRecyclerAdapter
    /**
     * Stays null until initViews runs, so the safe calls in onDestroy and onRefresh do nothing
     * before then.
     */
    private var mModules: MutableList<BaseModule>? = null
    /**
     * Starts empty; later it takes getRandomPortraits(), or an empty list when that returns null.
     */
    private var mComeAcrossPortraitData: List<String> = ArrayList()
    /**
     * One shared data object at adapter position 1. Its urls are changed in place, so
     * notifyItemChanged(1) can redraw it without adding it again.
     */
    private lateinit var mComeAcross4DiscoverPageData: ComeAcross4DiscoverPageHolder.ComeAcross4DiscoverPageData
    internal lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var mComeAcrossModule: ComeAcrossModule


    override fun getContentViewId(): Int {
        return R.layout.fragment_discover
    }

    override fun initViews() {
        mRecylerView = mRootView.findViewById<FixedVRecyclerView>(R.id.dis_play_recycler_view)
        mSwipeRefreshLayout = mRootView.findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
        // Forwards to onRefresh, then turns the spinner off after 1000 ms even when no full result
        // arrives.
        mSwipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                this@NewDiscoverFragment.onRefresh()
                mSwipeRefreshLayout.postDelayed({ mSwipeRefreshLayout.isRefreshing = false }, 1000)
            }

        });
        // getSpanSize checks view types against these same layout ids, so a layout change here
        // must also be made there.
        mBaseRecyclerAdapter = BaseRecyclerAdapter(context)
        mBaseRecyclerAdapter.registerHolder(ComeAcross4DiscoverPageHolder::class.java, R.layout.item_come_across_layout);
        mBaseRecyclerAdapter.registerHolder(WeekStart4DiscoverPageHolder::class.java, R.layout.item_discover_rank);
        mBaseRecyclerAdapter.registerHolder(DiscoverBlockHolder::class.java, R.layout.item_discover_block_layout);

        mRecylerView.adapter = mBaseRecyclerAdapter
        // The layoutManager getter builds a new manager each time it is read.
        mRecylerView.layoutManager = layoutManager

        mModules = ArrayList()
        val discoverBlockModule = DiscoverBlockModule(mRootView, this)
        mComeAcrossModule = ComeAcrossModule(mRootView)
        mModules?.add(discoverBlockModule)
        mModules?.add(mComeAcrossModule)
        // Wraps the current portrait list, which is still empty at this point.
        mComeAcross4DiscoverPageData = ComeAcross4DiscoverPageHolder.ComeAcross4DiscoverPageData(mComeAcrossPortraitData)

        // Rank row first, come-across row second. The +2 offset in onQueryBlockResult depends on
        // this order.
        mBaseRecyclerAdapter.addData(WeekStart4DiscoverPageHolder.WeekStart4DiscoverPageData())
        mBaseRecyclerAdapter.addData(mComeAcross4DiscoverPageData)
        // Each module runs initView and then refreshData, in list order: block module first,
        // come-across module second.
        mModules?.forEach {
            it.initView()
            it.refreshData()
        }


    }

    override fun onDestroy() {
        mModules?.forEach {
            it.release()
        }
        super.onDestroy()
    }

    override fun onRefresh() {
        mModules?.forEach {
            it.refreshData()
        }
    }


    /**
     * Posts on every hint change, true or false, so listeners can track the page's visibility.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        RxBus.getDefault().post(DiscoverFragmentUserVisibleChangeEvent(isVisibleToUser));
    }


    /**
     * When mFromRefresh is true the whole list is replaced; otherwise only block holders on screen
     * are patched.
     */
    override fun onQueryBlockResult(mFromRefresh: Boolean, blockDatas: List<DiscoverBlockData>?) {
        if (mFromRefresh) {
            mComeAcrossPortraitData = mComeAcrossModule.getRandomPortraits() ?: emptyList()
            mComeAcross4DiscoverPageData.urls = mComeAcrossPortraitData
            // When blockDatas is null the list is left as it is, but the spinner is still stopped
            // below.
            blockDatas?.let {
                // Rebuilds the list with rank at 0, come-across at 1 and blocks from 2. For
                // example, 6 blocks give 8 items.
                mBaseRecyclerAdapter.clear()
                val objs = ArrayList<com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData>()
                objs.add(0, WeekStart4DiscoverPageHolder.WeekStart4DiscoverPageData())
                objs.add(1, mComeAcross4DiscoverPageData)
                objs.addAll(it)
                mBaseRecyclerAdapter.setData(objs)
            }
            mSwipeRefreshLayout.isRefreshing = false
        } else {
            MLog.debug("NewDiscoverFragment", "onQueryBlockResult from refresh single item");
            //由于刷新的时候是按照position顺序，而拉下来的数据也是和position顺序吻合的
            //因此在此处+2的位置替换数据（+2是由于增加了一个周星榜单数据和一个随机数据）
            blockDatas?.let {
                try {
                    // Index 0 maps to position 2, index 3 to position 5. Positions with no bound
                    // holder return null and are skipped.
                    blockDatas.forEachIndexed { index, item ->
                        if (isVisible) {
                            val pos = index + 2
                            val holder = mRecylerView.findViewHolderForAdapterPosition(pos)
                            if (holder != null && holder is DiscoverBlockHolder) {//防止view已经销毁了。
                                holder.updateSingleItem(item, pos);
                            }
                        }
                    }

                } catch (e: Exception) {
                    MLog.error("NewDiscoverFragment", "refresh single item error $e");
                }
            }
        }

    }


    private val layoutManager: RecyclerView.LayoutManager
        get() {
            // Rank and come-across rows span both columns; block items and any other type take
            // one, so blocks sit two per row.
            val spanCount = 2
            val fixedGridLayoutManager = FixedGridLayoutManager(context, spanCount);
            fixedGridLayoutManager.spanSizeLookup = object :
                    GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = mBaseRecyclerAdapter.getItemViewType(position)
                    return when (viewType) {
                        R.layout.item_come_across_layout -> spanCount
                        R.layout.item_discover_block_layout -> spanCount / 2
                        R.layout.item_discover_rank -> spanCount
                        else -> spanCount / 2
                    }
                }
            }
            return fixedGridLayoutManager
        }

    @BusEvent(scheduler = 2)
    fun onRevComeAcrossChangeEvent(eventArgs: ComeAcrossRandomPortraitChangeEvent) {
        try {
            // Same portrait update as a full refresh, but only position 1 is redrawn.
            mComeAcrossPortraitData = mComeAcrossModule.getRandomPortraits() ?: emptyList()
            mComeAcross4DiscoverPageData.urls = mComeAcrossPortraitData;
            mBaseRecyclerAdapter.notifyItemChanged(1);
        } catch (e: Exception) {
            MLog.error("NewDiscoverFragment", e)
        }
    }


    /**
     * Created once, on first use, and reused each time the view is created again.
     */
    private var mNewDiscoverFragmentSniperEventBinder: EventBinder? = null

    override fun onDestroyView() {
        super.onDestroyView()
        mNewDiscoverFragmentSniperEventBinder?.unBindEvent()
    }

    /**
     * Binds before super.onViewCreated, creating the binder only if none exists yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (null == mNewDiscoverFragmentSniperEventBinder) {
            mNewDiscoverFragmentSniperEventBinder = `NewDiscoverFragment$$EventBinder`()
        }
        mNewDiscoverFragmentSniperEventBinder?.bindEvent(this)
        super.onViewCreated(view, savedInstanceState)
    }
}
