/*
 * Base for tip handlers. Each subclass turns an AllaDorInfo event into tip text and reacts when
 * the tip is tapped. This class owns a CompositeDisposable that collects subscriptions until
 * onDestroy disposes them all.
 */
package com.yy.love.allador.ui.tip

import fightevent.AllaDorInfo
import dialog.DialogManager
import androidx.fragment.app.FragmentActivity
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class AbstractTip {
    /**
     * Once this is disposed, RxJava disposes any Disposable added later immediately.
     */
    private val disposables = CompositeDisposable()
    fun addDisposable(d: Disposable) {
        LogInjectManager.info(
            "Inject_AbstractTip",
            arrayOf(AbstractTip::addDisposable.name, d)
        )
        disposables.add(d)
    }

    abstract fun getTip(event: AllaDorInfo): String

    abstract fun onTap(
        context: FragmentActivity,
        event: AllaDorInfo,
        dialogManager: DialogManager
    )

    open fun onDestroy() {
        LogInjectManager.info("Inject_AbstractTip", arrayOf(AbstractTip::onDestroy.name))
        disposables.dispose()
    }

}
