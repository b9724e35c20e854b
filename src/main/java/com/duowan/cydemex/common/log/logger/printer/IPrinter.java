/*
 * Contract for a log sink that accepts formatted entries, can change its target directory and
 * name, switch buffering, flush or close, and report the file it writes to.
 */
package com.duowan.cydemex.common.log.logger.printer;

import com.duowan.cydemex.common.log.logger.printer.writer.IPrinterListener;

public interface IPrinter {
    void setListener(IPrinterListener listener);

    void updatePath(String logDir, String logName);

    void setBuffered(boolean bufferd);

    void flush(boolean closed);

    void log(String flag, long when, String threadInfo, String tag,
             Throwable t, String pattern, Object... args);

    String getCurrentLogFilePath();
}
