/*
 * Shows a two-column grid of recommendation items loaded through RecommendPresenter, and switches
 * a loading animator between its loading, content, empty and fail states. initBeforeView creates
 * the presenter before initViews runs. initViews then wires the title, the list and the reload
 * button, shows the loading view and issues the query. The presenter answers through
 * onRecommendResult or onQueryFail, and onDestroy detaches the presenter from the view.
 */
package com.duowan.cydemex.home.recommend


import com.duowan.yylove.home.recommend.RecommendMoreAcItemHolder
import android.view.View
import android.widget.TextView
import android.support.v7.widget.RecyclerView

import com.duowan.cydemex.BaseActivity
import com.duowan.cydemex.R
import com.duowan.cydemex.common.FixedGridLayoutManager
import com.duowan.cydemex.common.MFTitle
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.main.widget.MyLoadingAnimator

class RecommendMoreActivity : BaseActivity(), IRecommendView {

    private lateinit var mMFTitle: MFTitle
    private lateinit var mMyLoadingAnimator: MyLoadingAnimator
    private lateinit var mRecyclerView: RecyclerView
    lateinit var presenter: RecommendPresenter
    /**
     * Assigned in initList, which runs before any query is issued, so onRecommendResult can use
     * it.
     */
    lateinit var mAdapter: BaseRecyclerAdapter

    override fun initBeforeView() {
        super.initBeforeView()
        presenter = RecommendPresenter(this)
    }

    override fun initViews() {
        mMFTitle = findViewById(R.id.mf_title) as MFTitle
        mMyLoadingAnimator = findViewById(R.id.new_recommend_list) as MyLoadingAnimator
        mRecyclerView = findViewById(R.id.recycler_view) as RecyclerView
        initTitle()
        initList()
        // Shown before the query, so the loading view stays up until a callback switches the
        // state.
        mMyLoadingAnimator.showLoadingView()
        queryData()
    }

    override fun onRecommendResult(recommendData: RecommendData?) {
        // A null data object or a null list leads to the empty view, while a non-null list, even
        // one with no items, goes to the adapter and shows the content view.
        recommendData?.list?.let {
            mAdapter.setData(it)
            mMyLoadingAnimator.showContentView()
        }?: let {
            mMyLoadingAnimator.showEmptyView()
        }
    }

    private fun initTitle(){
        mMFTitle.setTitle(R.string.new_recommendation_tips_str)
        mMFTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, View.OnClickListener {
            finish()
        })
    }

    private fun initList(){
        // Two items per row.
        mRecyclerView.layoutManager = FixedGridLayoutManager(this, 2)
        mAdapter = BaseRecyclerAdapter(this).apply {
            registerHolder(RecommendMoreAcItemHolder::class.java, R.layout.item_discover_content)
        }
        mRecyclerView.adapter = mAdapter

        (mMyLoadingAnimator.getFailView().findViewById(R.id.mainListFailureReload) as TextView).setOnClickListener {
            mMyLoadingAnimator.showLoadingView()
            queryData()
        };
    }

    private fun queryData(){
        // Always asks for the first page of 100 items.
        presenter.queryRecommendData(0, 100)
    }


    override fun onDestroy() { super.onDestroy(); presenter.onDetachView() }

    override fun getContentViewId(): Int {
        return R.layout.activity_more_new_recommend
    }

    override fun onQueryFail() {
        mMyLoadingAnimator.showFailView()
    }
}
