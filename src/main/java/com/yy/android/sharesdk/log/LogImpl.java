/*
 * Buffers timestamped log lines in memory and appends them to a text file in batches. saveLog adds
 * each line under the instance lock and, once more than ten lines are held, calls flushLog.
 * flushLog hands a copy of the buffer to a new WriteLogThread on its own thread, then empties the
 * buffer. The writer creates the folder and file as needed and appends every line. If no folder
 * path is set, the batch is dropped. The path defaults to a folder under the external storage root
 * when storage is mounted, and setLogPath can replace it.
 */
package com.yy.android.sharesdk.log;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日志记录工具
 */
public enum LogImpl {

    INSTANCE;

    /**
     * 可以从外部设置记录日志的路径，也采用默认的路径
     */
    public final static String LOG_FOLDER = "/Pay/log";
    /**
     * 缓存日志条数达到阀值时写入文件
     */
    private static final int MAX_LOG_NUM = 10;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private List<String> logs = new ArrayList<String>();
    private WriteLogThread writeLogThread;
    private String logPath;
    private String logName = "log.txt";

    /**
     * If storage is not mounted, logPath stays null, so every batch is discarded until setLogPath
     * supplies a path.
     */
    LogImpl() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + LOG_FOLDER;
        }
    }

    /**
     * 记录最新产生的日志数据
     *
     * @param log
     */
    synchronized void saveLog(String log) {
        String message = String.format("%s,%s", simpleDateFormat.format(new Date()), log);
        this.logs.add(message);
        // The check is strictly greater than, so the eleventh buffered line triggers the flush.
        if (this.logs.size() > MAX_LOG_NUM) {
            flushLog();
        }
    }

    /**
     * 将缓存的日志追加写入文件
     */
    void flushLog() {
        // The writer copies the list in its constructor before clear runs, so the cleared buffer
        // does not affect the batch being written.
        writeLogThread = new WriteLogThread((ArrayList) this.logs);
        new Thread(writeLogThread).start();
        this.logs.clear();
    }

    void setLogPath(String path, String fileName) {
        logPath = path;
        logName = fileName;
    }

    class WriteLogThread implements Runnable {

        private ArrayList<String> logList;

        WriteLogThread(ArrayList<String> logList) {
            // 复制一份日志列表，原列表随后会被清空
            this.logList = (ArrayList<String>) logList.clone();
        }

        public void run() {
            // logPath and logName are read when the thread runs, not when the batch was taken.
            if (TextUtils.isEmpty(logPath)) {
                logList.clear();
                return;
            }
            File dir = new File(logPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            BufferedWriter out = null;
            File logFile = new File(logPath, logName);
            try {
                if (!logFile.exists()) {
                    logFile.createNewFile();
                }
                // Opening with append set to true keeps earlier batches in the file.
                out = new BufferedWriter(new FileWriter(logFile, true));
                for (String logItem : logList) {
                    out.write(logItem);
                    out.newLine();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            logList.clear();
        }
    }

}
