/*
 * Runs SDK tasks on either a thread pool built here or a caller-supplied ITaskExecutor. One of the
 * create methods must run first, since every other call goes through mExcutorSvc, and isValid
 * reports whether one has. stop shuts down only a pool this class built and leaves a caller's
 * executor running.
 */
package com.privonix.smartdns;

import android.util.Log;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SmartDnsThread
{
    public static interface ITaskExecutor
	{
		/*
		 * beware of the thread safe
		 */
		public boolean addTask(Runnable task);
		
		public void shutdownNow(long timeout);
		
		public int getActiveCount();
		
		public int getPoolSize();
		
		public boolean isShutdown();
		
		public boolean isTerminated();
	}
	
	private static class MyThreadPoolExecutor implements ITaskExecutor
	{
		private ThreadPoolExecutor mExcutorSvc;
		
		static class DefaultThreadFactory implements ThreadFactory 
		{
			final private AtomicInteger threadNumber = new AtomicInteger(1);
			private final ThreadGroup group;
			private final String namePrefix;

			DefaultThreadFactory() 
			{
				group = Thread.currentThread().getThreadGroup();
				namePrefix = "smartdns-dnspool-thread-";
			}

			public Thread newThread(Runnable r) 
			{
				// Threads are numbered from 1 and forced to be non-daemon at normal priority; a
				// stack size of 0 leaves the platform default.
				Thread t = new Thread(group, r,
						namePrefix + threadNumber.getAndIncrement(), 0);
				if (t.isDaemon()) 
				{
					t.setDaemon(false);
				}

				if (t.getPriority() != Thread.NORM_PRIORITY)
				{
					t.setPriority(Thread.NORM_PRIORITY);
				}
				
				return t;
			}
		}
		
		
		public MyThreadPoolExecutor(int corePoolSize, int maximumPoolSize)
		{
			// The SynchronousQueue holds no tasks, so each task needs an idle thread or a new one
			// up to maximumPoolSize. Threads above the core count end after 60 idle seconds, and
			// core threads start at once.
			this.mExcutorSvc = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 60,
					TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new DefaultThreadFactory());
			
			this.mExcutorSvc.prestartAllCoreThreads(); 			
		}

		@Override
		public boolean addTask(Runnable task) 
		{
			Log.i(SDnsCommon.TAG, "add task, " + 
					"thread size: " + this.getPoolSize() + 
					" active size:" + this.getActiveCount());
		 
			try 
			{
				this.mExcutorSvc.execute(task);
				return true;
			} 
			catch (RejectedExecutionException e)
			{
				e.printStackTrace();
				return false;
			}
			
		}

		@Override
		public void shutdownNow(long timeout)
		{
			try 
			{
				// Interrupts running tasks, then waits at most timeout milliseconds; an interrupt
				// during the wait is only logged.
				this.mExcutorSvc.shutdownNow();
				this.mExcutorSvc.awaitTermination(timeout, TimeUnit.MILLISECONDS);
			} 
			catch (InterruptedException e) 
			{
				e.printStackTrace();
			}	
		}

		@Override
		public int getActiveCount()
		{
			return this.mExcutorSvc.getActiveCount();
		}

		@Override
		public int getPoolSize() 
		{
			return this.mExcutorSvc.getPoolSize();
		}

		@Override
		public boolean isShutdown()
		{
			return this.mExcutorSvc.isShutdown();
		}

		@Override
		public boolean isTerminated() 
		{
			return this.mExcutorSvc.isTerminated();
		}
	}
	
	/*
	 * 线程池，可由第三方传入
	 */
	private ITaskExecutor mExcutorSvc = null;
	
	private boolean mReleaseAble;
	
	public void create(int corePoolSize, int maximumPoolSize)
	{
		this.mReleaseAble = true;
		this.mExcutorSvc = new MyThreadPoolExecutor(corePoolSize, maximumPoolSize);
	}
	
	public void create(ITaskExecutor threadObj)
	{
		if (null == threadObj)
		{
			// With no executor given, it falls back to its own pool of 5 core and 20 maximum
			// threads.
			this.create(5, 20);
		}
		else
		{			
			this.mReleaseAble = false;
			this.mExcutorSvc = threadObj;
		}
	}
	
	public String dump()
	{
		return ((this.mExcutorSvc.isShutdown()) || this.mExcutorSvc.isTerminated())? 
				"thread pool is shutdown" 
				:
				" poolSize=" + this.getPoolSize() + " activeCount=" + this.getActiveCount();
	}
	
	public void stop(long timeout)
	{
		if (!this.mReleaseAble)
		{
			return;
		}
		
		/* 最多等待timeout毫秒 */
		this.mExcutorSvc.shutdownNow(timeout);		
	}
	
	public boolean addTask(Runnable task) 
	{
		return this.mExcutorSvc.addTask(task);
	}

	public int getActiveCount()
	{
		return this.mExcutorSvc.getActiveCount();
	}

	public int getPoolSize() {
		return this.mExcutorSvc.getPoolSize();
	}
	
	public boolean isValid()
	{
		return (null != this.mExcutorSvc);
	}
}
