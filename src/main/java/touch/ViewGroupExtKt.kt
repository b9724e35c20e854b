/*
 * Hit-tests touch events in screen coordinates and searches a view tree for a clickable, visible
 * view under the touch. isOnMe checks the view's on-screen bounds, shouldConsumeEvent adds the
 * clickable and visible checks, and findClickableChild applies them depth-first, starting from the
 * last child.
 */
package touch

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.baidu.yy.mobile.pandora.base.LogInjectManager

fun View.isOnMe(event: MotionEvent): Boolean {
    LogInjectManager.info(TAG, "isOnMe", this, event)
    val location = IntArray(2)
    getLocationOnScreen(location)
    val rect = RectF(
        location[0].toFloat(),
        location[1].toFloat(),
        location[0].toFloat() + width,
        location[1].toFloat() + height
    )
    // Both sides use screen coordinates. For example, a view at (100, 200) sized 50x30 covers x
    // 100 to 150 and y 200 to 230.
    return rect.contains(event.rawX, event.rawY)
}

fun View.shouldConsumeEvent(event: MotionEvent): Boolean {
    LogInjectManager.info(TAG, "shouldConsumeEvent", this, event)
    return isClickable && (visibility == View.VISIBLE) && isOnMe(event)
}


//遍历viewGroup中的可点击View 深度优先 从最后一个子View开始 找到第一个即返回
fun ViewGroup.findClickableChild(
    event: MotionEvent,
    level: Int,
    maxLevel: Int
): View? {
    LogInjectManager.info(TAG, "traverseClickChildren", this, event, level, maxLevel)
    // Once the depth limit is reached, no deeper children are examined, though the parent call
    // still tests this group itself.
    if (level == maxLevel) {
        return null
    }
    for (i in 1..childCount) {
        val childView = getChildAt(childCount - i)
        if (childView is ViewGroup) {
            val findView = childView.findClickableChild(event, level + 1, maxLevel)
                ?: if (childView.shouldConsumeEvent(event)) childView else null
            if (findView != null) {
                return findView
            }
        } else if (childView.shouldConsumeEvent(event)) {
            return childView
        }
    }
    return null
}

private const val TAG = "Inject_ViewGroupsKt"
