/*
 * Pager adapter that serves a fixed list of contributor item fragments, one page for each list
 * element, in list order.
 */
package com.fenvalor.contributor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * @Description 贡献榜列表 ViewPager Adapter
 */
class CydeMexFragmentViewPagerAdapter(fm: FragmentManager, private val items: List<CydeMexContributorItemFragment>) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        return getItemFragment(position)
    }

    /**
     * Returns the fragment at that index with its concrete type; an index outside the list throws
     * from the list lookup.
     */
    fun getItemFragment(index: Int): CydeMexContributorItemFragment {
        return items[index]
    }
}
