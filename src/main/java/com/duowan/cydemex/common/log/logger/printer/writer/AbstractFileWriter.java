/*
 * Base for log file writers that wraps a java.io.Writer behind an ILogProtection guard. Each write
 * or flush first asks the guard for errWarning, and while it reports true the text goes to
 * AndroidPrinter instead of the file. An IOException activates the guard, is reported through
 * PerfLog, and the same call is tried once more, so a second failure reaches the caller.
 * Subclasses supply createWrite to open a file, and update swaps in the writer it returns.
 */
package com.duowan.cydemex.common.log.logger.printer.writer;

import com.duowan.cydemex.common.log.PerfLog;
import com.duowan.cydemex.common.log.logger.ILogProtection;
import com.duowan.cydemex.common.log.logger.LogProtection;
import com.duowan.cydemex.common.log.logger.printer.AndroidPrinter;

import java.io.File;
import java.io.IOException;
import java.io.Writer;

/**
 * Extra to be an abstraction of File Writer.
 * Buffering can be switched off via {@link #setBuffered(boolean)}.
 */
public abstract class AbstractFileWriter {
    private static final String TAG = "AbstractFileWriter";

    protected Writer mFileWriter;
    /**
     * Volatile so a change made by setBuffered on one thread is seen by subclasses deciding
     * whether to flush on another.
     */
    protected volatile boolean mUseBuffer = true;
    protected ILogProtection mLogProtection;

    public AbstractFileWriter(Writer writer) {
        mFileWriter = writer;
        mLogProtection = new LogProtection();
    }

    public AbstractFileWriter() {
        this(null);
    }

    public abstract Writer createWrite(File logFile) throws IOException;

    public void writer(String msg, long msSeconds) throws IOException {
        if (mLogProtection.errWarning()) {
            AndroidPrinter.log("W/:", TAG, null, "errWarning mFileWriter.write(msg,long) " + msg);
            return;
        }
        // A null message is silently dropped, and so is any message while no writer has been set
        // by the constructor or update.
        if (msg == null || mFileWriter == null) {
            return;
        }

        try {
            mFileWriter.write(msg);
        } catch (IOException ee) {
            mLogProtection.active();
            PerfLog.webLog("mlog", "mFileWriter.write(msg,long) " + ee.getMessage());
            mFileWriter.write(msg);
        }
    }

    public void writer(String msg) throws IOException {
        if (mLogProtection.errWarning()) {
            AndroidPrinter.log("W/:", TAG, null, "errWarning mFileWriter.write(msg) " + msg);
            return;
        }
        if (msg == null || mFileWriter == null) {
            return;
        }


        try {
            mFileWriter.write(msg);
        } catch (IOException ee) {
            mLogProtection.active();
            PerfLog.webLog("mlog", "mFileWriter.write(msg) " + ee.getMessage());
            mFileWriter.write(msg);
        }
    }

    public void flush() throws IOException {
        if (mLogProtection.errWarning()) {
            AndroidPrinter.log("W/:", TAG, null, "errWarning mFileWriter.flush");
            return;
        }
        if (mFileWriter == null) {
            return;
        }


        try {
            mFileWriter.flush();
        } catch (IOException ee) {
            mLogProtection.active();
            PerfLog.webLog("mlog", "mFileWriter.flush error " + ee.getMessage());
            mFileWriter.flush();
        }
    }

    /**
     * Does nothing here; subclasses override it to give a forced flush a meaning.
     */
    public void flush(boolean isForce) throws IOException {
    }


    public void close() throws IOException {
        if (mFileWriter == null) {
            return;
        }


        // If flush or close throws, close is tried again outside the try, so a failed flush still
        // attempts to release the file; a second failure propagates.
        try {
            mFileWriter.flush();
            mFileWriter.close();
        } catch (IOException ee) {
            PerfLog.webLog("mlog", "mFileWriter.flush() mFileWriter.close() " + ee.getMessage());
            mFileWriter.close();
        }

    }


    public void update(Writer writer) {
        if (writer == null) {
            return;
        }
        // The old writer is closed first. A close failure is only logged, so the new writer is
        // still installed.
        if (mFileWriter != null) {

            try {
                close();
            } catch (IOException ee) {
                AndroidPrinter.log("E/:", TAG, ee, " close error");
                PerfLog.webLog("mlog", "AbstractFileWriter close error " + ee.getMessage());
            }


        }
        mFileWriter = writer;
    }

    public void setBuffered(boolean isBuffered) {
        mUseBuffer = isBuffered;
    }


}
