/*
 * Process-wide registry that pairs callbacks asking for a holder type with registered holder
 * classes, and creates holders by reflection. callCreateHolder scans the registered classes for
 * the first one assignable to the callback's getHolderClass. A match is instantiated and passed to
 * onHolderCreated at once; otherwise the callback waits in listeners. registHolderClass adds a
 * class and serves every waiting callback it fits, removing each one it serves, while
 * cancelCreateHolder drops a waiting callback.
 */
package com.duowan.lovebase.arch.holder.provider;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.log.Logger;

import java.util.concurrent.CopyOnWriteArrayList;

public enum CydeMexLiveBizComponentLinkProvider {
    INSTANCE;

    // Class<CydeMexBaseLiveBizComponentHolder>
    private CopyOnWriteArrayList<Class<? extends CydeMexBaseLiveBizComponentHolder>>  holderClasses = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<HolderCallback> listeners = new CopyOnWriteArrayList<>();

    private static final String TAG = "CydeMexLiveBizComponentLinkProvider";

    /**
     * Needs an accessible no-argument constructor; any failure, such as an abstract class, is
     * logged and yields null.
     */
    private <T extends CydeMexBaseLiveBizComponentHolder> T createHolder(Class<? extends T> mClass) {
        LogInjectManager.info("Inject_CydeMexLiveBizComponentLinkProvider", "createHolder", mClass);
        T bizComponentHolder = null;
        try {
            bizComponentHolder = mClass.newInstance();
        } catch (Exception e) {
            Logger.error(TAG, "createHolder error", e);
        }
        return bizComponentHolder;
    }

    /**
     * 获取一个组件的Holder
     */
    @SuppressWarnings("unchecked")
    public <T extends CydeMexBaseLiveBizComponentHolder> void callCreateHolder(HolderCallback<T> callback) {
        LogInjectManager.info("Inject_CydeMexLiveBizComponentLinkProvider", "callCreateHolder", callback);
        callCreateHolder(callback, null);
    }

    /**
     * 获取一个组件的Holder，holder类从已注册的类中查找
     */
    @SuppressWarnings("unchecked")
    public <T extends CydeMexBaseLiveBizComponentHolder> void callCreateHolder(HolderCallback<T> callback, Class<? extends T> mClass) {
        LogInjectManager.info("Inject_CydeMexLiveBizComponentLinkProvider", "callCreateHolder", callback, mClass);
        if (callback == null) {
            return ;
        }
        try {
            Class cls = null;
            // Registration order decides ties: if two registered subclasses both fit the requested
            // type, the earlier one is created.
            for(Class<? extends CydeMexBaseLiveBizComponentHolder> holderClass : holderClasses) {
                if (callback.getHolderClass().isAssignableFrom(holderClass)) {
                    cls = holderClass;
                    break;
                }
            }
            mClass = cls;
            if (mClass == null) {
                // With no match yet, the callback is kept until a fitting class is registered;
                // calling twice queues it twice, since the list allows duplicates.
                listeners.add(callback);
                return;
            }
            T bizComponentHolder = (T)createHolder(mClass);
            // If creation failed, the callback is neither called nor queued.
            if (bizComponentHolder == null) {
                return ;
            }

            callback.onHolderCreated(bizComponentHolder);
        } catch (Exception exception) {
            Logger.error(TAG, "callCreateHolder error", exception);
        }
    }

    public void cancelCreateHolder(HolderCallback callback) {
        LogInjectManager.info("Inject_CydeMexLiveBizComponentLinkProvider", "cancelCreateHolder", callback);
        listeners.remove(callback);
    }

    /**
     * 注册组件对应的holder类
     */
    public void registHolderClass(Class<? extends CydeMexBaseLiveBizComponentHolder> mClass) {
        LogInjectManager.info("Inject_CydeMexLiveBizComponentLinkProvider", "registHolderClass", mClass);
        if (mClass == null) {
            return ;
        }
        holderClasses.add(mClass);
        // The loop walks a snapshot of the copy-on-write list, so removing served callbacks inside
        // it does not disturb iteration.
        for (HolderCallback callback : listeners) {
            try {
                if (callback.getHolderClass().isAssignableFrom(mClass)) {
                    //筛选出来,调用listener回调
                    CydeMexBaseLiveBizComponentHolder bizComponentHolder = createHolder(mClass);
                    if (bizComponentHolder != null) {
                        callback.onHolderCreated(bizComponentHolder);
                    }
                    // Removal follows creation even when creation returned null, so that callback
                    // is dropped without a holder; if onHolderCreated throws, removal is skipped
                    // and the callback stays queued.
                    listeners.remove(callback);
                }
            } catch (Exception exception) {
                Logger.error(TAG, "filterHolder error", exception);
            }
        }
    }

    public interface HolderCallback<T extends CydeMexBaseLiveBizComponentHolder> {
        Class getHolderClass();
        void onHolderCreated(T holder);
    }
}
