/*
 * Process-wide singleton that starts and stops the business models held by a BizModelManager,
 * forwards login and logout to them, and owns a lazily created background HandlerThread for posted
 * tasks. start launches ProxyService if it is not running, then runs mStartTask either on that
 * thread or inline, and the task starts each model once in list order. stop posts doStop to the
 * service thread, which stops the models in reverse order. Atomic flags make start, stop, login
 * and logout act only on a state change, so repeated calls are ignored.
 */
package com.duowan.mobile.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.duowan.mobile.LoadLibraryHelper;
import com.duowan.mobile.YYApp;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.mobile.utils.YLog;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class YService {
	private static final YService sInstance = new YService();
	
	private static HandlerThread sServiceThread;
	private static AtomicReference<Handler> sServiceHandler = new AtomicReference<Handler>();
	
	private final BizModelManager mBizMgr = new BizModelManager();
	
	/**
	 * mStart is the public started state; mStartModels records whether the models were actually
	 * started, so doStop only acts after mStartTask has run.
	 */
	private AtomicBoolean mStartModels = new AtomicBoolean(false);
	private AtomicBoolean mStart = new AtomicBoolean(false);
	
	/**
	 * Set by syncLoginForModels and cleared by syncLogoutForModels, so models receive onLogin and
	 * onLogout strictly alternately.
	 */
	private AtomicBoolean mLogin = new AtomicBoolean(false);
	
	private Runnable mStartTask = new Runnable() {
        @Override
        public void run() {
            YLog.info("svctrace", "YService.start");
            YLog.info(this, "YService.start begin in thread %s", Thread.currentThread().getName());
            // Ensures the models start only once until doStop clears the flag, even if the task
            // runs twice.
            if (mStartModels.compareAndSet(false, true)) {
                reset();
                List<IBizModel> models = YService.this.getBizModels();
                if(!FP.empty(models)){
                	YLog.debug("svctrace", "YService.start, models.size = " + models.size());
    	            for(IBizModel model: models){
    	                YService.this.startBizModel(model);
    	            }
                }
            }
            YLog.info("svctrace", "after YService.start");
        }
    };
    private YService() {
        
    }
    /**
     * Must follow createServiceThread; clearing the handler first lets the next runInServiceThread
     * build a fresh thread, while quit drops tasks still queued on the old looper.
     */
    static void stopServiceThread() {
        synchronized (YService.class) {
            sServiceHandler.set(null);
            sServiceThread.quit();
        }
    }
    
    @SuppressWarnings("deprecation")
    private static void createServiceThread() {
        // Double-checked creation: the outer check skips the lock once a handler exists, and the
        // inner check stops two racing callers from each starting a thread.
        if (sServiceHandler.get() == null) {
            synchronized(YService.class) {
                if (sServiceHandler.get() == null) {
                    sServiceThread = new HandlerThread("ServiceThread");
                    sServiceThread.start();
                    Handler h = new Handler(sServiceThread.getLooper());
                    sServiceHandler.set(h);
                }
            }
        }
    }
    
    private void reset() {
    	
    }
    
    private void setProtoHandlerForModel(IBizModel model) {
    	
    }
    
    /**
     * Logs any Throwable from the task so that one failing task does not end the service thread's
     * looper.
     */
    private static Runnable wrapTask(final Runnable task) {
        return new Runnable() {
            public void run() {
                try {
                    task.run();
                } catch (Throwable e) {
                    YLog.error("YService", "error in wrapTask e: %s", e);
                }
            }
        };
        
    }
    
    public static void runInServiceThread(Runnable task) {
        createServiceThread();
        sServiceHandler.get().post(wrapTask(task));
    }
    
    public static void runInServiceThread(Runnable task, long timeout, TimeUnit unit) {
        createServiceThread();
        // The unwrapped task is used as the token so removeServiceTask(task) can find the wrapper;
        // the delay is in uptime, e.g. 2 SECONDS posts at uptimeMillis()+2000, and deep sleep does
        // not count.
        sServiceHandler.get().postAtTime(wrapTask(task), task, SystemClock.uptimeMillis() + unit.toMillis(timeout));
    }
    
    /**
     * Matches by token, so it only cancels tasks posted with a delay; plain posts carry no token
     * and are not removed. It does nothing when the thread was never created or the task is null.
     */
    public static void removeServiceTask(Runnable task) {
        Handler h = sServiceHandler.get();
        if(h != null && task != null) {
            h.removeCallbacksAndMessages(task);
        }
    }
    
    /**
     * Null or empty names are skipped; any Throwable while loading is logged, not thrown.
     */
    public static void loadLibrary(String libName) {
        try {
            if (!StringUtils.isNullOrEmpty(libName)) {
                LoadLibraryHelper.loadLibrary(libName);
            }
        } catch (Throwable e) {
        	YLog.error("YService", "fail to load library %s, %s", libName, e);
        }
    }
   
    /**
     * start YService.
     * 
     * @param serviceThread true use ServiceThread, false run in the calling thread
     */
    public void start(boolean serviceThread) {
    	YLog.info(this, "YService.start, mStart = %b", mStart.get());
        // Only the first call after construction or after stop gets past this point.
        if (mStart.compareAndSet(false, true)) {
        	Context ctx = YYApp.gContext;
        	if(ProxyService.getService() == null){
        		ctx.startService(new Intent(ctx, ProxyService.class));
        	}
            
            if (serviceThread) {
                YService.runInServiceThread(mStartTask);
            } else {
                // Inline mode starts the models on the caller's thread before start returns.
                mStartTask.run();
            }
        }
    }
    
    public void tryAutoStart(boolean serviceThread) {
    		start(serviceThread);
    }
    
    /**
     * A failure in one model is logged so the remaining models still start.
     */
    private void doStart(final IBizModel model) {
        try {
        	YLog.debug("svctrace", "YService.doStart, model = " + model);
            model.start();
            YLog.debug(this, "succ to start " + model);
        } catch (Throwable e) {
            YLog.error(this, "start model %s failed, %s", model, e);
        }
    }
    
    private void startBizModel(final IBizModel model) {
    	setProtoHandlerForModel(model);
		doStart(model);
    }
    
    public void syncLoginForModels() {
    	YLog.warn("svctrace", "YSerivce.syncLoginForModels, mLogin = " + mLogin.get());
    	// Only the false-to-true change notifies the models, and each onLogin failure is logged
    	// and skipped.
    	if(mLogin.compareAndSet(false, true)) {
    		YLog.info(this, "YSerivce.syncLoginForModels");
    		YLog.warn("svctrace", "YSerivce.syncLoginForModels begin");
    		for(IBizModel model: getBizModels()) {
        		onLoginForModel(model);
        	}
    		YLog.warn("svctrace", "YSerivce.syncLoginForModels end");
    	}
    }
    
    private void onLoginForModel(IBizModel model) {
    	try {
			model.onLogin();
		} catch (Throwable e) {
			YLog.error(this, "onLogin of %s fail, %s", model, e);
		}
    }
    
	public void syncLogoutForModels() {
		YLog.warn("svctrace", "YSerivce.syncLogoutForModels, mLogin = "+ mLogin.get());
		if (mLogin.compareAndSet(true, false)) {
			YLog.info(this, "YSerivce.syncLogoutForModels");
			YLog.warn("svctrace", "YSerivce.syncLogoutForModels begin");
			for (IBizModel model : getBizModels()) {
				onLogoutForModel(model);
			}
			YLog.warn("svctrace", "YSerivce.syncLogoutForModels end");
		}
	}
	
    private void onLogoutForModel(IBizModel model) {
    	try {
			model.onLogout();
		} catch (Throwable e) {
			YLog.error(this, "onLogout of %s fail, %s", model, e);
		}
    }
    
    public void stop() {
    	YLog.info(this, "YService.stop, mStart = %b", mStart.get());
    	// The flag clears at once, but the stop runs later on the service thread; rechecking
    	// mStart there skips doStop if start was called again in between.
    	if(mStart.compareAndSet(true, false)){
    		runInServiceThread(new Runnable() {
	    		public void run() {
	    			if(!mStart.get()){
	    				doStop();
	    			}
	    		}   
	    	});
    	}
    }
    
    private void doStop() {
    	if(mStartModels.compareAndSet(true, false)) {
        	reset();
        	List<IBizModel> models = getBizModels();
        	if(!FP.empty(models)){
        		// Reverse order, so models [A, B, C] started as A, B, C are stopped as C, B, A.
        		for(int i= FP.lastIndex(models); i>=0; i--){
	                stopBizModel(models.get(i));
	            }
        	}
        }
    }
    
    /**
     * Stops one model and logs any failure; the model stays registered in the manager.
     */
    public void stopBizModel(IBizModel model) {
    	YLog.info(this, "YService.stopBizModel");
    	try {
			model.stop();
		} catch (Throwable e) {
			YLog.error(this, "YService.stop, stop %s fail, %s", model.getClass().getName(), e);
		}
    }
    
    public static YService getInstance() {
        return sInstance;
    }
    
    public boolean addBizModel(Class<?> cls) {
        return mBizMgr.addBizModel(cls);
    }
    
    public void clearBizModel() {
        mBizMgr.clear();
    }
    
    /**
     * The cast is unchecked, so the returned type relies on the manager returning an instance of
     * cls.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBizModel(Class<T> cls) {
        return (T)mBizMgr.getBizModel(cls);
    }
    
    public List<IBizModel> getBizModels() {
        return mBizMgr.getModelList();
    }
    
    public boolean isStarted() {
        return mStart.get();
    }
}
