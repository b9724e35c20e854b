/*
 * Runs Runnables on one of two fixed-size thread pools (NORMAL or IO) or on the main thread, with
 * optional delay, thread priority and a main-thread callback after success. A delayed pool task is
 * first posted to the main-thread handler and only handed to its pool when the delay expires.
 * Every scheduled task is tracked in maps keyed by the caller's own Runnable, so removeTask can
 * cancel it whether it is still waiting on its delay, queued in a pool, posted to the main thread
 * or waiting for main-thread idle. Pool wrappers are recycled through a small free list, and a
 * private queue executor runs its tasks strictly one at a time through the same path.
 */
package com.duowan.cydemex.common.scheduler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.Process;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.duowan.cydemex.common.log.MLog;

import java.util.ArrayList;
import java.util.HashMap;

public class YYTaskExecutor {
	private static final String TAG = "YYTaskExecutor";
	public static final int THREAD_PRIORITY_HIGH = Process.THREAD_PRIORITY_DEFAULT;
	public static final int THREAD_PRIORITY_NORMAL = 5;
	/**
	 * Android's background priority is 10, so this evaluates to 14; larger values mean less CPU
	 * preference.
	 */
	public static final int THREAD_PRIORITY_LOW = Process.THREAD_PRIORITY_BACKGROUND + 4; //需>10
	public static final int THREAD_PRIORITY_BACKGROUND = Process.THREAD_PRIORITY_BACKGROUND;
	public static final int THREAD_WORK_PRIORITY = 5;
	/**
	 * Both pools use equal core and maximum sizes, so they stay fixed: for example CORE_SIZE 4
	 * gives 6 normal threads and 7 IO threads. Debug builds pick the THROW strategy for uncaught
	 * throwables, other builds LOG.
	 */
	private static final int CORE_SIZE = RuntimeCompat.calculateBestThreadCount();
	private static FifoPriorityThreadPoolExecutor sThreadPool = new FifoPriorityThreadPoolExecutor(CORE_SIZE + CORE_SIZE / 2, CORE_SIZE + CORE_SIZE / 2,
			MLog.isDebuggable() ? FifoPriorityThreadPoolExecutor.UncaughtThrowableStrategy.THROW : FifoPriorityThreadPoolExecutor.UncaughtThrowableStrategy.LOG, "YYTask-normal-");
	private static FifoPriorityThreadPoolExecutor sIOThreadPool = new FifoPriorityThreadPoolExecutor(CORE_SIZE + CORE_SIZE / 2 + 1, CORE_SIZE
			+ CORE_SIZE / 2 + 1, MLog.isDebuggable() ? FifoPriorityThreadPoolExecutor.UncaughtThrowableStrategy.THROW : FifoPriorityThreadPoolExecutor.UncaughtThrowableStrategy.LOG, "YYTask-io-");
	private static volatile HandlEx sMainThreadHandler = null;
	/**
	 * Each map is keyed by the caller's task, so scheduling the same task twice replaces the entry
	 * and removeTask then reaches only the most recent wrapper.
	 */
	private static final HashMap<Runnable, Runnable> sDelayExecutorRunnableCache = new HashMap<Runnable, Runnable>();
	private static final HashMap<Runnable, Runnable> sExecutorRunnableCache = new HashMap<Runnable, Runnable>();
	private static final HashMap<Runnable, CustomIdleHandler> sMainThreadIdelRunnableCache = new HashMap<Runnable, YYTaskExecutor.CustomIdleHandler>();

	private static Thread sMainThread = null;

	public static enum TaskType {
		/**
		 * 通用类型
		 */
		NORMAL,
		IO,
	}

	public static void execute(Runnable runnable) {
		execute(runnable, 0);
	}

	/**
	 * THREAD_PRIORITY_BACKGROUND (10) is positive, so the full execute maps it to
	 * THREAD_PRIORITY_DEFAULT.
	 */
	public static void execute(Runnable runnable, TaskType taskType) {
		execute(runnable, 0, Process.THREAD_PRIORITY_BACKGROUND, taskType);
	}

	public static void execute(Runnable runnable, long delay) {
		execute(runnable, null, delay, Process.THREAD_PRIORITY_BACKGROUND, TaskType.NORMAL);
	}

	public static void execute(Runnable runnable, long delay, int threadPriority) {
		execute(runnable, null, delay, threadPriority, TaskType.NORMAL);
	}

	public static void execute(Runnable runnable, long delay, int threadPriority, TaskType taskType) {
		execute(runnable, null, delay, threadPriority, taskType);
	}

	public static void execute(Runnable task, Runnable callBack) {
		execute(task, callBack, 0);
	}

	public static void execute(Runnable task, Runnable callBack, long delay) {
		execute(task, callBack, delay, Process.THREAD_PRIORITY_BACKGROUND, TaskType.NORMAL);
	}

	public static void execute(Runnable task, Runnable callBack, long delay, int threadPriority) {
		execute(task, callBack, delay, threadPriority, TaskType.NORMAL);
	}

	public static void execute(final Runnable task, final Runnable callBack, long delay, final int threadPriority, TaskType taskType) {
		if (task == null) {
			return;
		}
		if (delay < 0) {
			delay = 0;
		}

		// Only the sign of threadPriority counts: negative gives background (10), zero keeps 0,
		// and positive gives THREAD_PRIORITY_DEFAULT (0). So both zero and positive inputs run at
		// default priority.
		int priority = 0;
		if (threadPriority < 0) {
			priority = Process.THREAD_PRIORITY_BACKGROUND;
		} else if (threadPriority > 0) {
			priority = Process.THREAD_PRIORITY_DEFAULT;
		}

		//定义一个执行代理run
		ExecutorRunnable r = ExecutorRunnable.obtain();
		if (r == null) {
			// Inside this anonymous body, task, callBack and priority resolve to the inherited
			// fields, not to this method's locals, so a recycled wrapper runs whatever values were
			// assigned to it just below.
			r = new ExecutorRunnable() {
				@Override
				public void run() {
					try {
						try {
							Process.setThreadPriority(priority);
							// The entry is dropped before the task starts, so a later removeTask
							// no longer finds a task that is already running.
							synchronized (sExecutorRunnableCache) {
								sExecutorRunnableCache.remove(task);
							}
							task.run();

							// The callback is posted only when the task returns normally; a
							// throwing task skips it.
							if (callBack != null) {
								getMainThreadHandler().post(callBack);
							}
						} catch (final Throwable e) {
							synchronized (sExecutorRunnableCache) {
								sExecutorRunnableCache.remove(task);
							}
							MLog.error("YYTaskExecutor execute error one:", e);
							if (MLog.isDebuggable()) {
								// In debug builds the failure is rethrown on the main thread so it
								// crashes visibly instead of dying quietly in a pool thread.
								getMainThreadHandler().post(new Runnable() {

									@Override
									public void run() {
										throw new RuntimeException(getStackTraceString(e), e);
									}
								});
							}
						}
					} finally {
						//资源管理，每次dispatch之后强制恢复线程优先级为background
						//线程可能是初次创建，也可能会多次复用
						try {
							// Priority 0 is reset to background here; a wrapper already at
							// background needs no call.
							if (priority != Process.THREAD_PRIORITY_BACKGROUND) {
								Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
							}
						} catch (Throwable e) {
							Log.e(TAG, " error ignore: " + e.getMessage());
						}
						//回收复用
						recycle();
					}
				}
			};
		}

		// Fields are overwritten on every use because obtain may return a wrapper that an earlier
		// task used.
		r.taskType = taskType.ordinal();
		r.task = task;
		r.callBack = callBack;
		r.priority = priority;

		if (delay > 0) {
			final ExecutorRunnable executorRunnable = r;
			// When the delay expires this runs on the main thread, drops the delay entry and hands
			// the same wrapper to its pool.
			Runnable delayExectorRunnable = new Runnable() {
				@Override
				public void run() {
					synchronized (sDelayExecutorRunnableCache) {
						sDelayExecutorRunnableCache.remove(task);
					}
					execute(executorRunnable);
				}
			};
			synchronized (sDelayExecutorRunnableCache) {
				sDelayExecutorRunnableCache.put(task, delayExectorRunnable);
			}
			postToMainThread(delayExectorRunnable, delay);
		} else {
			execute(r);
		}
	}

	/**
	 * The wrapper is registered before it is handed to its pool, so removeTask can pull it while
	 * it is still queued. After destroy has nulled the normal pool, NORMAL tasks return here
	 * without running; destroy leaves the IO pool untouched, so IO tasks keep running.
	 */
	private static void execute(final ExecutorRunnable executorRunnable) {
		if (executorRunnable == null || executorRunnable.task == null) {
			return;
		}
		try {
			if (executorRunnable.taskType == TaskType.NORMAL.ordinal()) {
				if (sThreadPool == null || sThreadPool.isShutdown()) {
					return;
				}
				synchronized (sExecutorRunnableCache) {
					sExecutorRunnableCache.put(executorRunnable.task, executorRunnable);
				}
				sThreadPool.execute(executorRunnable);
			} else {
				if (sIOThreadPool.isShutdown()) {
					return;
				}
				synchronized (sExecutorRunnableCache) {
					sExecutorRunnableCache.put(executorRunnable.task, executorRunnable);
				}
				sIOThreadPool.execute(executorRunnable);
			}
		} catch (final Throwable e) {
			if (MLog.isDebuggable()) {
				getMainThreadHandler().post(new Runnable() {
					@Override
					public void run() {
						throw new RuntimeException(getStackTraceString(e), e);
					}
				});
			}
			MLog.error("YYTaskExecutor execute error two:", e);
		}
	}

	private static String getStackTraceString(Throwable e) {
		return Log.getStackTraceString(e);
	}

	public static void postToMainThread(Runnable runnable) {
		postToMainThread(runnable, 0);
	}

	public static void postToMainThread(Runnable runnable, long delay) {
		if (runnable == null) {
			return;
		}
		getMainThreadHandler().postDelayed(runnable, delay);
	}

	/**
	 * The runnable runs once, when the main queue next goes idle or after 10 seconds, whichever
	 * comes first; each path cancels the other.
	 */
	public static void postIdleRunnableToMainThread(Runnable runnable) {
		CustomIdleHandler idleHandler = new CustomIdleHandler(runnable);
		synchronized (sMainThreadIdelRunnableCache) {
			sMainThreadIdelRunnableCache.put(runnable, idleHandler);
		}
		idleHandler.post();
	}

	/**
	 * Cancels the task in every place it may wait: the delay post, a pool queue, a plain
	 * main-thread post and the idle handler. A task that has already started is not interrupted.
	 */
	public static void removeTask(Runnable runnable) {
		if (runnable == null) {
			return;
		}
		Runnable delayExectorRunnable;
		synchronized (sDelayExecutorRunnableCache) {
			delayExectorRunnable = sDelayExecutorRunnableCache.remove(runnable);
		}
		if (delayExectorRunnable != null) {
			getMainThreadHandler().removeCallbacks(delayExectorRunnable);
		}

		Runnable executorRunnable;
		synchronized (sExecutorRunnableCache) {
			executorRunnable = sExecutorRunnableCache.remove(runnable);
		}
		removeRunnableFromMainThread(runnable);
		try {
			// The cache does not record which pool holds the wrapper, so both are asked; removing
			// from the pool that does not hold it simply finds nothing.
			if (executorRunnable != null && sThreadPool != null) {//添加try-catch，先消耗掉
				sThreadPool.remove(executorRunnable);
			}
			if (executorRunnable != null && sIOThreadPool != null) {
				sIOThreadPool.remove(executorRunnable);
			}
		} catch (Throwable e) {
			Log.e(TAG, " error ignore: " + e.getMessage());
		}
	}

	/**
	 * 从主线程的消息队列移除Runnable
	 */
	public static void removeRunnableFromMainThread(Runnable runnable) {
		if (runnable == null) {
			return;
		}
		getMainThreadHandler().removeCallbacks(runnable);
		CustomIdleHandler handler;
		synchronized (sMainThreadIdelRunnableCache) {
			handler = sMainThreadIdelRunnableCache.remove(runnable);
		}
		if (handler != null) {
			handler.stop();
		}
	}

	/**
	 * Serial queue: mTasks keeps arrival order and mRunning allows one dispatched task at a time.
	 * Each task is wrapped and passed to the static execute on the NORMAL pool; when it ends it
	 * clears mRunning and dispatches the next head.
	 */
	private static class QueueRunnableExcuter implements IQueueTaskExecutor {
		private ArrayList<Runnable> mTasks = new ArrayList<Runnable>();
		private ArrayMap<Runnable, QueueExecutorRunnable> mQueueExecutorRunnables = new ArrayMap<Runnable, QueueExecutorRunnable>();
		private boolean mRunning = false;
		private QueueExecutorRunnable mDispatched;

		private void executeNext() {
			QueueExecutorRunnable toExecutor = null;
			// The head is chosen under the lock, but dispatch happens only after the lock is
			// released.
			synchronized (this) {
				if (mRunning) {
					return;
				}
				if (!mRunning && mTasks.size() > 0) {
					toExecutor = mQueueExecutorRunnables.get(mTasks.get(0));
					mDispatched = toExecutor;
					mRunning = true;
				}
			}
			if (toExecutor != null) {
				// The delay is counted from when the task reaches the head, not from when it was
				// queued. For example, two tasks with 100 ms delays finish no earlier than 100 ms
				// and 200 ms.
				YYTaskExecutor.execute(toExecutor, null, toExecutor.delayMills, toExecutor.priority);
			}
		}

		@Override
		public void execute(Runnable runnable, long delay) {
			execute(runnable, delay, Process.THREAD_PRIORITY_BACKGROUND);
		}

		@Override
		public void execute(Runnable runnable, long delay, int threadPriority) {
			execute(runnable, null, delay, threadPriority);
		}

		@Override
		public void execute(final Runnable task, Runnable callBack, long delayMills, final int priority) {
			if (task == null) {
				return;
			}

			QueueExecutorRunnable ercuratorRunnable = new QueueExecutorRunnable() {
				@Override
				public void run() {
					// The bookkeeping is cleared when the task starts, so a removeTask during its
					// run does not count it as the waiting head.
					synchronized (QueueRunnableExcuter.this) {
						mTasks.remove(task);
						mQueueExecutorRunnables.remove(task);
					}
					try {
						task.run();
						if (callBack != null) {
							getMainThreadHandler().post(callBack);
						}
					} finally {
						synchronized (QueueRunnableExcuter.this) {
							mRunning = false;
						}
						executeNext();
					}
				}
			};
			ercuratorRunnable.task = task;
			ercuratorRunnable.callBack = callBack;
			ercuratorRunnable.delayMills = delayMills;
			ercuratorRunnable.priority = priority;
			synchronized (QueueRunnableExcuter.this) {
				// Queuing an already queued task moves it to the tail and replaces its wrapper:
				// [A, B] plus A becomes [B, A].
				mTasks.remove(task);
				mTasks.add(task);
				mQueueExecutorRunnables.put(task, ercuratorRunnable);
			}
			executeNext();
		}

		@Override
		public void execute(Runnable task, Runnable callBack, long delayMills) {
			execute(task, callBack, delayMills, Process.THREAD_PRIORITY_BACKGROUND);
		}

		@Override
		public void removeTask(Runnable task) {
			if (task == null) {
				return;
			}
			ExecutorRunnable executorRunnable;
			boolean wasRunningHead;
			synchronized (this) {
				// True only when the removed task has been dispatched and is still waiting on its
				// delay or in the pool; the queue must then advance itself, because that task's
				// finally will never run.
				wasRunningHead = mRunning && mDispatched != null && mQueueExecutorRunnables.get(task) == mDispatched;
				mTasks.remove(task);
				executorRunnable = mQueueExecutorRunnables.remove(task);
				if (wasRunningHead) {
					mRunning = false;
				}
			}

			if (executorRunnable != null) {
				// The queue wrapper was the task passed to the static execute, so it is the key in
				// the static caches.
				YYTaskExecutor.removeTask(executorRunnable);
			}
			if (wasRunningHead) {
				executeNext();
			}
		}
	}

	/**
	 * Pooled wrapper that carries one task through dispatch. Free wrappers form a singly linked
	 * list through mNext, guarded by sPoolSync.
	 */
	private static abstract class ExecutorRunnable implements Prioritized, Comparable<Prioritized>, Runnable {

		Runnable task;
		Runnable callBack;
		int priority;
		int taskType;

		//ExecutorRunnable从对象池中获取，使用完毕之后回收
		private static ExecutorRunnable sPool;
		private static int sPoolSize;
		private ExecutorRunnable mNext;
		private static final int MAX_POOL_SIZE = 100;
		private static final Object sPoolSync = new Object();

		private void reset() {
			priority = Process.THREAD_PRIORITY_BACKGROUND;
			task = null;
			callBack = null;
		}

		/**
		 * Returns null when the free list is empty; the caller then creates a new wrapper.
		 */
		public static ExecutorRunnable obtain() {
			synchronized (sPoolSync) {
				if (sPool != null) {
					ExecutorRunnable m = sPool;
					sPool = m.mNext;
					m.mNext = null;
					sPoolSize--;
					return m;
				} else {
					return null;
				}
			}
		}

		/**
		 * Wrappers beyond 100 free ones are not kept and are left to the garbage collector.
		 */
		void recycle() {
			reset();
			synchronized (sPoolSync) {
				if (sPoolSize < MAX_POOL_SIZE) {
					mNext = sPool;
					sPool = this;
					sPoolSize++;
				}
			}
		}

		@Override
		public int compareTo(Prioritized another) {
			return another.getPriority() - priority;
		}

		@Override
		public int getPriority() {
			return priority;
		}

		@Override
		public int hashCode() {
			return priority;
		}

	}

	private static abstract class QueueExecutorRunnable extends ExecutorRunnable {
		long delayMills;
	}

	private static class CustomIdleHandler implements MessageQueue.IdleHandler {
		/**
		 * Read by reflection from the main Looper's mQueue field; if that read yields null, post
		 * throws an Error.
		 */
		private static final MessageQueue mMainThreadQueue = (MessageQueue) ReflectionHelper.getFieldValue(Looper.getMainLooper(), "mQueue");
		private static final long mRunnableDelayTime = 10000;
		private static final Handler mHandler = new HandlEx("IdleHandler", Looper.getMainLooper());
		private Runnable mRunnable;
		private final Runnable mPostRunnable = new Runnable() {
			// Timeout path: after 10 seconds without idle, the idle handler is withdrawn and the
			// runnable runs from the handler.
			@Override
			public void run() {
				if (mMainThreadQueue != null) {
					mMainThreadQueue.removeIdleHandler(CustomIdleHandler.this);
				}
				mRunnable.run();
				synchronized (sMainThreadIdelRunnableCache) {
					sMainThreadIdelRunnableCache.remove(mRunnable);
				}
			}
		};

		public CustomIdleHandler(Runnable runnable) {
			mRunnable = runnable;
		}

		/**
		 * Returning false makes MessageQueue drop this idle handler after one call, and the
		 * timeout post is cancelled first.
		 */
		@Override
		public boolean queueIdle() {
			mHandler.removeCallbacks(mPostRunnable);
			mRunnable.run();
			synchronized (sMainThreadIdelRunnableCache) {
				sMainThreadIdelRunnableCache.remove(mRunnable);
			}
			return false;
		}

		public void post() {
			if (mMainThreadQueue == null) {
				throw new Error("CustomIdleHandler main thread queue is null!");
			}
			mHandler.postDelayed(mPostRunnable, mRunnableDelayTime);
			mMainThreadQueue.addIdleHandler(this);
		}

		public void stop() {
			if (mMainThreadQueue != null) {
				mMainThreadQueue.removeIdleHandler(this);
				mHandler.removeCallbacks(mPostRunnable);
			}
		}
	}

	/**
	 * The main thread is resolved lazily and cached; threads racing here all store the same
	 * Thread.
	 */
	public static boolean isMainThread() {
		Thread currentThread = Thread.currentThread();
		if (sMainThread == null) {
			Looper looper = Looper.getMainLooper();
			if (looper != null) {
				sMainThread = looper.getThread();
			}
		}
		return sMainThread == currentThread;
	}

	/**
	 * Only the normal pool is shut down and nulled, so later NORMAL tasks are dropped silently.
	 */
	public static synchronized void destroy() {
		if (sThreadPool != null) {
			try {
				sThreadPool.shutdown();
			} catch (Throwable e) {
				Log.e(TAG, "Empty Catch on destroy", e);
			}
			sThreadPool = null;
		}
	}

	/**
	 * Each call starts a new HandlerThread at background priority; getLooper blocks until that
	 * thread has prepared its Looper.
	 */
	public static Handler provideHandler(String threadName) {
		HandlerThread thread = new HandlerThread(threadName, THREAD_PRIORITY_BACKGROUND);
		thread.start();
		final Handler handler = new SafeDispatchHandler(thread.getLooper());
		return handler;
	}

	/**
	 * Double-checked lazy creation on the volatile field, so at most one main-thread handler is
	 * built.
	 */
	private static HandlEx getMainThreadHandler() {
		if (sMainThreadHandler == null) {
			synchronized (YYTaskExecutor.class) {
				if (sMainThreadHandler == null) {
					sMainThreadHandler = new HandlEx("MainThreadHandler + 8", Looper.getMainLooper());
				}
			}
		}
		return sMainThreadHandler;
	}

	/**
	 * Lets the code that posts a task attach an argument that the subclass's run reads through
	 * getArg.
	 */
	public static abstract class RunnableEx implements Runnable {

		private Object mArg;

		public Object getArg() {
			return mArg;
		}

		public void setArg(Object arg) {
			mArg = arg;
		}
	}

}
