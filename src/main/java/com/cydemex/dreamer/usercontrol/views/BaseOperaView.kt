/*
 * Base for one icon-and-label entry in the user operation menu. The init block inflates a shared
 * item layout into this ConstraintLayout, sets its size to 44 by 68 dp with a 15 dp start margin,
 * and hides the badge. Subclasses set the icon and text in their own init and decide visibility in
 * doLogic. The owning fetcher calls doLogic again after attachDelegate each time it hands out the
 * view.
 */
package com.cydemex.dreamer.usercontrol.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.mobile.config.BasicConfig
import com.cydemex.dreamer.usercontrol.base.IUserOperaDelegate

// dp to px, using the app's display metrics or the system's when the app context is missing
private inline val Int.dp: Int
    get() = (toFloat() * (BasicConfig.getInstance()?.appContext?.resources
        ?: Resources.getSystem()).displayMetrics.density).toInt()

abstract class BaseOperaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun doLogic()

    // Set by the owning fetcher through attachDelegate and cleared by detachDelegate; subclasses
    // read it through getDelegate when handling clicks or running doLogic.
    @JvmField protected var delegate: IUserOperaDelegate? = null

    @JvmField protected val icon: ImageView
    @JvmField val text: TextView
    private val badge: TextView

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the item's children become children of this view, which the
        // findViewById calls below rely on.
        inflater.inflate(R.layout.view_user_control_menu_view, this, true)
        // With a density of 2.75, 44.dp is 121 px, and 15.dp truncates 41.25 to 41 px because dp
        // converts with toInt().
        layoutParams = ViewGroup.MarginLayoutParams(44.dp, 68.dp).apply {
            marginStart = 15.dp
        }
        icon = findViewById(R.id.icon)
        text = findViewById(R.id.text)
        badge = findViewById(R.id.badge)

        // The badge stays hidden until setBadge gets a positive count.
        badge.visibility = View.GONE
    }

    open fun attachDelegate(delegate: IUserOperaDelegate?) {
        LogInjectManager.info("Inject_BaseOperaView", arrayOf<Any?>("attachDelegate", delegate))
        this.delegate = delegate
    }

    open fun detachDelegate() {
        LogInjectManager.info("Inject_BaseOperaView", arrayOf<Any?>("detachDelegate"))
        this.delegate = null
    }

    protected fun setDelegate(delegate: IUserOperaDelegate?) {
        LogInjectManager.info("Inject_BaseOperaView", arrayOf<Any?>("setDelegate", delegate))
        this.delegate = delegate
    }

    protected fun getDelegate(): IUserOperaDelegate? {
        LogInjectManager.info("Inject_BaseOperaView", arrayOf<Any?>("getDelegate"))
        return this.delegate
    }

    fun getIcon(): ImageView {
        LogInjectManager.info("Inject_BaseOperaView", arrayOf<Any?>("getIcon"))
        return icon
    }

    fun getText(): TextView {
        LogInjectManager.info("Inject_BaseOperaView", arrayOf<Any?>("getText"))
        return text
    }

    fun getBadge(): TextView {
        LogInjectManager.info("Inject_BaseOperaView", arrayOf<Any?>("getBadge"))
        return badge
    }

    fun setBadge(count: Int) {
        LogInjectManager.info("Inject_BaseOperaView", arrayOf<Any?>("setBadge", count))
        // Zero or a negative count hides the badge, and counts above 99 are capped, so 150 shows
        // "99+" and 7 shows "7".
        if (count <= 0) {
            badge.visibility = View.GONE
        } else {
            badge.visibility = View.VISIBLE
            badge.text = (if (count > 99) "99+" else count.toString())
        }
    }

}
