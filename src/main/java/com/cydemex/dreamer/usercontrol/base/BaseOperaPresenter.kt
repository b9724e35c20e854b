/*
 * Base class for presenters that supply data and child operation views for a user operation panel.
 * setDelegate supplies the delegate that provides the context. getOperaView creates views by
 * reflection, caches them by class simple name, and attaches the current delegate each time a view
 * is fetched. Subclasses register Rx subscriptions through addDisposable, so release clears them
 * along with the views, the delegate and the mic button. The companion maps numeric type codes to
 * concrete presenters and to their class names.
 */
package com.cydemex.dreamer.usercontrol.base

import android.content.Context
import android.view.View
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.OpenCloseMicButton
import com.cydemex.dreamer.live.MicPositionProvider
import com.cydemex.dreamer.usercontrol.views.BaseOperaView
import garratia.EngagementFightComponent
import garratia.GarraTiaComponent2
import garratia.MultiVideoActionComponent
import garratia.NewMultiVideoActionComponent
import garratia.MidaTiaComponent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * @Description: 操作项数据获取的基类
 */
abstract class BaseOperaPresenter {
    /**
     * Null until setDelegate is called and again after release; getContext and getOperaView read
     * it.
     */
    private var delegate: OperaDelegate? = null
    private val disposables = CompositeDisposable()
    //保存所有的子控件信息
    private val operaViews = HashMap<String, BaseOperaView>()

    private var openMicButton: OpenCloseMicButton? = null

    protected fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    protected fun getDelegate() = delegate

    fun hasDelegate() = delegate != null

    //获取麦控件
    protected fun getMicButton(): View {
        // Created on first use and reused until release; getContext()!! throws if the delegate
        // provides neither a context nor an activity.
        if (openMicButton == null) {
            openMicButton = OpenCloseMicButton(getContext()!!).apply {
                openMicNoGetter = MicPositionProvider()
            }

        }
        return openMicButton!!
    }

    /**
     * 获取对应的文本和图片
     */
    abstract suspend fun fetchData(): Any?

    /**
     * 获取接口需要额外的参数数据
     */
    abstract suspend fun fetchExtra(): Any?

    /**
     * 获取操作项对应的control
     */
    protected fun getOperaView(clz: Class<*>): BaseOperaView {
        // The class must have a public constructor that takes a Context; the cache key is its
        // simple name.
        if (operaViews[clz.simpleName] == null) {
            operaViews[clz.simpleName] =
                clz.getConstructor(Context::class.java).newInstance(getContext()) as BaseOperaView
        }
        operaViews[clz.simpleName]!!.attach(delegate)
        operaViews[clz.simpleName]!!.updateVisibility()
        return operaViews[clz.simpleName]!!
    }

    protected fun getContext(): Context? {
        // Uses the delegate's context first and falls back to its activity; returns null when no
        // delegate is set.
        return delegate?.provideContext() ?: delegate?.provideActivity()
    }


    open fun setDelegate(delegate: OperaDelegate) {
        this.delegate = delegate
    }

    /**
     * 释放资源
     */
    open fun release() {
        delegate = null
        disposables.clear()
        // Each cached view is released before the map is cleared, so a later getOperaView call
        // builds new instances.
        for (operaView in operaViews) {
            operaView.value.release()
        }
        operaViews.clear()
        openMicButton = null
    }

    /**
     * 获取view在map中的key
     */
    abstract fun getViewKey(): String

    /**
     * 构建view
     */
    companion object Factory {
        /**
         * 创建对应的operaview
         */
        fun createOperaView(type: Int): BaseOperaPresenter? {
            // Several codes share one presenter; for example, 8, 18 and 19 each give a new
            // MultiVideoActionComponent. Unknown codes give null.
            return when (type) {
                0 -> {
                    EngagementFightComponent()
                }
                2 -> {
                    MidaTiaComponent()
                }
                7 -> {
                    GarraTiaComponent2()
                }
                8, 18, 19 -> {
                    MultiVideoActionComponent()
                }
                25, 26, 27 -> {
                    NewMultiVideoActionComponent()
                }
                else -> null
            }
        }

        fun getOperaViewName(type: Int): String? {
            // Uses the same type codes as createOperaView, so each code's name matches the
            // presenter created for it.
            return when (type) {
                0 -> {
                    EngagementFightComponent::class.java.simpleName
                }
                2 -> {
                    MidaTiaComponent::class.java.simpleName
                }
                7 -> {
                    GarraTiaComponent2::class.java.simpleName
                }
                8, 18, 19 -> {
                    MultiVideoActionComponent::class.java.simpleName
                }
                25, 26, 27 -> {
                    NewMultiVideoActionComponent::class.java.simpleName
                }
                else -> null
            }
        }
    }
}
