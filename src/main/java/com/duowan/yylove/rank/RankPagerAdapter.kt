/*
 * Serves a fixed list of page views to a ViewPager, adding and removing the same instances by
 * position and pairing each with a title from a parallel list.
 */
package com.duowan.yylove.rank

import android.os.Parcelable
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View

class RankPagerAdapter<T>:PagerAdapter() where T:View{
    private val mPageViews = ArrayList<T>()
    var mTitles = ArrayList<String>()

    override fun instantiateItem(container: View, position: Int): Any {
        container as ViewPager
        // The page view itself is returned as the page key, which isViewFromObject matches by
        // equality.
        container.addView(mPageViews[position])
        return mPageViews[position]
    }

    fun setTitles(titles: List<String>){
        mTitles.clear()
        mTitles.addAll(titles)
    }

    fun setPagers(pagers: List<T>){
        mPageViews.clear()
        mPageViews.addAll(pagers)
    }

    override fun destroyItem(container: View, position: Int, obj: Any) {
        container as ViewPager
        // Only detaches the view; the instance stays in the list for later reuse.
        container.removeView(mPageViews[position])
    }

    override fun getCount(): Int {
        return mPageViews.size
    }

    override fun getItemPosition(obj: Any): Int {
        return super.getItemPosition(obj)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The titles list must be at least as long as the page list, because getCount uses the
        // page count.
        return mTitles[position]
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun saveState(): Parcelable? {
        // No pager state is saved.
        return null
    }
}
