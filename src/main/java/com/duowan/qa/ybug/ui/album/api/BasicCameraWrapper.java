/*
 * Base for fluent camera launchers. The setters record an output path and the result and cancel
 * callbacks, then return the subclass type for chaining. The subclass's start() is expected to use
 * these fields, so set them before calling it.
 */
package com.duowan.qa.ybug.ui.album.api;

import android.content.Context;
import android.support.annotation.Nullable;

import com.duowan.qa.ybug.ui.album.Action;

/**
 * <p>Basic wrapper.</p>
 */
public abstract class BasicCameraWrapper<Returner extends BasicCameraWrapper> {

    Context mContext;

    /**
     * May be null, as the setter allows.
     */
    String mFilePath;

    Action<String> mResult;
    Action<String> mCancel;

    public BasicCameraWrapper(Context context) {
        this.mContext = context;
    }

    /**
     * Set the file path.
     */
    public Returner filePath(@Nullable String filePath) {
        this.mFilePath = filePath;
        // This unchecked cast is only correct when Returner is the concrete subclass itself.
        return (Returner) this;
    }

    /**
     * Listener for cancel.
     */
    public final Returner onCancel(Action<String> cancel) {
        this.mCancel = cancel;
        return (Returner) this;
    }

    /**
     * Result of image taking.
     */
    public final Returner onResult(Action<String> result) {
        this.mResult = result;
        return (Returner) this;
    }

    /**
     * Start.
     */
    public abstract void start();
}
