package com.yy.mediaframework.videoview;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the display's vsync (Choreographer frames on the main thread) to the registered views,
 * for as long as at least one is registered.
 */
public class VsyncRelay implements Choreographer.FrameCallback {

    /** Told of each vsync with its frame time. */
    public interface VsyncNotifier {
        void OnVsyncArrived(long frameTimeNanos);
    }

    private static final VsyncRelay sInstance = new VsyncRelay();
    private final CopyOnWriteArrayList<VsyncNotifier> mNotifiers = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mRunning = false;

    public static VsyncRelay getInstance() {
        return sInstance;
    }

    public void RegisterVsyncNotifier(VsyncNotifier notifier) {
        mNotifiers.addIfAbsent(notifier);
        mMainHandler.post(this::start);
    }

    public void UnRegisterVsyncNotifier(VsyncNotifier notifier) {
        mNotifiers.remove(notifier);
    }

    private void start() {
        if (!mRunning && !mNotifiers.isEmpty()) {
            mRunning = true;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        for (VsyncNotifier notifier : mNotifiers) {
            notifier.OnVsyncArrived(frameTimeNanos);
        }
        mRunning = !mNotifiers.isEmpty();
        if (mRunning) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
