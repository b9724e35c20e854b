/*
 * Shows a web page as a WebFragment among the container's child fragments and tracks whether it is
 * showing. openWeb creates the fragment and replaces whatever occupies webViewId with it, then
 * marks it shown. closeWeb hides that fragment, drops the reference and marks it not shown.
 */
package com.duowan.cydemex.engagement.web

open class DefaultWebViewBusiness(private val webViewId: Int, var evnoDorViewContainer: EvnoDorViewContainer) : WebViewBusiness {
    var mIsShowed = false
    var mWebFragment: WebFragment? = null
    override var businessType: BusinessType = BusinessType.DEFAULT

    override fun openWeb(url: String?, param: Param?) {
        val fragmentManager = evnoDorViewContainer.childFragmentManager
        mWebFragment = WebFactory.createWebFragment(url,
            param?.mUseWebTitle ?: false, param?.mShowWebTitle ?: false, null, null, param?.mWebTitle ?: "")
        mWebFragment?.let {
            // The transaction is committed immediately and allows state loss, so the swap takes
            // effect even after state is saved.
            fragmentManager.beginTransaction().replace(webViewId, it, FRAGMENT_TAG).commitNowAllowingStateLoss()
        }
        setShowTag(true)
    }

    override fun closeWeb(): Boolean {
        // Returns false when nothing is shown, so callers can tell that no close happened.
        if (!mIsShowed) {
            return false
        }

        val fragmentManager = evnoDorViewContainer.childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        mWebFragment?.let {
            if (mWebFragment != null) {
                transaction.hide(it).commitNowAllowingStateLoss()
            }
        }
        mWebFragment = null

        setShowTag(false)
        return true
    }

    override fun isShowed() = mIsShowed

    override fun setShowTag(show: Boolean) {
        mIsShowed = show
    }

    companion object {
        private const val FRAGMENT_TAG = "DefaultWebViewBusiness"
    }
}
