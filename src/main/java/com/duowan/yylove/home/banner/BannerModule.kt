/*
 * Binds the home banner carousel to a BannerPresenter. initView finds the header container and the
 * carousel, turns on indicators, sets a delay of 5000 and creates the presenter, so it must run
 * before refreshData or any callback. refreshData asks the presenter for data, and the presenter
 * answers through onQuerySucceed, onQueryFail or onQueryTimout, which show or hide the header. The
 * lifecycle hooks restart, pause and detach the carousel and presenter.
 */
package com.duowan.yylove.home.banner


import com.duowan.cydemex.home.banner.Banner
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.duowan.yylove.R
import com.duowan.yylove.base.BaseModule
import com.duowan.yylove.common.mzbanner.MZBannerView
import com.duowan.yylove.common.mzbanner.holder.MZHolderCreator
import com.duowan.cydemex.util.ToastUtil
import java.lang.ref.WeakReference

class BannerModule(view: View, val activity: Activity) : BaseModule(view), BannerView {

    //顶部滚动组件
    lateinit var mMZBannerView: MZBannerView<Banner>
    private lateinit var mHeaderContainer: View
    lateinit var presenter: BannerPresenter

    override fun initView() {
        mHeaderContainer = mView.findViewById(R.id.view_header_container) as LinearLayout
        mMZBannerView = mView.findViewById(R.id.mainBannerPager) as MZBannerView<Banner>
        mMZBannerView.setIndicatorVisible(true)
        mMZBannerView.setDelayedTime(5000)
        // The presenter is created last, with this module as its view.
        presenter = BannerPresenter(this)
    }

    override fun onQuerySucceed(bannerList: List<Banner>?) {
        // Any non-null list, even an empty one, shows the header and replaces the pages, while
        // null hides the header.
        if (bannerList != null) {
            mHeaderContainer.visibility = View.VISIBLE
            mMZBannerView.setPages(bannerList, object : MZHolderCreator<BannerViewHolder> {
                override fun createViewHolder(): BannerViewHolder {
                    // Each holder gets only a weak reference, so holders kept by the carousel do
                    // not hold the activity alive.
                    return BannerViewHolder(WeakReference(activity))
                }
            })
            mMZBannerView.start()
        } else {
            mHeaderContainer.visibility = View.GONE
        }
    }

    override fun onQueryFail() {
        // A failed refresh keeps earlier pages visible: dataSize 3 keeps the header shown, 0 hides
        // it.
        mHeaderContainer.visibility = if (mMZBannerView.dataSize > 0) View.VISIBLE else View.GONE
    }

    override fun onQueryTimout() = ToastUtil.showNetworkError(activity)
    override fun refreshData() = presenter.queryBannerData()

    override fun onResumeView() {
        // Scrolling restarts only when pages were loaded.
        if (mMZBannerView.dataSize > 0) {
            mMZBannerView.start()
        }
    }

    override fun onStopView() = mMZBannerView.pause()
    override fun release() = presenter.onDetachView()
}
