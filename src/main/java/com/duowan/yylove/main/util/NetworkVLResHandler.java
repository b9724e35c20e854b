/*
 * Reports a network request's outcome, with a timeout. Each constructor posts a 10-second timer to
 * the main thread. If the timer fires first, it reports error -2 "timeout". Any result passing
 * through handlerCommon cancels the timer. handleNetworkError tags the param with a sentinel and
 * reports error -3. On failure, handler shows the network-error notice only when the context is
 * still alive, the error code is not -1 and the param is that sentinel.
 */
package com.duowan.yylove.main.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.vl.VLResHandler;

import java.lang.ref.WeakReference;

/**
 * 该类负责处理网络失败和超时的Error。凡是需要处理网络超时和错误的都注意该类及其子类的使用。
 *
 * @see #handlerError(int, String)
 * @see #handler(boolean)
 * @see #noticeFailure(Context)
 * @see #noticeNetworkError(Context context)
 */
public class NetworkVLResHandler extends VLResHandler {
    /**
     * 10 * 1000 ms, which is 10 seconds.
     */
    private static final int TIMEOUT_THRESHOLD = 10 * 1000;

    /**
     * The sentinel is compared with Object.equals, which is identity, so only this exact instance
     * counts as a network error.
     */
    private static final Object NETWORK_ERROR = new Object();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A weak reference, because the timeout runnable holds this handler on the static main Handler
     * for up to 10 seconds.
     */
    private WeakReference<Context> mContext;

    /**
     * 超时未收到结果时按超时错误回调
     */
    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            MLog.warn("ResHandler", "timeout");
            handlerError(-2, "timeout");
        }
    };

    public NetworkVLResHandler(Context context) {
        this.mContext = new WeakReference<>(context);
        scheduleTimeout();
    }

    public NetworkVLResHandler(Context context, Object param) {
        super(param);
        this.mContext = new WeakReference<>(context);
        scheduleTimeout();
    }

    @Override
    protected void handlerCommon(boolean succeed, int errorCode, String errorDesc, VLResHandler orginHandler) {
        // The timer is cancelled before the result is handled, so a late timeout cannot report a
        // second error after a real result.
        MAIN_HANDLER.removeCallbacks(mTimeoutRunnable);
        super.handlerCommon(succeed, errorCode, errorDesc, orginHandler);
    }

    @Override
    protected void handler(boolean succeed) {
        if (succeed) {
            return;
        }
        Context context = mContext.get();
        // Failures with code -1, or with the context already collected, show nothing.
        if (context != null && errorCode() != -1) {

            if (isNetworkError()) {
                noticeNetworkError(context);
            }

        }

    }

    /**
     * 标记为网络错误，并以网络错误码回调
     */
    public void handleNetworkError() {
        // The param is set before handlerError so that handler then sees isNetworkError as true.
        setParam(NETWORK_ERROR);
        handlerError(-3, "");
    }

    /**
     * 在主线程延时TIMEOUT_THRESHOLD毫秒后触发超时
     */
    private void scheduleTimeout() {
        MAIN_HANDLER.postDelayed(mTimeoutRunnable, TIMEOUT_THRESHOLD);
    }

    /**
     * 是否为网络错误
     */
    public boolean isNetworkError() {
        // Calling equals on the sentinel avoids a NullPointerException when param() is null.
        return NETWORK_ERROR.equals(param());
    }

    /**
     * notice failure. 用来处理网络之外的错误
     */
    public void noticeFailure(Context context) {
    }

    /**
     * notice network error，用来处理网络bug导致的错误
     */
    public void noticeNetworkError(Context context) {
        ToastUtil.showNetworkError(context);
    }
}
