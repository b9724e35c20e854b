// Stand-in for the platform's safe permission callback (safeaction): the result of a permission
// request, handed to handleResult.
package safeaction

import com.yanzhenjie.permission.Action

abstract class SafeActionListener<T> : Action<T> {
    abstract fun handleResult(data: T)

    override fun onAction(data: T) = handleResult(data)
}
