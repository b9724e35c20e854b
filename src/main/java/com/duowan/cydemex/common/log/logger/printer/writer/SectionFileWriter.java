/*
 * Collects log messages in a StringBuilder and passes the whole batch to the base writer in one
 * call. A batch goes out on every message while buffering is off, once the collected text passes
 * 4096 chars, or when more than 2000 ms have passed since the last flush. That last check runs
 * only as messages arrive or a writer is swapped in.
 */
package com.duowan.cydemex.common.log.logger.printer.writer;

import android.util.Log;

import com.duowan.cydemex.common.log.PerfLog;
import com.duowan.cydemex.common.log.logger.printer.AndroidPrinter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writer buffer every 2000 millis, or content length > 4096.
 */
public class SectionFileWriter extends AbstractFileWriter {

    private static final int BUFFER_SIZE = 4096;
    private static final int WRITE_GAP = 2000;
    private long mLastFlushTime = -1;
    private long mCurrentTime = 0;
    private StringBuilder mMsgBuffer = new StringBuilder(BUFFER_SIZE + 1024); // an extra threshold.

    public SectionFileWriter(Writer writer) {
        super(writer);
    }

    public SectionFileWriter() {
        this(null);
    }

    @Override
    public Writer createWrite(File logFile) throws IOException {
        // FileWriter(File, true) appends, so an existing file keeps its content.
        return new FileWriter(logFile, true);
    }

    /**
     * msSeconds is ignored; timing always reads the system clock.
     */
    @Override
    public void writer(String msg, long msSeconds) throws IOException {
        if (msg == null) return;
        mMsgBuffer.append(msg);
        flushIfNeed();
    }

    @Override
    public void writer(String msg) throws IOException {
        if (msg == null) return;
        mMsgBuffer.append(msg);
        flushIfNeed();
    }

    @Override
    public void update(Writer writer) {
        super.update(writer);
        try {
            flushIfNeed();
        } catch (IOException ee) {
            Log.e("SectionFileWriter", " error ignore: " + ee.getMessage());
            PerfLog.webLog("mlog", "SectionFileWriter error ignore " + ee.getMessage());
        }
    }

    private void flushIfNeed() throws IOException {
        if (!mUseBuffer) {
            flush();
        } else if (mMsgBuffer.length() > BUFFER_SIZE) {
            // A size-triggered flush also resets the timer, so the next timed flush counts from
            // here.
            mLastFlushTime = System.currentTimeMillis();
            flush();
        } else {
            mCurrentTime = System.currentTimeMillis();
            if (mLastFlushTime == -1) {
                mLastFlushTime = mCurrentTime;
            }
            if (mCurrentTime - mLastFlushTime> WRITE_GAP) {
                mLastFlushTime = mCurrentTime;
                flush();
            }
        }
    }

    @Override
    public void close() throws IOException {

        // An IllegalStateException is logged and swallowed, while an IOException is rethrown.
        try {
            super.close();
        } catch (IOException ee) {
            throw ee;
        } catch (IllegalStateException ee) {
            PerfLog.webLog("mlog", "SectionFileWriter close error " + ee.getMessage());
            AndroidPrinter.log("E/:", "SectionFileWriter", ee, " close error");
        }

    }

    @Override
    public void flush() throws IOException {
        try {
            // -1 is passed as the time, which the base method does not read. If the base write
            // throws, setLength is skipped and the text stays buffered for the next flush. If the
            // guard diverts the text, it is still cleared.
            super.writer(mMsgBuffer.toString(), -1);
            mMsgBuffer.setLength(0);
        } catch (IOException ee) {
            PerfLog.webLog("mlog", "SectionFileWriter flush() " + ee.getMessage());
            throw ee;
        }
    }
}
