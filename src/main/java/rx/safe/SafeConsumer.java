/*
 * Adapts an RxJava Consumer so that an Exception thrown by a subclass's doAccept is logged and not
 * rethrown. Each value is logged before it is handled.
 */
package rx.safe;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.log.Logger;

import io.reactivex.functions.Consumer;

public abstract class SafeConsumer<T> implements Consumer<T> {
    private static final String TAG = "SafeConsumer";

    @Override
    public void accept(T t) {
        LogInjectManager.info("Inject_SafeConsumer", new Object[]{"accept", t});
        // Only Exception is caught, so an Error thrown by doAccept still propagates out of accept.
        try {
            doAccept(t);
        } catch (Exception e) {
            Logger.error(TAG, "safeAccept error", e, new Object[0]);
        }
    }

    public abstract void doAccept(T t);
}
