/*
 * Provides the base for matching pages. It inflates a shared layout with a top bar container and a
 * content container. During onViewCreated it fills them through the overridable inflateTopBar and
 * the abstract inflateContent. It reads the "name_key" argument in onCreate and collects Rx
 * subscriptions, which it disposes in onDestroy. The default back handling posts a
 * MatchingBackEvent.
 */
package com.yy.love.matching.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.duowan.cydemex.R
import com.yy.mobile.EventBus
import com.cydemex.mobile.compoment.base.SafeComponent
import com.cydemex.mobile.util.TypefaceUtils
import event.MatchingBackEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class RFMatchingBaseFragment: SafeComponent() {

    companion object

    protected lateinit var mRootView: View
    private var titleView: TextView? = null
    private var backButton: ImageView? = null
    private var name: String? = null
    /**
     * clear disposes every held subscription but leaves the container usable for later adds.
     */
    private val disposables = CompositeDisposable()

    abstract fun getTitle(): String
    abstract fun inflateContent(container: ViewGroup)
    abstract fun shouldShowBackButton(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        name = arguments?.getString("name_key", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mRootView = inflater.inflate(R.layout.cydemex_fragment_rf_matching_base, container, false)
        return mRootView
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topBarContainer: ViewGroup = mRootView.findViewById(R.id.fl_top_bar_container)
        // The top bar is filled before the content, so fields a subclass assigns in inflateTopBar
        // are ready when inflateContent runs.
        inflateTopBar(topBarContainer)
        val matchingContentContainer: ViewGroup = mRootView.findViewById(R.id.fl_matching_content)
        inflateContent(matchingContentContainer)
    }

    protected fun hideBackButton() {
        // backButton stays null when a subclass overrides inflateTopBar without calling super, so
        // this call does nothing in that case.
        backButton?.visibility = View.GONE
    }

    protected fun showBackButton() {
        backButton?.visibility = View.VISIBLE
    }

    protected fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    open fun inflateTopBar(container: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.cydemex_layout_default_matching_panel_top_bar, container, true)
        backButton = mRootView.findViewById(R.id.iv_back_button)
        titleView = mRootView.findViewById(R.id.tv_title)
        TypefaceUtils.instance.setBold(titleView)
        titleView?.text = getTitle()
        backButton?.setOnClickListener(this::handleBackClick)
        // The button is only ever made visible here; otherwise it keeps the visibility set in the
        // layout.
        if (shouldShowBackButton()) {
            backButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Subclasses may override this to add steps before or after the event is posted.
     */
    protected open fun onBackClick() {
        EventBus.getDefault().post(MatchingBackEvent())
    }

    private fun handleBackClick(view: View) {
        onBackClick()
    }
}
