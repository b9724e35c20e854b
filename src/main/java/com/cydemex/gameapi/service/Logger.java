/*
 * Logging at five levels, each with a varargs form that takes an Object tag, a nullable message
 * and extra data. Two-argument String-tag forms cover the same levels, and error adds variants
 * that carry a Throwable.
 */
package com.cydemex.gameapi.service;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Logger {
    void error(@Nullable Object tag, @Nullable String message, @NotNull Object... data);

    void info(@Nullable Object tag, @Nullable String message, @NotNull Object... data);

    void verbose(@Nullable Object tag, @Nullable String message, @NotNull Object... data);

    void warn(@Nullable Object tag, @Nullable String message, @NotNull Object... data);

    void debug(@Nullable Object tag, @Nullable String message, @NotNull Object... data);

    /**
     * A form with only a Throwable and no message.
     */
    void error(@Nullable Object tag, @Nullable Throwable error);

    void error(@Nullable Object tag, @Nullable String message, @Nullable Throwable ex, @NotNull Object... data);

    /**
     * A call such as error("tag", "msg") selects this fixed-arity form over the Object-tag varargs
     * form, because Java prefers a match without varargs; the same holds for warn, verbose, info
     * and debug.
     */
    void error(@Nullable String tag, @Nullable String message);

    void warn(@Nullable String tag, @Nullable String message);

    void verbose(@Nullable String tag, @Nullable String message);

    void info(@Nullable String tag, @Nullable String message);

    void debug(@Nullable String tag, @Nullable String message);
}
