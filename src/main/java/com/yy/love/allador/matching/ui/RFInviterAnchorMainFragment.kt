/*
 * Shows a matching page holding a two-page pager: a recommended-anchor list and a history-anchor
 * list, with a sliding tab strip above it. Its own top bar has a back button, which pops the page
 * through the base class, and a search button, which posts an event for the main screen to open
 * the invite page. The base onViewCreated inflates both the top bar and the content before this
 * class looks up the tab layout and pager. For that reason those lookups must stay after the super
 * call.
 */
package com.yy.love.allador.matching.ui

import matchingevents.GotoInviterAnchorPageEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.duowan.cydemex.R
import com.flyco.tablayout.SlidingTabLayout
import com.yy.mobile.EventBus
import com.yy.mobile.ui.widget.pager.FixedFragmentStatePagerAdapter

class RFInviterAnchorMainFragment : RFMatchingBaseFragment() {

    companion object {
        /**
         * The tag goes under "name_key" because the base onCreate reads that key through
         * requireArguments. A fragment built without arguments would throw there.
         */
        fun getInstance(tag: String): RFInviterAnchorMainFragment {
            val fragment = RFInviterAnchorMainFragment()
            val args = Bundle()
            args.putString("name_key", tag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTitle(): String {
        return ""
    }

    override fun initContentView(container: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.layout_inviter_anchor_main_content, container, true)
    }

    /**
     * This replaces the base top bar without calling super, so the base backButton and titleView
     * stay null. As a result getTitle and isShowBackButton change nothing on this page.
     */
    override fun initTopBarView(container: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.layout_inviter_anchor_main_top_bar, container, true)
        container.findViewById<View>(R.id.iv_back_button).setOnClickListener {
            popMatchPage()
        }

        container.findViewById<View>(R.id.iv_search_button).setOnClickListener {
            // 通知主界面
            EventBus.getDefault().post(GotoInviterAnchorPageEvent())
        }
    }

    override fun isShowBackButton(): Boolean {
        return false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.tab_layout)

        viewPager = view.findViewById(R.id.vp)
        // The adapter uses the child fragment manager, so the two pages are nested fragments owned
        // by this one. getItem builds a new fragment each time it is called.
        viewPager?.adapter = object : FixedFragmentStatePagerAdapter(childFragmentManager) {

            override fun getCount(): Int {
                return 2
            }

            override fun getItem(position: Int): Fragment {
                return if (position == 0) RFRecommendAnchorFragment() else RFHistoryAnchorFragment()
            }

            override fun getPageTitle(position: Int): CharSequence {
                return if (position == 0) "热门主持" else "最近乱斗"
            }
        }

        // This is called after the adapter is set, because the tab strip builds its tabs from the
        // adapter's count and page titles.
        tabLayout?.setViewPager(viewPager)
        viewPager?.currentItem = 0
    }

    private var tabLayout: SlidingTabLayout? = null
    private var viewPager: ViewPager? = null


}
