/*
 * Hosts the come-across presenter as a discover-page module. initView creates the presenter and
 * binds its bus events, and release detaches and unbinds them. getRandomPortraits delegates to the
 * presenter and returns null before initView has run.
 */
package com.duowan.cydemex.discover.comeacross

import android.view.View

import com.duowan.yylove.base.BaseModule

class ComeAcrossModule(view: View) : BaseModule(view), ComeAcrossView {
    private var presenter: ComeAcrossPresenter? = null

    override fun initView() {
        presenter = ComeAcrossPresenter(this)
        presenter?.onEventBind()
    }

    override fun refreshData() {
    }

    override fun release() {
        presenter?.onDetachView()
        presenter?.onEventUnBind()
    }

    override fun onQueryFail() {
    }

    override fun onResumeView() {
    }

    override fun onStopView() {
    }

    fun getRandomPortraits(): MutableList<String>? {
        return presenter?.getRandomPortraits()
    }
}
