/*
 * Shows up to two suggestion sections, a history row and a hot row, in a RecyclerView, with a
 * divider row between them while both are present. All rows live in mData, and the view type of
 * each row is its SearchSuggestEnum ordinal, which onCreateViewHolder maps to a layout. The add
 * methods insert a section and a divider if needed, then sort by ordinal and refresh. The delete
 * methods remove a section, then drop the divider once only one section is left.
 */
package com.duowan.cydemex.search.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.cydemex.R
import com.duowan.cydemex.search.entity.SearchSuggestEnum
import com.duowan.cydemex.search.entity.SearchSuggestType

class SearchSuggestAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; holds at most one LOCAL_SEARCH and one HOT_SEARCH entry, and at most
     * one DIVIDER.
     */
    private var mData = arrayListOf<SearchSuggestType>()
    private var mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * viewType is the ordinal from getItemViewType; any value not matched falls back to the
     * history layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder : RecyclerView.ViewHolder
        when{
            viewType == SearchSuggestEnum.LOCAL_SEARCH.ordinal -> {
                //历史
                val view = mLayoutInflater.inflate(R.layout.item_search_header_history, null)
                holder = LocalSearchViewHolder(view)
            }
            viewType == SearchSuggestEnum.HOT_SEARCH.ordinal -> {
                //热门
                val view = mLayoutInflater.inflate(R.layout.item_search_header_hot, null)
                holder = HotSearchViewHolder(view)
            }
            viewType == SearchSuggestEnum.DIVIDER.ordinal -> {
                //分隔带
                val view = mLayoutInflater.inflate(R.layout.item_search_divider, null)
                holder = DividerHolder(view)
            }
            else -> {
                //其他类型默认使用历史布局
                val view = mLayoutInflater.inflate(R.layout.item_search_header_history, null)
                holder = LocalSearchViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Only the two section holders are bound; DIVIDER rows get no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        when{
            viewType == SearchSuggestEnum.HOT_SEARCH.ordinal -> {
                //热门
                (holder as? HotSearchViewHolder)?.bind()
            }
            viewType == SearchSuggestEnum.LOCAL_SEARCH.ordinal -> {
                //历史
                (holder as? LocalSearchViewHolder)?.bind()
            }
        }
    }

    fun addLocalSearchItem(){
        // Skips the insert if a history row already exists, but still re-sorts and refreshes.
        if(!mData.any { it.type.ordinal == SearchSuggestEnum.LOCAL_SEARCH.ordinal }){
            mData.add(SearchSuggestType(SearchSuggestEnum.LOCAL_SEARCH))
            // Runs after the add so that a divider appears as soon as both sections exist.
            addDividerItemIfNeeded()
        }
        // Sorting places the new rows, e.g. [HOT] plus LOCAL and DIVIDER gives [HOT, LOCAL,
        // DIVIDER], which sorts to [LOCAL, DIVIDER, HOT].
        sortData()
        notifyDataSetChanged()
    }

    fun addHotSearchItem(){
        if(!mData.any { it.type.ordinal == SearchSuggestEnum.HOT_SEARCH.ordinal }){
            mData.add(SearchSuggestType(SearchSuggestEnum.HOT_SEARCH))
            addDividerItemIfNeeded()
        }
        sortData()
        notifyDataSetChanged()
    }

    /**
     * Scans mData for each kind and appends a DIVIDER only when both sections exist and none is
     * there yet; callers sort afterwards so it lands between them.
     */
    private fun addDividerItemIfNeeded(){
        var islocal = false
        var isHot = false
        var isDivider = false

        mData.forEach {
            when(it.type.ordinal){
                 SearchSuggestEnum.LOCAL_SEARCH.ordinal -> {
                     islocal = true
                }
                 SearchSuggestEnum.HOT_SEARCH.ordinal -> {
                     isHot = true
                }
                 SearchSuggestEnum.DIVIDER.ordinal -> {
                     isDivider = true
                }
            }
        }

        if(islocal && isHot && !isDivider){
            mData.add(SearchSuggestType(SearchSuggestEnum.DIVIDER))
        }

    }

    /**
     * Does nothing, not even a refresh, when there is no history row; no re-sort is needed because
     * removing a row keeps the order of the rest.
     */
    fun delLocalSearchItem(){
        val item = mData.firstOrNull { it.type.ordinal == SearchSuggestEnum.LOCAL_SEARCH.ordinal }
        item?.let {
            mData.remove(it)
            delDividerItem()
            notifyDataSetChanged()
        }
    }

    fun delHotSearchItem(){
        val item = mData.firstOrNull { it.type.ordinal == SearchSuggestEnum.HOT_SEARCH.ordinal }
        item?.let {
            mData.remove(it)
            delDividerItem()
            notifyDataSetChanged()
        }
    }

    /**
     * Removes the divider only when exactly one section remains; with both or neither present it
     * is kept. The delete methods call it after removing a section and before notifying.
     */
    fun delDividerItem(){
        var islocal = false
        var isHot = false
        var isDivider = false
        var dividerItem: SearchSuggestType? = null

        mData.forEach {
            when(it.type.ordinal){
                SearchSuggestEnum.LOCAL_SEARCH.ordinal -> {
                    islocal = true
                }
                SearchSuggestEnum.HOT_SEARCH.ordinal -> {
                    isHot = true
                }
                SearchSuggestEnum.DIVIDER.ordinal -> {
                    isDivider = true
                    dividerItem = it
                }
            }
        }

        if(isDivider && (islocal && !isHot || !islocal && isHot)){
            if(dividerItem == null){
                return
            }
           mData.remove(dividerItem)
        }
    }

    /**
     * Ascending by ordinal gives LOCAL_SEARCH, DIVIDER, HOT_SEARCH; the enum's type constructor
     * value plays no part.
     */
    private fun sortData() {
        mData.sortWith(Comparator { p0, p1 ->
            when{
                p0.type.ordinal < p1.type.ordinal -> -1
                p0.type.ordinal > p1.type.ordinal -> 1
                else -> 0
            }
        })
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Returns the ordinal that onCreateViewHolder and onBindViewHolder switch on.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position].type.ordinal
    }
}
