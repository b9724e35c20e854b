/*
 * Wraps an RxJava Consumer so subclasses put their logic in safeAccept, while accept logs and
 * swallows any Exception it throws.
 */
package com.duowan.cydemex.common.rx;

import com.duowan.cydemex.common.log.MLog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * <p> 安全的Consumer重写类，在safeAccept调用中的错误会自动捕获并打印，哪只防止Consumer抛出异常时，把Consumer端加固 </p>
 *
 *
 */
public abstract class SafeConsumer<T> implements Consumer<T> {

    private static final String TAG = "SafeConsumer";

    @Override
    public void accept(@NonNull T apiResponse) throws Exception {
        try {
            safeAccept(apiResponse);
        } catch (Exception e) {
            // Only Exception is caught; an Error from safeAccept still propagates out of accept.
            MLog.error(TAG, "safeAccept error", e);
        }
    }

    public abstract void safeAccept(@NonNull T apiResponse) throws Exception;
}
