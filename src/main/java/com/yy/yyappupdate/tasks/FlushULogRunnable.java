/*
 * Appends a batch of log lines to appupdatelog.txt under the given directory, creating the
 * directory and file when absent; errors while writing are swallowed.
 */
package com.yy.yyappupdate.tasks;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

class FlushULogRunnable implements Runnable {

    private String mLogPath;
    private List<String> mLogs;

    public FlushULogRunnable(String logPath, List<String> logs) {
        mLogPath = logPath;
        // Copies the list at construction so the caller can keep adding entries while this task
        // iterates on another thread.
        mLogs = new LinkedList<String>();
        mLogs.addAll(logs);
    }

    @Override
    public void run() {
        File dir = new File(mLogPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(mLogPath, "appupdatelog.txt");
        BufferedWriter writer = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opened in append mode, so each flush adds lines after earlier ones rather than
            // replacing them.
            writer = new BufferedWriter(new FileWriter(file, true));
            for (String log : mLogs) {
                writer.write(log);
                writer.newLine();
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

}
