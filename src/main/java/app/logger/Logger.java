/*
 * Logging contract with one method per level, from verbose to error, each taking a category and a
 * message; the second error variant also takes a throwable.
 */
package app.logger;

import org.jetbrains.annotations.NotNull;

public interface Logger {

    void v(@NotNull String category,
           @NotNull String message);

    void d(@NotNull String category,
           @NotNull String message);

    void i(@NotNull String category,
           @NotNull String message);

    void w(@NotNull String category,
           @NotNull String message);

    void e(@NotNull String category,
           @NotNull String message);

    void e(@NotNull String category,
           @NotNull String message,
           @NotNull Throwable ex);
}
