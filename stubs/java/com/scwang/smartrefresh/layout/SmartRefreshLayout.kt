// Stand-in for the pull-to-refresh library (com.scwang.smartrefresh), which no served registry has:
// a frame that holds the list; refresh() hands a pull to the refresh listener, finishRefresh ends it.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh(layout: SmartRefreshLayout)
    }

    private var listener: OnRefreshListener? = null
    private var enableLoadMore = true

    /** Whether a refresh is running (between a pull and finishRefresh). */
    var isRefreshing = false
        private set

    fun setOnRefreshListener(listener: OnRefreshListener?): SmartRefreshLayout {
        this.listener = listener
        return this
    }

    fun setEnableLoadMore(enabled: Boolean): SmartRefreshLayout {
        enableLoadMore = enabled
        return this
    }

    /** The user's pull: starts a refresh unless one is running. */
    fun refresh() {
        if (!isRefreshing) {
            isRefreshing = true
            listener?.onRefresh(this)
        }
    }

    fun finishRefresh(): SmartRefreshLayout {
        isRefreshing = false
        return this
    }
}
