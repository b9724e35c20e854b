package com.duowan.yylove.application;

import com.duowan.cydemex.applaunch.log.LLogger;
import com.duowan.cydemex.common.log.MLog;

import org.jetbrains.annotations.NotNull;

/**
 * Writes the launcher's log lines through MLog.
 */
public class LLogCat implements LLogger {

    @Override
    public void i(@NotNull String tag, @NotNull String msg) {
        MLog.info(tag, msg);
    }

    @Override
    public void e(@NotNull String tag, @NotNull String msg) {
        MLog.error(tag, msg);
    }

    @Override
    public void e(@NotNull String tag, @NotNull String msg, @NotNull Throwable error) {
        MLog.error(tag, msg, error);
    }

    @Override
    public void d(@NotNull String tag, @NotNull String msg) {
        MLog.debug(tag, msg);
    }

    @Override
    public void w(@NotNull String tag, @NotNull String msg) {
        MLog.warn(tag, msg);
    }

    @Override
    public void v(@NotNull String tag, @NotNull String msg) {
        MLog.verbose(tag, msg);
    }
}
