/*
 * Filters a changed contributor list so only entries with rank type 0 are kept, then hands their
 * data to the adapter, which replaces what it showed. reset runs the base reset first and then
 * destroys the adapter's holders.
 */
package com.fenvalor.contributor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.log.Log2
import com.cydemex.mobile.gamewidget.recyclerviewbase.BaseRecyclerAdapter

class DefaultContributorLayoutManager : ContributorListListener() {

    private var adapter: BaseRecyclerAdapter? = null
    private val maxItems = 15

    override fun onListChanged(data: List<*>) {
        Log2.getInstance().info("DefaultContributorLayoutManager", "inflateData")
        val dataList: MutableList<ContributorHolder.ContributorDataWrapper> = mutableListOf()

        // only entries of rank type 0 are shown
        for (dataWrapper in data) {
            // Every element must be a non-null ContributorDataWrapper: the cast rejects other
            // types and the !! throws on null.
            if ((dataWrapper as ContributorHolder.ContributorDataWrapper?)!!.rankType == 0) {
                dataList.add(dataWrapper)
            }
        }
        // The adapter gets an empty list when no entry has rank type 0.
        adapter?.setData(dataList.map { it.data })
    }

    override fun reset() {
        super.reset()
        adapter?.destroyHolders()
    }


    companion object

    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space
            outRect.right = space
        }
    }
}
