/*
 * Hosts a view pager and tab strip inflated from a layout, showing caller-supplied page views with
 * matching titles. Every constructor runs initView, which inflates the layout and attaches one
 * RankPagerAdapter. initAllPager then fills that adapter, binds the tab strip to the pager and
 * relays scroll and selection callbacks to the listener from setTabChangeListener. The listener is
 * read when each callback fires, so it may be set before or after initAllPager.
 */
package com.duowan.yylove.rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.duowan.yylove.R
import com.duowan.yylove.common.tablayout.listener.PoxyOnPageChangeListener
import kotlinx.android.synthetic.main.layout_rank_pager.view.*

class RankPager<T>:RelativeLayout where T:View{
    // Each constructor assigns this through initView, so it is set before any public method can
    // run.
    private lateinit var mPagerAdapter: RankPagerAdapter<T>
    private var tabChangeListener:TabChangeListener? = null

    constructor(context: Context):super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet):super(context, attrs){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_rank_pager,this,true)
        mPagerAdapter = RankPagerAdapter()
        rank_view_pager.adapter = mPagerAdapter
    }

    fun initAllPager(titles: List<String>, pagers: List<T>) {
        // Mismatched sizes make the call a silent no-op that keeps the old pages; for example,
        // three titles with two pages change nothing.
        if(titles.size != pagers.size){
            return
        }
        mPagerAdapter.setTitles(titles)
        mPagerAdapter.setPagers(pagers)
        // A limit equal to the page count keeps every page attached, so swiping never destroys a
        // page; four pages give a limit of four.
        rank_view_pager.offscreenPageLimit = titles.size
        rank_view_pager.currentItem = 0
        tab_layout.setViewPager(rank_view_pager)
        tab_layout.setPoxyOnPageChangeListener(object:PoxyOnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tabChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                tabChangeListener?.onPageSelected(position)
            }

        })
        // Runs after both lists are replaced so the pager picks up the new page count.
        mPagerAdapter.notifyDataSetChanged()
    }

    fun setTabChangeListener(tabChangeListener: TabChangeListener){
        this.tabChangeListener = tabChangeListener
    }
}
