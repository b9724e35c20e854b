/*
 * Base for matching pages. onCreateView inflates a shared root that holds a top bar container and
 * a content container. onViewCreated then fills the top bar first and the content second through
 * subclass hooks. The default top bar shows the subclass title and an optional back button. Going
 * back is done by posting PopMatchPageEvent on EventBus instead of using the fragment manager.
 */
package com.yy.love.allador.matching.ui

import matchingevents.PopMatchPageEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.duowan.cydemex.R
import com.yy.mobile.EventBus
import com.yy.peiwan.baseui.BaseMainFragment
import com.yy.peiwan.util.TextViewUtil

abstract class RFMatchingBaseFragment : BaseMainFragment() {

    companion object

    /**
     * Set in onCreateView and null before it. Subclasses can read it but not replace it.
     */
    protected var mRootView: View? = null
        private set
    private var titleView: TextView? = null
    private var backButton: ImageView? = null
    private var tag: String? = null

    /**
     * 返回标题
     */
    abstract fun getTitle(): String

    /**
     * 初始化内容
     */
    abstract fun initContentView(container: ViewGroup)

    /**
     * 是否显示返回按钮
     */
    abstract fun isShowBackButton(): Boolean

    /**
     * 隐藏返回按钮
     */
    protected fun hideBackButton() {
        // This has no effect while backButton is null, for example when a subclass replaces
        // initTopBarView without calling super.
        backButton?.visibility = View.GONE
    }

    /**
     * 显示返回按钮
     */
    protected fun showBackButton() {
        backButton?.visibility = View.VISIBLE
    }

    /**
     * 返回
     */
    protected open fun popMatchPage() {
        EventBus.getDefault().post(PopMatchPageEvent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set, and a missing key leaves tag null.
        tag = requireArguments().getString("name_key", null)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 根布局
        mRootView = inflater.inflate(R.layout.fragment_rf_matching_base, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootView?.run {
            // 顶部工具条
            val topBar = findViewById<View>(R.id.fl_top_bar_container)
            // The cast throws if the id ever points to a view that is not a ViewGroup. The top bar
            // is built before the content, so content setup can rely on the top bar views.
            initTopBarView(topBar as ViewGroup)

            // 中间公共内容部分
            val contentContainer = findViewById<View>(R.id.fl_matching_content)
            initContentView(contentContainer as ViewGroup)
        }
    }

    /**
     * 初始化顶部工具条
     * 顶部工具条 可由子类定制化
     */
    open fun initTopBarView(container: ViewGroup) {
        // 默认都有工具条
        LayoutInflater.from(context).inflate(R.layout.layout_default_matching_panel_top_bar, container, true)
        // The views are found from mRootView after the top bar layout has been inflated into the
        // container.
        backButton = mRootView?.findViewById(R.id.iv_back_button)
        titleView = mRootView?.findViewById(R.id.tv_title)
        TextViewUtil.setup(titleView)

        // 标题
        titleView?.text = getTitle()

        backButton?.setOnClickListener {
            popMatchPage()
        }

        // This only makes the button visible. When it returns false, the button keeps whatever
        // visibility the layout gives it.
        if (isShowBackButton()) {
            backButton?.visibility = View.VISIBLE
        }
    }


}
