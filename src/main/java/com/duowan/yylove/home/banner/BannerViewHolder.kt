/*
 * Renders one banner page and handles its tap. createView inflates the item layout and saves the
 * root's side padding and the image's corner radius, so createView must run before onBind. onBind
 * strips those values when there is only one page and restores them otherwise. It then loads the
 * image and installs a click listener that calls onBannerClick. onBannerClick reports two
 * statistics events and acts on the banner type: 1 opens a channel, 2 a web page, 3 a web page
 * with auth info after network and login checks, 4 offers an app download. Other types, and a null
 * banner, get only the statistics.
 */
package com.duowan.yylove.home.banner


import com.duowan.cydemex.home.banner.Banner
import android.app.Activity
import android.content.Context
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.duowan.cydemex.GlobalAppManager
import com.duowan.yylove.R
import com.duowan.yylove.application.aspectj.CatchViewClick
import com.duowan.cydemex.common.StatisticsLogic
import com.duowan.yylove.common.mzbanner.holder.MZViewHolder
import com.duowan.cydemex.common.view.RoundedImageView
import com.duowan.cydemex.dialog.ConfirmDialog
import com.duowan.cydemex.dialog.DialogInterface
import com.duowan.cydemex.engagement.AppDownloadModel
import com.duowan.cydemex.engagement.EngagementMainActivity
import com.duowan.cydemex.engagement.web.WebFactory
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil
import com.duowan.yylove.prelogin.LoginNewActivity
import com.duowan.cydemex.util.Image
import com.duowan.cydemex.util.NetworkUtils
import com.duowan.cydemex.util.ToastUtil
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import java.lang.ref.WeakReference

class BannerViewHolder(private val activityWrf: WeakReference<Activity>) : MZViewHolder<Banner> {

    private lateinit var mImageView: RoundedImageView

    private  lateinit var mRootView: LinearLayout
    /**
     * The saved padding and radius let a multi-page bind restore what a single-page bind set to
     * zero on the same holder.
     */
    private var mRootViewPaddingLeft : Int = 0
    private var mRootViewPaddingRight : Int = 0
    private var mImageRound: Float = 0f

    // ========================================================================
    //（1）创建View；（2）findViewById；（3）其他初始化
    override fun createView(context: Context?) :View{
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner_padding, null)
        mImageView = view.findViewById(R.id.banner_image)
        mRootView  = view.findViewById(R.id.banner_root_view)
        mRootViewPaddingLeft = mRootView.paddingLeft
        mRootViewPaddingRight  = mRootView.paddingRight
        mImageRound = mImageView.cornerRadius
        return view
    }

    override fun onBind(context: Context?, position: Int, banner: Banner?, mDataSize : Int) {
        // With mDataSize 1 the radius and side padding go to 0 so the page fills the width; with 3
        // the saved values come back. Top and bottom padding are kept as they are.
        if (mDataSize == 1) { //单个
            mImageView.cornerRadius = 0f // 没有4个圆角
            mRootView.setPadding(0, mRootView.paddingTop, 0, mRootView.paddingBottom)
        } else { //多个的，恢复圆角
            mImageView.cornerRadius = mImageRound
            mRootView.setPadding(mRootViewPaddingLeft, mRootView.paddingTop, mRootViewPaddingRight, mRootView.paddingBottom)
        }
        // banner?.image may be null; bg_banner_place is passed in both drawable slots.
        Image.load(banner?.image, mImageView, R.drawable.bg_banner_place, R.drawable.bg_banner_place)

        // The listener is replaced on every bind and captures this bind's banner.
        mImageView.setOnClickListener { v -> onBannerClick(banner, v) }
    }

    @CatchViewClick("点击Banner")
    private fun onBannerClick(banner: Banner?, v: View) {
        // Both events are reported before any null or type check, so every tap is counted.
        StatisticsLogic.getInstance().reportEvent("v2_1_HotTopic_Banner")
        WellatoStatisticUtil.reportEventIdByHomePage("1004")

        if (banner != null) {
            if (banner.type == 1) { // 进入频道

                EngagementMainActivity.navigateFrom(v.context, banner.sid, banner.ssid, "", "")

            } else if (banner.type == 2) { // 网页

                WebFactory.navigateFrom(v.context, banner.url, true)

            } else if (banner.type == 3) { // 需要登录信息的网页

                // Checks run in order: when offline only a toast shows, and when not logged in the
                // login screen opens and the url is not opened.
                if (!NetworkUtils.isNetworkAvailable(v.context)) {
                    ToastUtil.showNetworkError(v.context)
                } else if (!LoginApi.isUserLogin) {
                    LoginNewActivity.navigateForm(v.context)
                } else {
                    val url = banner.url
                    WebFactory.navigateWithAuthInfoFrom(v.context, url)
                }

            } else if (banner.type == 4) { // 下载应用

                // When the app already exists, the tap does nothing more.
                if (!GlobalAppManager.getModel(AppDownloadModel::class.java)!!.appExist(banner.url)) {
                    ConfirmDialog.Builder().setMessage(R.string.main_banner_download_app)
                            .setPositiveText(R.string.confirm).setNegativeText(R.string.cancel)
                            .setTitle("提示")
                            .setDialogListener(object : DialogInterface.ConfirmDialogListener {
                                override fun onPositiveButtonClicked(requestCode: Int) {
                                    // downloadApp is called only when downloaded() returns false.
                                    if (!GlobalAppManager.getModel(AppDownloadModel::class.java)!!.downloaded()) {
                                        GlobalAppManager.getModel(AppDownloadModel::class.java)!!.downloadApp(banner.url)
                                    }
                                }
                                override fun onNegativeButtonClicked(requestCode: Int) {}
                            })
                            .build()
                            .show(activityWrf.get() as FragmentActivity?)
                }
            }
        }
    }
}
