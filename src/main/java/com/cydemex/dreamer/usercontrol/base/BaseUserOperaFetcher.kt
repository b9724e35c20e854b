/*
 * Chooses and runs per-game-type suppliers of user operation menu items. A fetcher is usable
 * between onAttach, which stores the delegate, and onDetach. onDetach disposes every Rx
 * subscription added through addDisposable, detaches and drops the cached item views, and forgets
 * the mic button. Subclasses build items through obtainOperaView and obtainMicView, which take
 * their context from the delegate, so those helpers must run only while the fetcher is attached.
 */
package com.cydemex.dreamer.usercontrol.base

import android.content.Context
import android.view.View
import app.plugin.AllaDorUserOperaFetcher
import app.plugin.EngagementUserOperaFetcher
import app.plugin.NewMultiVideoUserOperaFetcher
import app.plugin.MidaTiaUserOperaFetcher
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.OpenCloseMicButton
import com.cydemex.dreamer.live.LoveOpenMicNoGetterImpl
import com.cydemex.dreamer.usercontrol.views.BaseOperaView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseUserOperaFetcher {
    companion object {
        // Picks the fetcher for the room's game type code
        fun create(gameType: Int): BaseUserOperaFetcher? {
            LogInjectManager.info("Inject_BaseUserOperaFetcher\$Companion", arrayOf<Any?>("create", gameType))
            // Codes 25 to 28 share one fetcher, so create(26) returns a
            // NewMultiVideoUserOperaFetcher, while create(3) returns null. Each call builds a
            // fresh instance.
            return when (gameType) {
                0 -> EngagementUserOperaFetcher()
                2 -> {
                    MidaTiaUserOperaFetcher()
                }
                7 -> {
                    AllaDorUserOperaFetcher()
                }
                25,
                26,
                27,
                28 -> {
                    NewMultiVideoUserOperaFetcher()
                }
                else -> null
            }
        }

        /**
         * Covers the same codes as create and returns the simple class name that create's result
         * would have, or null for unmapped codes, without building a fetcher.
         */
        fun getTypeByGameType(gameType: Int): String? {
            LogInjectManager.info("Inject_BaseUserOperaFetcher\$Companion", arrayOf<Any?>("getTypeByGameType", gameType))
            return when (gameType) {
                0 -> EngagementUserOperaFetcher::class.java.simpleName
                2 -> MidaTiaUserOperaFetcher::class.java.simpleName
                25,
                26,
                27,
                28 -> {
                    NewMultiVideoUserOperaFetcher::class.java.simpleName
                }
                7 -> AllaDorUserOperaFetcher::class.java.simpleName
                else -> null
            }
        }
    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Item views are cached by their class's simple name, so each view class is built once per
     * attach period.
     */
    private val operaViews: HashMap<String, BaseOperaView> = hashMapOf()
    private var delegate: IUserOperaDelegate? = null
    private var micButton: OpenCloseMicButton? = null

    fun isAttach(): Boolean {
        LogInjectManager.info("Inject_BaseUserOperaFetcher", arrayOf<Any?>("isAttach"))
        // True only between onAttach and onDetach, because onDetach resets the delegate.
        return delegate != null
    }

    protected fun <T: BaseOperaView> obtainOperaView(clz: Class<T>): T {
        LogInjectManager.info("Inject_BaseUserOperaFetcher", arrayOf<Any?>("obtainOperaView", clz))
        // The view is built by reflection through a public constructor taking a single Context, so
        // every BaseOperaView subclass passed here must declare one.
        if (operaViews.get(clz.simpleName) == null) {
            operaViews.put(clz.simpleName, clz.getConstructor(Context::class.java).newInstance(getContext()))
        }
        // On every call, cached views are rebound to the current delegate and rerun doLogic, so
        // their state is refreshed each time a fetch asks for them.
        operaViews.get(clz.simpleName)!!.attachDelegate(delegate)
        operaViews.get(clz.simpleName)!!.doLogic()
        return operaViews.get(clz.simpleName)!! as T
    }

    protected fun obtainMicView(): View {
        LogInjectManager.info("Inject_BaseUserOperaFetcher", arrayOf<Any?>("obtainMicView"))
        if (micButton == null) {
            // getContext()!! throws if the fetcher is not attached or if the delegate supplies
            // neither a context nor an activity.
            micButton = OpenCloseMicButton(getContext()!!)
            micButton!!.setOpenMicNoGetter(LoveOpenMicNoGetterImpl())
        }
        return micButton!!
    }

    open fun onAttach(delegate: IUserOperaDelegate) {
        LogInjectManager.info("Inject_BaseUserOperaFetcher", arrayOf<Any?>("onAttach", delegate))
        this.delegate = delegate
    }

    open fun onDetach() {
        LogInjectManager.info("Inject_BaseUserOperaFetcher", arrayOf<Any?>("onDetach"))
        delegate = null
        // clear() disposes the subscriptions but, unlike dispose(), leaves the container usable
        // for the next attach.
        this.disposables.clear()
        for ((_, value) in operaViews) {
            value.detachDelegate()
        }
        // Dropping the cache after detaching means the next attach builds new views against the
        // new context.
        operaViews.clear()
        micButton = null
    }

    abstract fun getOperaType(): String

    abstract suspend fun fetchOperaData(): List<View?>

    abstract suspend fun fetchOperaState(): List<View?>

    protected fun addDisposable(d: Disposable) {
        LogInjectManager.info("Inject_BaseUserOperaFetcher", arrayOf<Any?>("addDisposable", d))
        disposables.add(d)
    }

    protected fun getDelegate(): IUserOperaDelegate? {
        LogInjectManager.info("Inject_BaseUserOperaFetcher", arrayOf<Any?>("getDelegate"))
        return delegate
    }

    protected fun getContext(): Context? {
        LogInjectManager.info("Inject_BaseUserOperaFetcher", arrayOf<Any?>("getContext"))
        // Prefers the delegate's context and falls back to its activity; the result is null while
        // detached.
        return delegate?.provideContext() ?: delegate?.provideActivity()
    }
}
