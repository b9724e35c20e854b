package com.duowan.cydemex.common.log.logger.printer.writer;

/**
 * Listener notified when the log file name changes.
 */
public interface IPrinterListener {

    /**
     * filename is the name now in use.
     */
    void onLogFileNameChanged(String filename);

}
