package com.duowan.cydemex.vl;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The callback of an asynchronous request: the request ends it once with handlerSuccess or
 * handlerError, and handler(succeeded) runs then. A handler built with a param (the callee) can be
 * cancelled with cancelResHandlerByCallee before it ends; it then never runs.
 */
public abstract class VLResHandler {

    private static final Set<VLResHandler> sPending =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<VLResHandler, Boolean>()));

    private Object mParam;
    private int mErrorCode;
    private String mErrorDesc;
    private boolean mFinished;

    public VLResHandler() {
    }

    public VLResHandler(Object param) {
        mParam = param;
        sPending.add(this);
    }

    public Object param() {
        return mParam;
    }

    public void setParam(Object param) {
        mParam = param;
    }

    public int errorCode() {
        return mErrorCode;
    }

    public String errorDesc() {
        return mErrorDesc;
    }

    public void handlerSuccess() {
        handlerCommon(true, 0, null, this);
    }

    /** A failure with no code (-1) and no description. */
    public void handlerError() {
        handlerError(-1, null);
    }

    public void handlerError(int errorCode, String errorDesc) {
        handlerCommon(false, errorCode, errorDesc, this);
    }

    protected void handlerCommon(boolean succeed, int errorCode, String errorDesc, VLResHandler orginHandler) {
        synchronized (this) {
            if (mFinished) {
                return;
            }
            mFinished = true;
        }
        sPending.remove(this);
        mErrorCode = errorCode;
        mErrorDesc = errorDesc;
        handler(succeed);
    }

    protected abstract void handler(boolean succeed);

    public static void cancelResHandlerByCallee(Object callee) {
        synchronized (sPending) {
            for (VLResHandler handler : sPending.toArray(new VLResHandler[0])) {
                if (handler.mParam == callee) {
                    synchronized (handler) {
                        handler.mFinished = true;
                    }
                    sPending.remove(handler);
                }
            }
        }
    }
}
