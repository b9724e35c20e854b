/*
 * Runs native tasks, each identified by a long id plus three int arguments, on one of two
 * single-thread workers. putToQueue posts to a HandlerThread looper with a delay, and
 * putToExecutor hands work to a one-thread executor. Both wrap the arguments in RunningTask, which
 * checks a shared cancel list before calling the native RunTask. startQueue must run before
 * cancelTask or putToExecutor, because it creates the list and the executor; release stops both
 * workers.
 */
package com.duowan.mobile.media;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.mobile.utils.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class TaskQueue {
	private HandlerThread mThread = null;
	private Handler mHandler = null;
	private ExecutorService mExecutor = null;
	/**
	 * Ids cancelled but not yet consumed; locked on its own monitor because caller threads and
	 * both workers touch it.
	 */
	private List<Long> mCancelList = null;

	public TaskQueue() {
		YLog.debug(this, "TaskQueue Inited");
	}

	public void startQueue() {
		mThread = new HandlerThread("YY_yylivesdk_TaskQueue_Thread");
		mThread.start();
		mHandler = new Handler(mThread.getLooper());
		mExecutor = Executors.newFixedThreadPool(1, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				return new Thread(r, "YY_yylivesdk_TaskQueue_Executors");
			}
		});
		mCancelList = new ArrayList<Long>();
		YLog.info(this, "create a Thread name:YY_yylivesdk_TaskQueue_Thread");
	}

	public void release() {
		if (mThread != null) {
			YLog.debug(this, "java-TaskQueue thread quit!!!!!");
			// Quitting the looper discards messages still pending, including delayed ones.
			mThread.quit();
			mThread = null;
		}
		mHandler = null;
		if(mExecutor != null){
			// shutdown lets already submitted executor tasks run; the loop spins until they
			// finish, so release blocks for as long as they take.
			mExecutor.shutdown();
			while(!mExecutor.isTerminated());
		}
		YLog.info(this, "TaskQueue released");
	}

	public void putToQueue(long taskid, int closurePtr, int reserve1,
			int reserve2, int delay) {
		// Before startQueue or after release, mHandler is null and the task is silently dropped.
		if (mHandler != null)
			mHandler.postDelayed(new RunningTask(taskid, closurePtr, reserve1,
					reserve2), delay);
	}

	public void cancelTask(long taskid) {
		YLog.debug(this, "Cancel task %d", taskid);
		synchronized (mCancelList) {
			mCancelList.add(taskid);
		}
	}

	private native void RunTask(long taskid, int closurePtr, int reserve1,
			int reserve2);

	private class RunningTask implements Runnable {
		private long id;
		private int callback;
		private int context;
		private int priority;

		public RunningTask(long id, int callback, int context, int priority) {
			this.id = id;
			this.callback = callback;
			this.context = context;
			this.priority = priority;
		}

		@Override
		public void run() {
			boolean canceled;
			synchronized (mCancelList) {
				// id is a long autoboxed to Long, so List.remove(Object) removes one matching
				// entry rather than using it as an index. Each cancellation is therefore consumed
				// by the next run with that id, and cancelling an id twice skips two runs.
				canceled = mCancelList.remove(id);
			}
			if (!canceled) {
				try {
					RunTask(id, callback, context, priority);
				} catch (UnsatisfiedLinkError e) {
					YLog.error(this, "[call] TaskQueue.RunTask Crash:" + (e.getMessage() == null ? "null":e.getMessage()));
				}
			} else {
				YLog.debug(this, "--->>>TaskQueue: Task %d has been canceled",
						id);
			}
		}
	}

	public void putToExecutor(long taskid, int closurePtr, int proxyUpness,
			int isExedPrimise) {
		mExecutor.execute(new RunningTask(taskid, closurePtr, proxyUpness,
				isExedPrimise));
	}
}
