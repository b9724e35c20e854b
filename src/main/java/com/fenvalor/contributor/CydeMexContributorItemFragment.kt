/*
 * Fragment that shows contributors in a horizontal list. onCreateView inflates the layout, wires
 * an adapter with the contributor holder, and then sets viewCreated. setData always stores the
 * list, but it pushes the list to the adapter only once viewCreated is true. Data given before the
 * view exists is therefore shown when onCreateView runs. onDestroy asks the adapter to destroy its
 * holders.
 */
package com.fenvalor.contributor

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Log2
import com.duowan.cydemex.R
import com.cydemex.mobile.gamewidget.recyclerviewbase.BaseRecyclerAdapter
import com.cydemex.mobile.util.CollectionUtils
import com.cydemex.mobile.util.DensityUtil

class CydeMexContributorItemFragment : Fragment() {

    private var recyclerView: RecyclerView? = null
    private var adapter: BaseRecyclerAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var viewCreated = false
    /**
     * Last list given to setData, kept so onCreateView can show data that arrived before the view.
     */
    private var data: List<ContributorHolder.ContributorDataWrapper>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log2.getInstance().info("CydeMexContributorItemFragment", "onCreateView")
        val view = inflater.inflate(R.layout.cydemex_personal_contributor_content, container, false)

        // Any failure while wiring the list is logged and the inflated view is still returned;
        // viewCreated then stays false, so setData only stores the data.
        try {
            recyclerView = view.findViewById<View>(R.id.cydemex_personal_attributor_content_recycleview) as RecyclerView?
            adapter = BaseRecyclerAdapter(context)
            adapter?.registerHolder(ContributorHolder::class.java, ContributorHolder.TYPE)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Each item gets 1 + dpToPx(16f) on both its left and right, so neighbours are twice
            // that apart; for example, if dpToPx gives 48, each side is 49 and the gap is 98.
            recyclerView?.addItemDecoration(SpacesItemDecoration(1 + DensityUtil.dpToPx(16f)))
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter

            viewCreated = true
            // An empty or null stored list leaves the adapter untouched here.
            if (!CollectionUtils.isEmpty(data)) {
                adapter?.clear()
                adapter?.addData(data?.map { it.data })
            }
        } catch (e: Exception) {
            Log2.getInstance().errorWithThrowable("CydeMexContributorItemFragment", "onCreateView", e)
        }

        return view
    }

    /** Holds the list to show: at once when the view exists, else when onCreateView makes it. */
    fun setData(list: List<ContributorHolder.ContributorDataWrapper>?) {
        data = list
        if (viewCreated) {
            // Only each wrapper's data reaches the adapter.
            adapter?.setData(list?.map { it.data })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log2.getInstance().info("CydeMexContributorItemFragment", "onDestroy")
        adapter?.destroyHolders()
    }

    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space
            outRect.right = space
        }
    }

    companion object
}
