package com.duowan.cydemex.common.log.logger.printer.filestrategy;

import java.io.File;

public interface IFileStrategy {

    void updatePath(String logDir, String logName);

    File getFile();

    /**
     * Replaces the current file even when the new name is the same as the current one.
     */
    File createNewFileForce();
}
