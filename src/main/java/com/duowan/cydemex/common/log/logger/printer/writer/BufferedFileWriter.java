/*
 * Writes log text to a file through two layers. MyBufferedWriter keeps up to 4096 chars in memory,
 * and MyFileWriter encodes them onto an appending FileOutputStream and syncs its file descriptor
 * on each flush. After each message, flushIfNeed flushes every time while buffering is off, or
 * otherwise when more than WRITE_GAP ms have passed since the last timed flush. The gap is checked
 * only when a message arrives or a writer is swapped in.
 */
package com.duowan.cydemex.common.log.logger.printer.writer;

import android.util.Log;

import com.duowan.cydemex.common.log.PerfLog;
import com.duowan.cydemex.common.log.logger.printer.AndroidPrinter;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * File writer that buffers output in memory and flushes it at most every WRITE_GAP millis.
 */
public class BufferedFileWriter extends AbstractFileWriter {

    private static final int BUFFER_SIZE = 4096;
    private static final int WRITE_GAP = 2000;
    private long mLastWriteMsgTime = -1L;
    private long mCurrentTime = 0L;
    /**
     * Set when buffering is switched off, so the next flushIfNeed also does a forced flush; it is
     * then cleared.
     */
    private volatile boolean mNextForceFlush = false;

    public BufferedFileWriter(Writer writer) {
        super(writer);
    }

    public BufferedFileWriter() {
        this(null);
    }

    @Override
    public Writer createWrite(File logFile) throws IOException {
        // The stream opens in append mode. If wrapping it fails, the stream is closed before an
        // IOException is raised.
        MyFileWriter OOS = new MyFileWriter(new FileOutputStream(logFile, true));
        try {
            return new MyBufferedWriter(OOS);
        } catch (Exception ee) {
            OOS.close();
            PerfLog.webLog("mlog", "createWrite error " + ee.getMessage());
            throw new IOException("createWrite error");
        }
    }

    public class MyFileWriter extends OutputStreamWriter {

        private FileOutputStream mMyOut;

        public MyFileWriter(FileOutputStream out) throws IOException {
            super(out);
            mMyOut = out;
        }

        //super.flush()后调用sync，仅在成功的情况下flush
        @Override
        public void flush() throws IOException {
            // The encoder's output goes to the stream first, and then sync asks the OS to put the
            // file's data on the storage device. The sync is skipped when super.flush throws.
            super.flush();
            if (mMyOut != null) {
                final FileDescriptor GD = mMyOut.getFD();
                if (GD != null) {
                    GD.sync();
                }
            }
        }

        /**
         * Takes the same steps as flush; it is what a forced flush from BufferedFileWriter
         * reaches.
         */
        public void flushForce() throws IOException {
            super.flush();
            if (mMyOut != null) {
                final FileDescriptor GD = mMyOut.getFD();
                if (GD != null) {
                    GD.sync();
                }
            }
        }

        @Override
        public void close() throws IOException {

            try {
                super.close();
            } catch (IOException ee) {
                PerfLog.webLog("mlog", "createWrite error " + ee.getMessage());
                throw ee;
            } catch (IllegalStateException ee) {
                PerfLog.webLog("mlog", "MyFileWriter close error " + ee.getMessage());
                AndroidPrinter.log("E/:", "MyFileWriter", ee, " close error");
            }

        }
    }

    private static class MyBufferedWriter extends Writer {

        interface IFlushCallBack {
            void onFlushed();
        }

        private static int defaultCharBufferSize = 4096;
        /**
         * cb holds the pending chars, nChars is its capacity and nextChar is the next free slot,
         * so slots 0 up to nextChar hold unwritten text.
         */
        private char[] cb;
        private int nChars, nextChar;

        private MyFileWriter out;

        public MyBufferedWriter(MyFileWriter out) {
            this(out, defaultCharBufferSize, null);
        }

        public MyBufferedWriter(MyFileWriter out, int sz, IFlushCallBack callBack) {
            if (sz <= 0)
                throw new IllegalArgumentException("Buffer size <= 0");
            this.out = out;
            cb = new char[sz];
            nChars = sz;
            nextChar = 0;
        }


        /**
         * Hands the pending chars to the file writer without flushing it, so they can still sit in
         * its encoder until flush.
         */
        void flushBuffer() throws IOException {
            if (nextChar == 0)
                return;
            out.write(cb, 0, nextChar);
            nextChar = 0;
        }


        @Override
        public void write(int c) throws IOException {
            if (nextChar >= nChars)
                flushBuffer();
            cb[nextChar++] = (char) c;
        }

        private int min(int a, int b) {
            if (a < b) return a;
            return b;
        }

        @Override
        public void write(char cbuf[], int off, int len) throws IOException {
            if ((off < 0) || (off > cbuf.length) || (len < 0) ||
                    ((off + len) > cbuf.length) || ((off + len) < 0)) {
                throw new IndexOutOfBoundsException();
            } else if (len == 0) {
                return;
            }

            // A request at least as large as the whole buffer bypasses it, after the pending chars
            // are written first to keep the output in order.
            if (len >= nChars) {
                /* If the request length exceeds the size of the output buffer,
                   flush the buffer and then write the data directly.  In this
                   way buffered streams will cascade harmlessly. */
                flushBuffer();
                out.write(cbuf, off, len);
                return;
            }

            int b = off, t = off + len;
            while (b < t) {
                // Copies as much as fits on each pass. With capacity 4096, nextChar 4000 and len
                // 200, 96 chars go in, the buffer is written out, and then 104 follow.
                int d = min(nChars - nextChar, t - b);
                System.arraycopy(cbuf, b, cb, nextChar, d);
                b += d;
                nextChar += d;
                if (nextChar >= nChars)
                    flushBuffer();
            }
        }

        @Override
        public void write(String s, int off, int len) throws IOException {
            // Strings always go through the buffer in chunks; unlike the char array version, there
            // is no bypass for long input.
            int b = off, t = off + len;
            while (b < t) {
                int d = min(nChars - nextChar, t - b);
                s.getChars(b, b + d, cb, nextChar);
                b += d;
                nextChar += d;
                if (nextChar >= nChars)
                    flushBuffer();
            }
        }

        public void newLine() throws IOException {
            write('\n');
        }

        @Override
        public void flush() throws IOException {
            // The pending chars must reach the file writer before its flush, or the sync would
            // miss them.
            flushBuffer();
            out.flush();
        }


        /**
         * Only forwards to flushForce; chars still in cb are not written by this call.
         */
        public void flushFroce() throws IOException {
            out.flushForce();
        }


        @Override
        public void close() throws IOException {
            if (out == null) {
                return;
            } else {
                try {
                    flushBuffer();
                } finally {
                    // finally closes the file even if writing the pending chars fails, and the
                    // nulled out makes a repeat close return early.
                    out.close();
                    out = null;
                    cb = null;
                }
            }
        }
    }

    @Override
    public void writer(String msg, long msSeconds) throws IOException {
        if (msg == null) return;
        super.writer(msg, msSeconds);
        flushIfNeed(msSeconds);
    }

    @Override
    public void writer(String msg) throws IOException {
        if (msg == null) return;
        super.writer(msg);
        flushIfNeed(System.currentTimeMillis());
    }

    @Override
    public void update(Writer writer) {
        super.update(writer);
        try {
            // After a swap the flush rule runs once against the new writer, and any IOException is
            // only logged.
            flushIfNeed(System.currentTimeMillis());
        } catch (IOException ee) {
            Log.e("BufferedFileWriter", " error ignore: " + ee.getMessage());
            PerfLog.webLog("mlog", "error ignore: " + ee.getMessage());
        }
    }

    @Override
    public void flush() throws IOException {
        super.flush();
    }

    @Override
    public void flush(boolean force) throws IOException {
        if (force) {
            // A forced flush applies only when the current writer is a MyBufferedWriter; otherwise
            // it does nothing.
            if (mFileWriter instanceof MyBufferedWriter) {
                ((MyBufferedWriter) mFileWriter).flushFroce();
            }
        } else {
            flush();
        }
    }

    private void flushIfNeed(long msSeconds) throws IOException {
        if (!mUseBuffer) {
            flush();
            if (mNextForceFlush) {
                flush(true);
                mNextForceFlush = false;
            }
            return;
        }
        mCurrentTime = msSeconds < 0 ? System.currentTimeMillis() : msSeconds;
        if (mLastWriteMsgTime == -1) {
            mLastWriteMsgTime = mCurrentTime;
        }
        // Flushes when more than 2000 ms have passed or time went backwards. With the last mark at
        // 10000, a time of 12001 flushes, 12000 does not, and 9000 flushes and resets the mark.
        if (mCurrentTime - mLastWriteMsgTime > WRITE_GAP ||
                mCurrentTime - mLastWriteMsgTime < 0) {
            mLastWriteMsgTime = mCurrentTime;
            flush();
        }
    }

    @Override
    public void setBuffered(boolean isBuffered) {
        super.setBuffered(isBuffered);
        if (!isBuffered) {
            mNextForceFlush = true;
        }
    }
}
