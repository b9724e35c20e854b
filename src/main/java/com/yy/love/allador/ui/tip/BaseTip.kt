/*
 * Abstract tip that gives display text for a tips event and handles a tap, while gathering RxJava
 * subscriptions in one CompositeDisposable so that dispose() cancels them all together.
 */
package com.yy.love.allador.ui.tip

import androidx.fragment.app.FragmentActivity
import app.allador.event.TipsEventHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.duowan.cydemex.dialog.ConfirmDialog

abstract class BaseTip {
    private var disposables: CompositeDisposable

    init {
        disposables = CompositeDisposable()
    }

    abstract fun getTipText(event: TipsEventHolder): String?

    abstract fun onTap(
        context: FragmentActivity,
        event: TipsEventHolder,
        dialogManager: ConfirmDialog
    )

    open fun dispose() {
        disposables.dispose()
    }

    /**
     * Once dispose() has run, RxJava's CompositeDisposable disposes any newly added Disposable at
     * once.
     */
    fun addDisposable(d: Disposable) {
        disposables.add(d)
    }
}
