// Stand-in for the platform's fragment base (com.yy.peiwan.baseui): binds the subclass's event
// handlers while the fragment exists and disposes the subscriptions it was handed; a loading view,
// a toast and the room's two-button dialog for the subclass.
package com.yy.peiwan.baseui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.yy.peiwan.baseui.widget.dialog.CommonDialog
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import dialog.DialogManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseMainFragment : Fragment() {

    private val disposables = CompositeDisposable()
    private var loadingView: View? = null
    private var dialogManager: DialogManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onEventBind()
    }

    override fun onDestroy() {
        onEventUnBind()
        disposables.clear()
        dialogManager?.dismissDialog()
        super.onDestroy()
    }

    open fun onEventBind() {
    }

    open fun onEventUnBind() {
    }

    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    /** Disposed when the fragment is destroyed. */
    fun disposableWhenDestroy(disposable: Disposable?) = addDisposable(disposable)

    fun Disposable?.addSelf() = addDisposable(this)

    fun toast(text: CharSequence?) {
        ToastUtil.show(text)
    }

    /** Shows the given progress view until hideLoading. */
    fun showLoading(view: View?) {
        loadingView = view
        view?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    /** The two-button dialog over this fragment's activity. */
    fun getDialogManager(): DialogManager =
        dialogManager ?: CommonDialog(requireActivity()).also { dialogManager = it }
}
