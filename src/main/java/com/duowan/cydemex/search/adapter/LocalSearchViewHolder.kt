/*
 * Shows the saved search history as tags, limited to two lines, and lets the user clear it.
 * Tapping a tag posts Search_OnDoSearchAction_Event with the tag's text. The clear button empties
 * the history in SearchModel, turns off mIsShowHistory and posts
 * Search_OnNotifySuggestDataChage_Event.
 */
package com.duowan.cydemex.search.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.duowan.cydemex.R
import com.duowan.cydemex.search.event.Search_OnDoSearchAction_Event
import com.duowan.cydemex.search.event.Search_OnNotifySuggestDataChage_Event
import com.duowan.yylove.search.model.SearchModel
import com.duowan.cydemex.widget.tagview.OnTagClickListener
import com.duowan.cydemex.widget.tagview.Tag
import com.duowan.cydemex.widget.tagview.TagView
import com.yy.mobile.RxBus

class LocalSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mSearchModel: SearchModel
    private val mTagView: TagView?
    private val mClearView: View?

    init {
        mClearView = itemView?.findViewById<View>(R.id.clear_search_history)
        mTagView = itemView?.findViewById<TagView>(R.id.tagview_search_history)
        mTagView?.setMaxLine(2)

        mSearchModel = SearchModel.instance
        mTagView?.setOnTagClickListener(object : OnTagClickListener {
            override fun onTagClick(tag: Tag?, pos: Int) {
                // The !! throws if the tag view reports a null tag.
                RxBus.getDefault().post(Search_OnDoSearchAction_Event(tag!!.text))
            }
        })
        mClearView?.setOnClickListener(View.OnClickListener {
            mSearchModel.clearLocalSearchHistory()
            // The flag is turned off after the history is cleared, and only then is the change
            // event posted, so listeners see both updates.
            mSearchModel.mIsShowHistory = false
            RxBus.getDefault().post(Search_OnNotifySuggestDataChage_Event())
        })
    }

    fun bind() {
        // The whole mHistoryList is added again on every bind, so clearing first keeps repeated
        // binds from duplicating tags.
        mTagView?.clearAllTags()
        for (history in mSearchModel.mHistoryList) {
            mTagView?.add(history)
        }
    }

}
