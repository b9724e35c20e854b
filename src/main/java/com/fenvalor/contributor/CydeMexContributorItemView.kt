/*
 * Custom FrameLayout that builds the same horizontal contributor list in its constructor. It
 * inflates the layout into itself, then sets up an adapter, a layout manager and side spacing. It
 * also offers a count of stored entries and a private estimate of how many items fit across the
 * list.
 */
package com.fenvalor.contributor

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Log2
import com.duowan.cydemex.R
import com.cydemex.mobile.gamewidget.recyclerviewbase.BaseRecyclerAdapter
import com.cydemex.mobile.util.CollectionUtils
import com.cydemex.mobile.util.DensityUtil

class CydeMexContributorItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private var recyclerView: RecyclerView? = null
    private var adapter: BaseRecyclerAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var initialized = false
    /**
     * Entries may be null; the fill in init drops them with mapNotNull.
     */
    private var data: List<ContributorHolder.ContributorDataWrapper?>? = null

    init {
        Log2.getInstance().info("CydeMexContributorItemView", "onCreateView")
        var view = LayoutInflater.from(context).inflate(R.layout.cydemex_personal_contributor_content, this, true)
        recyclerView = view.findViewById<View>(R.id.cydemex_personal_attributor_content_recycleview) as RecyclerView?
        adapter = BaseRecyclerAdapter(context)
        adapter?.registerHolder(ContributorHolder::class.java, ContributorHolder.TYPE)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.addItemDecoration(SpacesItemDecoration(1 + DensityUtil.dpToPx(16f)))
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

        initialized = true
        if (!CollectionUtils.isEmpty(data)) {
            adapter?.clear()
            adapter?.addData(data?.mapNotNull { it?.data })
        }
    }

    /**
     * Estimates how many items fit across the list: the list's width divided by the first child's
     * width plus 17 dp. For example, a width of 1080 with a 200 child and 51 extra gives 1080 /
     * 251 = 4. The result is 0 when recyclerView is null.
     */
    private fun getRecycleViewChildSize(): Int {
        var result = 0
        recyclerView?.let {
            val childView: View = it.getChildAt(0)
            val childWidth: Int = childView.measuredWidth + DensityUtil.dpToPx(17f)
            result = it.measuredWidth / childWidth
        }
        return result
    }

    /**
     * Returns 0 when no list is stored.
     */
    fun getDataSize(): Int {
        return data?.size ?: 0
    }

    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space
            outRect.right = space
        }
    }

    companion object
}
