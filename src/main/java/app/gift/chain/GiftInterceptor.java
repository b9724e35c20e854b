/*
 * Defines an interceptor that is given a chain exposing the current request and a step that
 * processes a task.
 */
package app.gift.chain;

import org.jetbrains.annotations.NotNull;

/**
 * 拦截器
 */
public interface GiftInterceptor {

    interface InterceptorChain {
        Object request();

        Object process(Object task);
    }

    /**
     * 拦截器需要做的事
     */
    Object intercept(@NotNull InterceptorChain chain);
}
