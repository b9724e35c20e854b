package com.duowan.cydemex.vl;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs VLBlocks after a delay on the main thread (THREAD_MAIN), on one background thread in order
 * (THREAD_BG_SERIAL) or on a background pool (THREAD_BG_NORMAL).
 */
public class VLScheduler {

    public static final int THREAD_MAIN = 0;
    public static final int THREAD_BG_SERIAL = 1;
    public static final int THREAD_BG_NORMAL = 2;

    public static final VLScheduler instance = new VLScheduler();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mSerial = Executors.newSingleThreadExecutor();
    private final ExecutorService mPool = Executors.newCachedThreadPool();
    /** Blocks scheduled and not yet started, with the runnable that starts each. */
    private final Map<VLBlock, Runnable> mPending = new ConcurrentHashMap<>();

    public void schedule(int delayMs, final int thread, final VLBlock block) {
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (mPending.remove(block) == null) {
                    return;
                }
                Runnable work = new Runnable() {
                    @Override
                    public void run() {
                        block.process(false);
                    }
                };
                if (thread == THREAD_MAIN) {
                    work.run();
                } else {
                    (thread == THREAD_BG_SERIAL ? mSerial : mPool).execute(work);
                }
            }
        };
        mPending.put(block, start);
        mMainHandler.postDelayed(start, Math.max(0, delayMs));
    }

    /** Drops a block that has not started; with notify set it runs at once with canceled true. */
    public void cancel(VLBlock block, boolean notify) {
        Runnable start = mPending.remove(block);
        if (start == null) {
            return;
        }
        mMainHandler.removeCallbacks(start);
        if (notify) {
            block.process(true);
        }
    }
}
