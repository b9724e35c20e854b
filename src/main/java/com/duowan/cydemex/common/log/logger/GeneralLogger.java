/*
 * Logs asynchronously. Each record passing the level check can be echoed at once to the Android
 * log on the caller's thread, then is copied into a pooled LoggerRunnable and handed to an
 * IQueueExecutor. By default that executor is a private worker thread that takes runnables off an
 * unbounded blocking queue and passes each record to the IPrinter. The Builder fixes the printer,
 * path, listener, level and executor before construction. flush() slips a flush step in between
 * queued records. stop() discards pending records and detaches the executor, so later records are
 * dropped apart from the Android echo.
 */
package com.duowan.cydemex.common.log.logger;

import android.util.Log;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.log.PerfLog;
import com.duowan.cydemex.common.log.logger.printer.AndroidPrinter;
import com.duowan.cydemex.common.log.logger.printer.IPrinter;
import com.duowan.cydemex.common.log.logger.printer.IPrinterFactory;
import com.duowan.cydemex.common.log.logger.printer.LocalFilePrinter;
import com.duowan.cydemex.common.log.logger.printer.writer.IPrinterListener;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class GeneralLogger extends AbstractLogger {

    private static final String TAG = "GeneralLogger";
    /**
     * Each queued runnable captures this reference when it is enqueued.
     */
    private IPrinter mPrinter;
    /**
     * Set to null by stop(); log() then returns before queuing anything.
     */
    private IQueueExecutor mExecutor;

    private boolean mStoped = false;
    /**
     * Checked before the executor, so the Android echo still happens after stop().
     */
    private boolean mOpenAndroidLog;

    /**
     * When no executor is supplied, the logger creates and starts its own worker thread, one per
     * logger instance.
     */
    private GeneralLogger(IPrinter printer, IQueueExecutor executor) {
        mExecutor = executor;
        if (mExecutor == null) {
            initExecutor();
        }
        mPrinter = printer;
    }

    /**
     * Asks the executor thread to flush the printer before taking the next queued log.
     */
    @Override
    public void flush() {
        // Only the built-in worker supports flushing; with a custom executor, or after stop(),
        // this does nothing.
        if (mExecutor != null && mExecutor instanceof MyExcutor) {
            // The worker drops to minimum priority until the flush runnable restores normal
            // priority at its end.
            if (mExecutor instanceof Thread) {
                ((Thread) mExecutor).setPriority(Thread.MIN_PRIORITY);
            }
            ((MyExcutor) mExecutor).flush(new Runnable() {

                @Override
                public void run() {
                    // These markers pass through log() and are queued, so they are written after
                    // the flush itself; they appear only when the level is 1 or 2.
                    if (mOutputLevel < 3) {
                        GeneralLogger.this.log("I/:", System.currentTimeMillis(), "", TAG, null, "flush!");
                    }
                    mPrinter.flush(true);
                    if (mOutputLevel < 3) {
                        GeneralLogger.this.log("I/:", System.currentTimeMillis(), "", TAG, null, "flush end!");
                    }
                    Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                }

            });
        }
    }

    /**
     * Stops this logger, dropping the logs still waiting in the queue.
     */
    @Override
    public void stop() {
        // Only pending records are cleared; the worker thread is not interrupted and keeps waiting
        // on the queue.
        if (mExecutor instanceof MyExcutor) {
            ((MyExcutor) mExecutor).doStop();
        }
        mExecutor = null;
        mStoped = true;
    }

    private void initExecutor() {
        MyExcutor excutor = new MyExcutor();
        mExecutor = excutor;
        excutor.start();
    }

    /**
     * Worker thread that runs queued runnables one at a time in FIFO order; it is also the thread
     * that runs any pending flush.
     */
    private static class MyExcutor extends Thread implements IQueueExecutor {

        private Runnable mRunnableToRun;
        private final BlockingQueue<Runnable> mQueue = new LinkedBlockingQueue<Runnable>();
        /**
         * Once more than five unexpected throwables have been caught, so on the sixth, the thread
         * exits and execute() refuses new work; the count never resets.
         */
        private static final int MAX_UNKNOWN_EXCEPTION = 5;
        private int mCatchNum = 0;

        /**
         * Volatile because flush() writes it from caller threads while the worker reads it; only
         * one flush is held, so a second call before it runs replaces the first.
         */
        private volatile Runnable mFlushRunable = null;

        MyExcutor() {

        }

        public void doStop() {
            try {
                mQueue.clear();
            } catch (Exception e) {
                Log.e(TAG, "doStop() error", e);
                PerfLog.webLog("mlog", "doStop() error " + e.getMessage());
            }
        }

        @Override
        public void execute(Runnable run) {
            // Records are dropped here once the worker has given up.
            if (mCatchNum > MAX_UNKNOWN_EXCEPTION) {
                Log.e(TAG, "GeneralLogger is stop working !");
                return;
            }
            try {
                // The queue is unbounded, so put() does not block for capacity.
                mQueue.put(run);
            } catch (InterruptedException e) {
                if (MLog.isDebuggable()) {
                    Log.e(TAG, "put log runnable error", e);
                }
            }

        }

        @Override
        public void run() {
            setName("GeneralLog Thread");

            while (true) {
                // A flush is checked only between records, so when the worker is already blocked
                // in take() on an empty queue, the flush waits until one more record has been
                // queued and processed.
                if (mFlushRunable != null) {
                    mFlushRunable.run();
                    mFlushRunable = null;
                }
                try {
                    mRunnableToRun = mQueue.take();
                    if (mRunnableToRun != null) {
                        mRunnableToRun.run();
                    }
                } catch (InterruptedException e) {
                    Log.e(TAG, "run error 1", e);
                    PerfLog.webLog("mlog", "run error 1 " + safeParse(e));
                } catch (NullPointerException e) {
                    Log.e(TAG, "run error 2", e);
                    PerfLog.webLog("mlog", "run error 2 " + safeParse(e));
                } catch (Throwable e) {
                    // Any other throwable is counted silently until the limit is passed.
                    mCatchNum++;

                    if (mCatchNum > MAX_UNKNOWN_EXCEPTION) {
                        Log.e(TAG, "error MAX_UNKNOWN_EXCEPTION", e);
                        PerfLog.webLog("mlog", "error MAX_UNKNOWN_EXCEPTION " + safeParse(e));
                        // Ends the worker for good; anything still queued is never printed.
                        return;
                    }
                }
            }

        }

        public void flush(Runnable flushRunable) {
            mFlushRunable = flushRunable;
        }

        @Override
        public void start() {
            super.start();
        }

    }

    @Override
    public void log(String level, long time, String threadName,
                    String tag, Throwable throwable,
                    String msgWithFormat, Object... args) {
        if (mOpenAndroidLog) {
            AndroidPrinter.log(level, tag, throwable, msgWithFormat, args);
        }

        if (mExecutor == null || mPrinter == null) {
            return;
        }

        // The args array is stored by reference, so the printer sees the argument objects as they
        // are when the worker runs, not as they were at call time.
        LoggerRunnable run = LoggerRunnable.obtain();
        run.throwable = throwable;
        run.level = level;
        run.time = time;
        run.thread = threadName;
        run.tag = tag;
        run.msgWithFormat = msgWithFormat;
        run.args = args;
        run.printer = mPrinter;

        mExecutor.execute(run);

    }

    /**
     * Gives an empty string for null, but can still return null when the throwable has no message.
     */
    private static String safeParse(Throwable e) {
        if (e == null) {
            return "";
        }

        return e.getMessage();
    }

    public String getCurrentLogFilePath() {
        return mPrinter.getCurrentLogFilePath();
    }

    public void setOpenAndroidLogFlag(boolean open) {
        mOpenAndroidLog = open;
    }

    @Override
    public void setOutputLevel(int level) {
        super.setOutputLevel(level);
    }

    /**
     * Record carrier reused through a static pool of up to 500 instances, which avoids an
     * allocation for most records; it is owned by the caller until queued and by the worker
     * afterwards.
     */
    private static class LoggerRunnable implements Runnable {

        /**
         * Run the task.
         */
        @Override
        public void run() {
            // A runnable without a printer returns here without being recycled into the pool.
            if (printer == null) {
                return;
            }
            printer.log(level, time, thread, tag, throwable, msgWithFormat, args);
            // Skipped if printer.log throws, in which case this instance is left for garbage
            // collection instead of going back into the pool.
            recycle();
        }

        private void reset() {
            thread = null;
            level = null;
            tag = null;
            msgWithFormat = null;
            args = null;
            time = 0;
            throwable = null;
            printer = null;
        }

        public String level;
        public String thread;
        public String tag;
        public Object[] args;
        public String msgWithFormat;
        private LoggerRunnable mNext;
        public long time;
        public Throwable throwable;
        public IPrinter printer;

        /**
         * Return a LoggerRunnable instance from the pool. Allows us to
         * avoid allocating new objects in many cases.
         */
        public static LoggerRunnable obtain() {
            synchronized (sPoolSync) {
                if (sPool != null) {
                    LoggerRunnable m = sPool;
                    sPool = m.mNext;
                    m.mNext = null;
                    sPoolSize--;
                    return m;
                }
            }
            return new LoggerRunnable();
        }

        void recycle() {
            // Clearing the fields before pooling keeps pooled instances from holding on to
            // messages, arguments or throwables.
            reset();
            synchronized (sPoolSync) {
                // Once 500 instances are pooled, extra ones are not linked in and are left for
                // garbage collection.
                if (sPoolSize < MAX_POOL_SIZE) {
                    mNext = sPool;
                    sPool = this;
                    sPoolSize++;
                }
            }
        }

        private static LoggerRunnable sPool;
        private static int sPoolSize;

        private static final int MAX_POOL_SIZE = 500;
        private static final Object sPoolSync = new Object();

    }

    /**
     * GeneralLogger 的构造器
     */
    public static class Builder {

        /**
         * 默认的LogLevel
         */
        private int mLogLevel;

        /**
         * 是否同时打印到android日志
         */
        private boolean mOpenAndroidLog;

        /**
         * Log Printer Listener
         */
        private IPrinterListener mPrinterListener;

        /**
         * 日志打印机
         */
        private IPrinter mPrinter;

        /**
         * 线程执行器
         */
        private IQueueExecutor mExecutor;

        private String mDir;
        private String mFileNamePrefix;

        private Builder(String logDir, String name) {
            mDir = logDir;
            mFileNamePrefix = name;
        }


        /**
         * 获取GeneralLogger构造器
         *
         * @param logDir 日志存储文件夹
         * @param name   日志文件名前缀
         * @return GeneralLogger构造器
         */
        public static Builder obtain(String logDir, String name) {

            // Fails fast at obtain time, so a Builder always holds a directory and prefix.
            if (Utils.isEmpty(logDir) || Utils.isEmpty(name)) {
                throw new RuntimeException("GeneralLoggerlogDir and logName must be not empty!");
            }
            return new Builder(logDir, name);
        }

        /**
         * 设置日志打印机工厂
         *
         * @param printerFactory 日志writer工厂
         * @return GeneralLogger构造器
         */
        public Builder setPrinterFactory(IPrinterFactory printerFactory) {
            // A null factory clears any printer, so build() falls back to LocalFilePrinter.
            if (printerFactory != null) {
                mPrinter = printerFactory.getPrinter();
            } else {
                mPrinter = null;
            }
            return this;
        }


        /**
         * The level defaults to 0, which lets every level through, and the Android echo defaults
         * to off.
         */
        public GeneralLogger build() {
            if (mPrinter == null) {
                mPrinter = new LocalFilePrinter();
            }
            // The path and listener are applied before the logger exists, so the first queued
            // record already has them.
            mPrinter.updatePath(mDir, mFileNamePrefix);
            mPrinter.setListener(mPrinterListener);
            // A null executor here makes the new logger start its own worker thread.
            GeneralLogger generalLogger = new GeneralLogger(mPrinter, mExecutor);
            generalLogger.setOutputLevel(mLogLevel);
            generalLogger.setOpenAndroidLogFlag(mOpenAndroidLog);
            return generalLogger;
        }

        public Builder setExecutor(IQueueExecutor executor) {
            mExecutor = executor;
            return this;
        }


        public Builder setOpenAndroidLogFlag(boolean open) {
            mOpenAndroidLog = open;
            return this;
        }

        public Builder setOutputLevel(int level) {
            mLogLevel = level;
            return this;
        }

        public Builder setPrinterListener(IPrinterListener printerListener) {
            mPrinterListener = printerListener;
            return this;
        }

    }

    /**
     * Applied directly to the shared printer; records already queued use the same printer, so they
     * see the change too.
     */
    public void setPrinterListener(IPrinterListener listener) {
        mPrinter.setListener(listener);
    }

    public void updatePath(String dir, String fileNamePrefix) {
        mPrinter.updatePath(dir, fileNamePrefix);
    }

}
