/*
 * Writes formatted log entries to rolling local files by combining three parts: an IFileStrategy
 * that decides which file to use, an ILogTransformation that turns an entry into text, and an
 * AbstractFileWriter that writes it. Each log call transforms the entry, asks the strategy for the
 * file, and when the strategy hands back a different File object it opens a writer for that file
 * before writing. Opening or writing failures fall back to a forced new file from the strategy,
 * and an opening failure also activates LogProtection, which later log calls consult before doing
 * any work. The listener is told the absolute path whenever the current file changes.
 */
package com.duowan.cydemex.common.log.logger.printer;

import android.util.Log;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.log.PerfLog;
import com.duowan.cydemex.common.log.logger.ILogProtection;
import com.duowan.cydemex.common.log.logger.LogProtection;
import com.duowan.cydemex.common.log.logger.Utils;
import com.duowan.cydemex.common.log.logger.printer.filestrategy.IFileStrategy;
import com.duowan.cydemex.common.log.logger.printer.filestrategy.SectionFileStrategy;
import com.duowan.cydemex.common.log.logger.printer.transformation.GeneralTransformation;
import com.duowan.cydemex.common.log.logger.printer.transformation.ILogTransformation;
import com.duowan.cydemex.common.log.logger.printer.writer.AbstractFileWriter;
import com.duowan.cydemex.common.log.logger.printer.writer.BufferedFileWriter;
import com.duowan.cydemex.common.log.logger.printer.writer.IPrinterListener;

import java.io.File;
import java.io.IOException;
import java.io.Writer;

public class LocalFilePrinter implements IPrinter {
    private static final String TAG = "LocalFilePrinter";
    /**
     * File identity matters here: the strategy returns the same File instance until it creates a
     * new one, so log compares with != to detect rotation.
     */
    private IFileStrategy mFileStrategy;
    private ILogTransformation mLogTransformer;
    private AbstractFileWriter mWiter;
    /**
     * Null until the first successful updateNewFile, and reset to null when no writer could be
     * opened for any file.
     */
    private File mCurruntLogFile;
    private ILogProtection mLogProtection;
    private IPrinterListener mListener;

    /**
     * Any null argument is replaced by a default part, so the three fields are never null after
     * construction.
     */
    private LocalFilePrinter(IFileStrategy fileStrategy,
                             AbstractFileWriter writer,
                             ILogTransformation transformer) {
        if (fileStrategy == null) {
            mFileStrategy = new SectionFileStrategy();
        } else {
            mFileStrategy = fileStrategy;
        }
        if (writer == null) {
            mWiter = new BufferedFileWriter();
        } else {
            mWiter = writer;
        }
        if (transformer == null) {
            mLogTransformer = new GeneralTransformation();
        } else {
            mLogTransformer = transformer;
        }
        mLogProtection = new LogProtection();
    }

    /**
     * Entries are dropped while mLogProtection reports a warning, when the transformation yields
     * null or empty text, or when the strategy has no file.
     */
    @Override
    public void log(String flag, long when, String threadInfo, String tag,
                    Throwable t, String pattern, Object... args) {
        if (mLogProtection.errWarning()) {
            AndroidPrinter.log("I/:", TAG, null, "mLogProtection.errWarning()");
            return;
        }
        String content = mLogTransformer.log(flag, when, threadInfo, tag, t, pattern, args);
        if (content == null || content.length() <= 0) {
            return;
        }
        File file = mFileStrategy.getFile();
        if (file == null) {
            return;
        }
        // Switching happens before writing so the content goes to the file the strategy just
        // chose; the listener is skipped when opening failed and left no current file.
        if (file != mCurruntLogFile) {
            updateNewFile(file);
            if(mListener != null && mCurruntLogFile != null) {
                mListener.onLogFileNameChanged(mCurruntLogFile.getAbsolutePath());
            }else {
                Log.e("#cydemex#", "onLogFileNameChanged error log:" + (mListener != null) + ", " + (mCurruntLogFile != null));
            }
        }
        try {
            mWiter.writer(content, when);
        } catch (IOException e) {
            Log.e("#cydemex#", "log error " + e.getMessage());
            AndroidPrinter.log("E/:", TAG, e, " writer error %s",
                    file.getAbsolutePath());
            PerfLog.webLog("mlog", "写日志失败，再建新文件 " + e.getMessage());
            // On a write failure the same current file is reopened; updateNewFile returns at once
            // if the current file is null, and the listener only fires if reopening ended on a
            // different file.
            File old = mCurruntLogFile;
            updateNewFile(mCurruntLogFile);
            if(mListener != null && mCurruntLogFile != null && old != mCurruntLogFile) {
                mListener.onLogFileNameChanged(mCurruntLogFile.getAbsolutePath());
            }else {
                Log.e("#cydemex#", "log error 222" + (mListener != null)+
                        "," + (mCurruntLogFile != null) + "," + (old != mCurruntLogFile)+ e.getMessage());
            }
        }
    }

    /**
     * An empty directory or name throws here rather than reaching the strategy.
     */
    @Override
    public void updatePath(String logDir, String logName) {
        if (Utils.isEmpty(logDir) || Utils.isEmpty(logName)) {
            throw new RuntimeException("LocalFilePrinter" + "logDir and logName must be not empty!");
        }
        mFileStrategy.updatePath(logDir, logName);
    }

    /**
     * Returns an empty string before any file has been opened or after opening failed.
     */
    @Override
    public String getCurrentLogFilePath() {
        if (mCurruntLogFile != null) {
            return mCurruntLogFile.getAbsolutePath();
        }

        return "";
    }

    @Override
    public void setBuffered(boolean bufferd) {
        if (mWiter != null) {
            mWiter.setBuffered(bufferd);
        }
    }

    /**
     * Closing also rotates: after the writer is flushed and closed, the strategy is forced to
     * create a file and a writer is opened on it, even if the forced file has the same name.
     */
    @Override
    public void flush(boolean close) {
        if (mWiter != null) {
            try {
                mWiter.flush(close);
                if (close) {
                    File old = mCurruntLogFile;
                    updateNewFile(createNewFile());
                    if(mListener != null && mCurruntLogFile != null && mCurruntLogFile != old) {
                        mListener.onLogFileNameChanged(mCurruntLogFile.getAbsolutePath());
                    }else {
                        Log.e("#cydemex#", "log error 333" + (mListener != null) + "," + (mCurruntLogFile != null)+", "+(mCurruntLogFile != old));
                    }
                }
            } catch (IOException e) {
                // Routes the failure back through log, so it is written into a log file when the
                // writer still works.
                log("E/:", 0, "", TAG, e, " " + "flush error" + (close ? "true" : "false"));
                PerfLog.webLog("mlog", "flush error " + (close ? "true" : "false") + " " + e.getMessage());
                AndroidPrinter.log("E/:", TAG, e, " " + "flush error"
                        + (close ? "true" : "false"));
                Log.e("#cydemex#","flush exception:" + e.getMessage());
            }
        }
    }

    /**
     * Opens a writer for file and makes it current; if that throws, protection is activated and
     * one retry is made with a file forced by the strategy, and if that also throws the current
     * file is null.
     */
    private void updateNewFile(File file) {
        if (file == null) {
            return;
        }
        MLog.debug(TAG, "real create log file updateNewFile CurruntLogFile:%s", file.getAbsolutePath());
        Log.i("#cydemex#", "real create log file updateNewFile CurruntLogFile:" + file.getAbsolutePath());
        ensureFileExist(file);
        Writer writer = null;
        try {
            // The current file is set before createWrite so that it already points at the file
            // being opened.
            mCurruntLogFile = file;
            writer = mWiter.createWrite(mCurruntLogFile);
        } catch (IOException e) {
            mLogProtection.active();
            PerfLog.webLog("mlog", "updateNewFile error " + e.getMessage());
            AndroidPrinter.log("E/:", TAG, e, " updateNewFile error %s",
                    file.getAbsolutePath());
            mCurruntLogFile = null;

            File newLogFile = createNewFile();
            if (newLogFile != null) {
                try {
                    mCurruntLogFile = newLogFile;
                    writer = mWiter.createWrite(mCurruntLogFile);
                } catch (IOException e1) {
                    mCurruntLogFile = null;
                    PerfLog.webLog("mlog", " updateNewFile error retry " + e1.getMessage());
                    AndroidPrinter.log("E/:", TAG, e1,
                            " updateNewFile error retry %s", newLogFile.getAbsolutePath());
                }
            }
        }

        // The writer is swapped in only when one was created, so after total failure the previous
        // writer stays installed.
        if (writer != null) {
            mWiter.update(writer);
        }
    }

    /**
     * Uses the default strategy, writer and transformation.
     */
    public LocalFilePrinter() {
        this(null, null, null);
    }

    private File createNewFile() {
        return mFileStrategy.createNewFileForce();
    }

    private void ensureFileExist(File file) {
        Utils.ensureFileExist(file);
    }

    @Override
    public void setListener(IPrinterListener listener) {
        mListener = listener;
    }

    /**
     * Holds the parts passed to each printer it creates; printers from one factory are handed the
     * same strategy, writer and transformation objects, and a null part becomes a fresh default
     * per printer.
     */
    public static class LocalFilePrinterFactory implements IPrinterFactory {
        private IFileStrategy mFileStrategy;
        private ILogTransformation mLogTransformer;
        private AbstractFileWriter mWiter;

        private LocalFilePrinterFactory(IFileStrategy fileStrategy,
                                        AbstractFileWriter writer,
                                        ILogTransformation transformer) {
            this.mFileStrategy = fileStrategy;
            this.mWiter = writer;
            this.mLogTransformer = transformer;
        }

        @Override
        public IPrinter getPrinter() {
            return new LocalFilePrinter(mFileStrategy, mWiter, mLogTransformer);
        }
    }
}
