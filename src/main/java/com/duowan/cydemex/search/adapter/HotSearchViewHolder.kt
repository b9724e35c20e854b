/*
 * Renders SearchModel's hot-keyword list inside a DoubleLayout and numbers each entry from 1. The
 * adapter reads mHotKeyList directly on every call, so bind only asks the layout to redraw from
 * the model's current contents. Tapping an entry posts Search_OnDoSearchAction_Event with the full
 * keyword and reports a statistics event based on its position.
 */
package com.duowan.cydemex.search.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.duowan.cydemex.R
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil
import com.duowan.cydemex.search.event.Search_OnDoSearchAction_Event
import com.duowan.yylove.search.model.SearchModel
import com.duowan.cydemex.widget.doublelayout.DoubleLayout
import com.duowan.cydemex.widget.tagview.TagRecommend
import com.yy.mobile.RxBus

class HotSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mDoubleLayout: DoubleLayout?
    private var mSearchModel: SearchModel

    init {
        mSearchModel = SearchModel.instance
        mDoubleLayout = itemView?.findViewById<DoubleLayout>(R.id.hot_search)
        mDoubleLayout?.setViewAdapter(object : DoubleLayout.ViewAdapter {
            override fun onCreateView(inflater: LayoutInflater?): View? {
                return inflater?.inflate(R.layout.item_search_hot_key, null)
            }

            override fun getItemCount(): Int {
                return mSearchModel.mHotKeyList.size
            }

            override fun onBindView(pos: Int, view: View?) {
                view?.tag = pos
                // mHotKeyList holds TagRecommend items.
                var bean = mSearchModel.mHotKeyList[pos]
                view?.findViewById<TextView>(R.id.hot_id)?.text = (pos + 1).toString()
                // Names longer than 13 characters are cut to their first 13, so a 20-character
                // name shows as "#" plus 13 characters. The click still searches with the full
                // name.
                var text = (if (bean.name.length > 13) bean.name.subSequence(0, 13) else bean.name).toString()
                view?.findViewById<TextView>(R.id.hot_text)?.text = "#" + text
                view?.setOnClickListener(View.OnClickListener {
                    RxBus.getDefault().post(Search_OnDoSearchAction_Event(bean.name))
                    // The event id is the position plus 1021, so the first entry reports "1021".
                    WellatoStatisticUtil.reportEventIdByHomePage((pos + 1021).toString())
                })
            }
        })
    }

    fun bind() {
        mDoubleLayout?.notifyDataSetChange()
    }

}
