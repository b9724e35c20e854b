/*
 * Hosts a stack of web page fragments inside one content layout, each in its own full-size
 * container view whose id is also its fragment tag suffix. showWebEvent either creates the first
 * page or reloads the top one with new options. Creation adds the container at once, then adds the
 * fragment in a posted task and only then pushes a StackEntity. Each page gets a close callback
 * that removes a stack entry's fragment and view, while back presses, URL lookups and script calls
 * go to wrappers found on the stack. A separate linked mode reuses one tracked component id and
 * takes queued options from linkedEntries one at a time.
 */
package com.cydemex.mobile.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.lovebase.arch.component.SafeComponent
import com.duowan.lovebase.widget.webview.YYLoveWebWinType
import com.duowan.cydemex.R
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.log.Logger
import com.garvato.core.CoreManager
import evnodor.EvnoDorEvent
import evnodor.EvnoDorOptions
import web.bridge.WebViewHost
import java.util.LinkedList
import java.util.Stack

/**
 * Pages live in this component's child fragment manager, and every transaction here uses
 * commitAllowingStateLoss, so adds and removes still go through after state has been saved.
 */
class EvnoDorComponentManager : SafeComponent<MvpPresenter<MvpView>, MvpView>() {
    /** 网页的根布局  */
    private var contentLayout: FrameLayout? = null
    private val logTag = "EvnoDorComponentManager"
    private val fragmentTagPrefix = "EvnoDorComponent_"
    /**
     * The top is the newest page. Entries are pushed only after their fragment add is committed,
     * so a page still being created is not seen by the lookups below.
     */
    private val stackEntries: Stack<StackEntity> = Stack<StackEntity>()
    /**
     * Options waiting for linked display, taken from the head by showNextDialog.
     */
    private var linkedEntries: LinkedList<EvnoDorOptions> = LinkedList<EvnoDorOptions>()
    /**
     * Each component id serves as both the container view id and the fragment tag suffix. For
     * example, the first component gets view id 32768 and tag "EvnoDorComponent_32768".
     */
    private var nextComponentId = 32768

    /** 联动时的id  */
    private var linkedComponentId = 0
    /** 是否正在显示联动  */
    private var linkedShowing = false


    /**
     * Creates an ordinary page. Its close callback pops whatever entry is on top at that moment,
     * not necessarily this page, then removes that entry's fragment by tag and its container view;
     * if no fragment has that tag, the entry is still popped but its view stays.
     */
    private  fun createImmediatelyWebFragment(options: EvnoDorOptions) {
        this.createWebComponentWrapper(
            options,
            {
                if (!this.stackEntries.isEmpty()) {
                    val tempItem = this.stackEntries.pop() as StackEntity?
                    val tempTag = this.fragmentTagPrefix + tempItem!!.getComponentId()
                    val temp = this.childFragmentManager.findFragmentByTag(tempTag)
                    if (temp != null) {
                        Logger.debug(this.logTag, "showWebEvent createImmediatelyWebFragment tempItem != null")
                        val transaction = this.childFragmentManager.beginTransaction()
                        transaction.remove(temp)
                        transaction.commitAllowingStateLoss()
                        val view = if ((this.contentLayout != null)) (this.contentLayout!!.findViewById(tempItem!!.getComponentId())) else (null as View?)
                        if (view != null) {
                            Logger.debug(this.logTag, "showWebEvent createImmediatelyWebFragment review view")
                            if (this.contentLayout != null) {
                                this.contentLayout!!.removeView(view)
                            }
                        }
                    }
                } else {
                    Logger.debug(this.logTag, "showWebEvent createImmediatelyWebFragment mStack is empty")
                }
                Unit
            },
            { componentId, wrapper ->
                Logger.debug(this.logTag, "showWebEvent createImmediatelyWebFragment mStack.push")
                // Runs inside the posted task, so the page joins the stack only after its fragment
                // add has been committed.
                this.stackEntries.push(StackEntity(componentId, wrapper))
            })
    }

    /** 弹出联动  */
    private fun createLinkedWebFragment(options: EvnoDorOptions) {
        this.linkedShowing = true
        // linkedComponentId starts at 0 and real ids start at 32768, so the first call finds no
        // fragment under tag EvnoDorComponent_0 and creates one. Later calls reuse the tracked
        // page while its fragment still exists, only swapping in the new options.
        var tempTag = this.fragmentTagPrefix + this.linkedComponentId
        val temp = this.childFragmentManager.findFragmentByTag(tempTag)
        if (temp != null) {
            (temp as EvnoDorComponentWrapper).showWeb(options)
            Logger.debug(this.logTag, "createLinkedWebFragment 复用")
            return
        }
        this.createWebComponentWrapper(
            options,
            {
                // On close, an empty queue ends linked display: the tracked entry is removed from
                // wherever it sits in the stack, then its fragment and container view. With
                // options still queued, showNextDialog hands the next ones to the same page,
                // through the reuse branch above while its fragment exists.
                if (linkedEntries.isEmpty()) {
                    Logger.debug(this.logTag, "createLinkedWebFragment mLinkedStack.isEmpty")
                    if (!this.stackEntries.isEmpty()) {
                        val tempItem =
                            this.stackEntries.firstOrNull { it.getComponentId() == this.linkedComponentId }
                        if (tempItem != null) {
                            Logger.debug(this.logTag, "createLinkedWebFragment mStack.remove")
                            this.stackEntries.remove(tempItem)
                        }
                    }
                    val tempTag1 = this.fragmentTagPrefix + linkedComponentId
                    val temp1 = this.childFragmentManager.findFragmentByTag(tempTag1)
                    if (temp1 != null) {
                        val transaction = this.childFragmentManager.beginTransaction()
                        transaction.remove(temp1)
                        transaction.commitAllowingStateLoss()
                        val view =
                            if ((this.contentLayout != null)) (this.contentLayout!!.findViewById(this.linkedComponentId)) else (null as View?)
                        if (view != null) {
                            Logger.debug(this.logTag, "createLinkedWebFragment removeView")
                            if (this.contentLayout != null) {
                                this.contentLayout!!.removeView(view)
                            }
                        }
                        // linkedShowing is cleared only when the tracked fragment was found and
                        // removed.
                        this.linkedShowing = false
                    }
                } else {
                    Logger.debug(this.logTag, "createLinkedWebFragment nextDialogShow")
                    this.showNextDialog()
                }
            },
            { componentId, wrapper ->
                this.linkedComponentId = componentId
                // Together with recording the id just above, this makes the reuse lookup and
                // isLinkedWebComponentInTopStack refer to this page from now on.
                this.stackEntries.push(StackEntity(componentId, wrapper))
            })
    }

    /**
     * Returns the wrapper at once, before it is attached. When contentLayout is null, the id is
     * still used up, but no view or fragment is added and commitCallback never runs. A given tag
     * replaces the default prefix-plus-id tag.
     */
    private fun createWebComponentWrapper(
        options: EvnoDorOptions,
        closeCallback: () -> Unit,
        commitCallback: ((Int, EvnoDorComponentWrapper) -> Unit),
        tag: String? = null,
    ): EvnoDorComponentWrapper {
        val webComponentBase = EvnoDorComponentWrapper()
        // Post-increment: after two pages have been created, this call hands out 32770 and leaves
        // the counter at 32771.
        val componentId = nextComponentId++
        webComponentBase.init(componentId, options, closeCallback)
        if (contentLayout != null) {
            val contentView: ViewGroup = FrameLayout(contentLayout!!.context)
            // Later removals find this page's view through this id.
            contentView.id = componentId
            if (contentLayout != null) {
                this.contentLayout!!.addView(
                    contentView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            var temptag = tag ?: (fragmentTagPrefix + componentId)
            if (contentLayout != null) {
                // The fragment add is deferred until the container view has been attached.
                // The id passed to commitCallback is the one taken when this wrapper was created.
                contentLayout!!.post {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.add(contentView.id, webComponentBase, temptag)
                    transaction.commitAllowingStateLoss()
                    commitCallback.invoke(componentId, webComponentBase)
                }
            }
        }
        return webComponentBase
    }

    /**
     * Compares the top wrapper's own component id, set through init, with the tracked linked id,
     * and returns false on an empty stack.
     */
    private fun isLinkedWebComponentInTopStack(): Boolean {
        return if (this.stackEntries.isEmpty()) false else ((this.stackEntries.peek()?.getData()
            ?.getComponentId() == this.linkedComponentId));
    }

    /** 按顺序显示下一个linked。如果有，直接创建 */
    private fun showNextDialog(): Boolean {
        val dialog = this.linkedEntries.pop()
        if (dialog != null) {
            Logger.debug(this.logTag, "nextDialogShow createLinkedWebFragment")
            this.createLinkedWebFragment(dialog)
            return true
        } else {
            return false
        }
    }

    /**
     * Registers the module with the WebViewHost service from CoreManager, not with any single
     * page.
     */
    fun addModule2(iApiModule: IApiModule) {
        ((CoreManager.getService(
            WebViewHost::class.java
        )) as WebViewHost).addModule(iApiModule)
    }

    /**
     * Returns false for an empty stack, a null or empty url, or any exception during the lookup.
     * Otherwise it returns true when some entry's options url equals url exactly.
     */
    fun hasWeb(url: String?): Boolean {
        return if (this.stackEntries.isEmpty()) {
            false
        } else {
            try {
                if (!(url != null && url.isNotEmpty())) {
                    return false
                } else {
                    var tempItem =
                        this.stackEntries.firstOrNull { url == it.getData()!!.getOptions().url }
                    return (tempItem != null)
                }
            } catch (ex: Exception) {
                Logger.error(this.logTag, "removeWeb url:$url", ex)
                return false
            }
        }
    }

    fun loadJavaScript(winType: YYLoveWebWinType?, command: String) {
        if (stackEntries.isEmpty()) {
            return
        }
        // Iteration over a Stack runs from bottom to top, so the oldest page with a matching
        // winType gets the command. A null winType matches pages whose winType is null, and
        // nothing runs when no page matches.
        val stack = stackEntries.firstOrNull {
            winType == it.getData().getOptions().winType
        }
        if (stack != null) {
            stack?.getData()?.loadJavaScript(command)
        }
    }

    fun removeAllWeb() {
        // Skipped while the fragment is not added. Entries are cleared after their fragments are
        // removed, without invoking their wrappers.
        if (this.isAdded) {
            Logger.info(this.logTag, "removeAllWeb")
            if (contentLayout != null) {
                // Removes every page container at once, so the loop below only has to remove
                // fragments.
                this.contentLayout!!.removeAllViews()
            }
            this.linkedEntries.clear()
            if (!this.stackEntries.isEmpty()) {
                val transaction = this.childFragmentManager.beginTransaction()
                // All fragment removals go into one transaction.
                this.stackEntries.forEach { transaction.remove(it.getData()) }
                transaction.commitAllowingStateLoss()
            }
            this.stackEntries.clear()
        }
    }

    /**
     * Passes the back press to the top page and removes its container view. The entry is not
     * popped here, so the stack shrinks only if a close callback runs.
     */
    fun removeCurrentWeb() {
        Logger.debug(this.logTag, "removeCurrentWeb")
        if (this.stackEntries.isEmpty()) {
            return
        } else {
            val tempItem = this.stackEntries.peek()
            if (tempItem != null) {
                Logger.info(this.logTag, "removeCurrentWeb pop")
                tempItem?.getData()?.onBackPressed()
                if (contentLayout != null) {
                    val view = contentLayout!!.findViewById(tempItem.getComponentId()) as View?
                    this.contentLayout!!.removeView(view)
                }
            }
        }
    }

    /**
     * Works like removeCurrentWeb, but on the oldest entry whose options url matches. A null or
     * empty url, or no match, leaves everything as it is, and an exception is logged.
     */
    fun removeWeb(url: String?) {
        if (this.stackEntries.isEmpty()) {
            return
        } else {
            try {
                if (!(url != null && url.isNotEmpty())) {
                    return
                } else {
                    var tempItem =
                        this.stackEntries.firstOrNull { url == it.getData()!!.getOptions().url }
                    if (tempItem != null) {
                        tempItem?.getData()?.onBackPressed()
                        if (contentLayout != null) {
                            val view = contentLayout!!.findViewById(tempItem.getComponentId()) as View?
                            this.contentLayout!!.removeView(view)
                        }
                    }
                }
            } catch (ex: Exception) {
                Logger.error(this.logTag, "removeWeb url:$url", ex)
                return
            }
        }
    }


    /**
     * With no page yet, a new one is created; otherwise the top page is reused with the event's
     * options instead of stacking another. Because the push waits for the posted task, a second
     * event that arrives before that task runs also sees an empty stack and creates another page.
     */
    fun showWebEvent(event: EvnoDorEvent) {
        if (this.stackEntries.empty()) {
            Logger.info(this.logTag, "showWebEvent createImmediatelyWebFragment")
            this.createImmediatelyWebFragment(event.options)
        } else {
            Logger.info(this.logTag, "exit web fragment and show web")
           stackEntries.peek().getData().showWeb(event.options)
        }
    }

    /**
     * With nothing stacked or queued, the default handling runs. If options are queued and the
     * linked page is on top, it takes the next options and the press is consumed. Otherwise the
     * top page decides. With an empty stack but options still queued, the default handling also
     * runs.
     */
    override fun onBackPressed(): Boolean {
        return if (this.stackEntries.isEmpty() && this.linkedEntries.isEmpty()) {
            Logger.debug(this.logTag, "onBackPressed super")
            super.onBackPressed()
        } else {
            if (!this.linkedEntries.isEmpty() && this.isLinkedWebComponentInTopStack()) {
                Logger.debug(this.logTag, "onBackPressed nextDialogShow")
                if (showNextDialog()) {
                    return true
                }
            }
            if (!this.stackEntries.isEmpty()) {
                Logger.debug(this.logTag, "onBackPressed stack is not empty")
                val tempItem = this.stackEntries.peek()
                tempItem?.getData()?.onBackPressed() ?: false
            } else {
                Logger.debug(this.logTag, "onBackPressed super 1")
                super.onBackPressed()
            }
        }
    }

    /**
     * Stores the content layout that every page container is added to; until this runs, no page
     * can be attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.cydemex_web_manager, container, false)
        contentLayout = view.findViewById(R.id.cydemex_web_manager_content) as FrameLayout?
        return view
    }

    /**
     * Pairs a page's wrapper with the id used both as its container view id and as the suffix of
     * its fragment tag.
     */
    data class StackEntity
    /**
     * @param componentId 和fragment tag有关
     * */
        (
        private val componentId: Int, private val data: EvnoDorComponentWrapper,
    ) {
        fun getComponentId(): Int {
            return componentId
        }

        fun getData(): EvnoDorComponentWrapper {
            return data
        }
    }


}
