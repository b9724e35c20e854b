/*
 * Shows search suggestions in a RecyclerView backed by SearchSuggestAdapter, whose local-history
 * and hot-search sections are added or removed as bus events arrive. onViewCreated binds the
 * generated event binder first, then asks SearchModel for local history and hot searches, so a
 * result posted during those calls can still reach a handler. The handlers ignore the event
 * payloads and read the mIsShowHistory and mIsShowHot flags on the shared SearchModel instance.
 * History is requested again in onResume and whenever the fragment becomes visible. The binding is
 * released in onDestroyView.
 */
package com.duowan.cydemex.search.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.duowan.cydemex.R
import com.duowan.cydemex.component.BaseFragment
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil
import com.duowan.cydemex.search.adapter.SearchSuggestAdapter
import com.duowan.cydemex.search.event.Search_OnGetHotSearchResult_Event
import com.duowan.cydemex.search.event.Search_OnGetLocalSearchResult_Event
import com.duowan.cydemex.search.event.Search_OnNotifySuggestDataChage_Event
import com.duowan.yylove.search.model.SearchModel
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder

class SearchSuggestFragment : BaseFragment() {
    private var mListMain: RecyclerView? = null
    private var mAdapter: SearchSuggestAdapter? = null
    private var mSearchSuggestFragmentSniperEventBinder: EventBinder? = null
    private val mSearchModel = SearchModel.instance


    companion object {
        const val TAG = "SearchSuggestFragment"

        fun newInstance(): SearchSuggestFragment {
            return SearchSuggestFragment()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The binder is created lazily on the first view creation and reused if the view is
        // created again.
        if (mSearchSuggestFragmentSniperEventBinder == null) {
            mSearchSuggestFragmentSniperEventBinder = `SearchSuggestFragment$$EventBinder`()
        }
        mSearchSuggestFragmentSniperEventBinder?.bindEvent(this)
        super.onViewCreated(view, savedInstanceState)

        mListMain = view.findViewById(R.id.list_search_living)
        mListMain?.let {
            it.layoutManager = LinearLayoutManager(activity)
        }
        // With no attached context the adapter stays null, and every later mAdapter?. call becomes
        // a no-op.
        mAdapter = context?.let { SearchSuggestAdapter(it) }
        mListMain?.adapter = mAdapter
        // These requests answer through Search_OnGetLocalSearchResult_Event and
        // Search_OnGetHotSearchResult_Event, handled below.
        mSearchModel.getLocalSearchHistory()
        mSearchModel.getHotSearch()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_suggest, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with bindEvent in onViewCreated, so events arriving after the view is gone no
        // longer reach the handlers.
        mSearchSuggestFragmentSniperEventBinder?.unBindEvent()

    }

    override fun onResume() {
        super.onResume()
        mSearchModel.getLocalSearchHistory()
    }

    /**
     * The event has no data; mIsShowHistory alone decides whether the adapter shows or removes the
     * local history item.
     */
    @BusEvent
    fun onGetLocalSearch(event: Search_OnGetLocalSearchResult_Event) {
        if (mSearchModel.mIsShowHistory) {
            mAdapter?.addLocalSearchItem()
        } else {
            mAdapter?.delLocalSearchItem()
        }
    }

    @BusEvent
    fun onGetHotSearch(event: Search_OnGetHotSearchResult_Event) {
        handlerResult()
    }

    /**
     * Removes the local history item unconditionally, whatever mIsShowHistory says.
     */
    @BusEvent
    fun onSearchSuggestDataChange(event: Search_OnNotifySuggestDataChage_Event) {
        mAdapter?.delLocalSearchItem()
    }

    /**
     * Toggles the hot-search section from mIsShowHot, set by SearchModel before the event is
     * posted.
     */
    private fun handlerResult() {
        if (mSearchModel.mIsShowHot) {
            mAdapter?.addHotSearchItem()
        } else {
            mAdapter?.delHotSearchItem()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show/hide transactions do not trigger onResume, so history is refreshed here and the
        // page view is reported when the fragment reappears.
        if (!hidden) {
            mSearchModel.getLocalSearchHistory()
            WellatoStatisticUtil.reportEventIdByHomePage("1020")
        }
    }

}
