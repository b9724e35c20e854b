package com.yy.yyappupdate.log;

/** Where the host wants the update SDK's log lines (printf-style format and arguments). */
public interface LogWriter {
    void log(int logLevel, String msgFormat, Object... args);
}
