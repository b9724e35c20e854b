/*
 * Minimal contract for a sink that takes log text and can be closed.
 */
package com.duowan.cydemex.common.log.logger.printer.writer;

public interface ILogWriter {

    void writer(String msg);

    void close();

}
