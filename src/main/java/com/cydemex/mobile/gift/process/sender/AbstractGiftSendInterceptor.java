package com.cydemex.mobile.gift.process.sender;

import android.content.Context;

import com.yy.android.sniper.api.event.EventCompat;

import gift.send.param.GiftSendParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One link of the gift send chain that GiftSenderInterceptorFactory builds. A link either hands the
 * param on with callNext, or ends the chain through onIntercept, which takes the send as handled.
 * init and release run down the whole chain and bind or unbind each link's events.
 */
public abstract class AbstractGiftSendInterceptor implements SenderInterceptor, EventCompat {

    protected final Context mContext;
    @Nullable
    private final SenderInterceptor mNext;

    public AbstractGiftSendInterceptor(@NotNull Context context, @Nullable SenderInterceptor next) {
        mContext = context;
        mNext = next;
    }

    @NotNull
    public Context getContext() {
        return mContext;
    }

    @Override
    public void init() {
        onEventBind();
        if (mNext != null) {
            mNext.init();
        }
    }

    @Override
    public boolean onIntercept(@NotNull GiftSendParam giftSendParam) {
        return true;
    }

    /** The next link's answer, or false at the end of the chain. */
    public boolean callNext(@NotNull GiftSendParam giftSendParam) {
        return mNext != null && mNext.onIntercept(giftSendParam);
    }

    @Nullable
    @Override
    public SenderInterceptor nextInterceptor() {
        return mNext;
    }

    @Override
    public void release() {
        onEventUnBind();
        if (mNext != null) {
            mNext.release();
        }
    }
}
