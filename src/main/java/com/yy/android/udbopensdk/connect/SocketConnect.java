/*
 * Starts a socket connection by racing worker threads over candidate servers, with one
 * MyHandlerListener gathering their results. The first thread to connect hands its socket to a
 * SocketThread. If every thread ends without a connection, or the timeout message fires first, the
 * callback gets a failure and the attempt is reported. A request with the same key is refused for
 * 60 seconds after it starts unless a failure clears it. The best IP is kept in memory and saved,
 * and failed servers go on the bad-IP list.
 */
package com.yy.android.udbopensdk.connect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.yy.android.sdkServices.SharedPreferencesHelper;
import com.yy.android.tools.ErrorCode;
import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.UdbConfig;
import com.yy.android.udbopensdk.callback.ISocketCallBack;

import java.net.Socket;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public enum SocketConnect {
	INSTANCE;
	private static final String TAG = "SocketConnect";
	private static final int MSG_CONNECTTION_TIME_OUT = 8845;
	/**
	 * 60秒内的同一请求视为重复连接
	 */
	private static final int REPEAT_TIME_INTERVAL = 60;// second
	protected static String releaseUrl = "http://report.example/ws/network.do";
	private static String releaseAddress = "gateway.example";
	private static int releasePort = 80;
	public static boolean openhttpsdns = false;

	/**
	 * Overall attempt timeout in seconds; connect multiplies it by 1000 for the delayed message.
	 */
	public int connnettimeout = 60;// 默认的超时时间是60秒

	private ConcurrentHashMap<String, Long> connectMap = new ConcurrentHashMap<String, Long>();
	private AtomicReference<String> bestIp = new AtomicReference<String>();

	public void connect(ISocketParams params, ISocketCallBack iSocketCallBack,
			long linked) {

		if (isRepeatRequest(params, iSocketCallBack)) {
			return;
		}
		boolean needShutdown = false;
		// 如果当前线程没有Looper,自己初始化. 否则,由调用者去初始化
		if (Looper.myLooper() == null) {
			Looper.prepare();
			needShutdown = true;
		}
		MyHandlerListener Listener;
		if (UdbConfig.INSTANCE.isDebug()) {
			String[] test = new String[] { (UdbConfig.INSTANCE
					.getDebugAddress() + ":" + UdbConfig.INSTANCE.getDebugPort()) };

			// The count passed in must equal the number of threads started, because the failure
			// callback fires when that count reaches zero.
			Listener = new MyHandlerListener(params, iSocketCallBack, linked,
					1);
			new Thread(new IPConnectingRunnable(Listener, "debug", test, null,
					null)).start();
		} else {
			// bestIp may be null or empty, which leaves the best thread no candidates; the same
			// array is passed as repeatList, and the HTTP thread drops it from its list.
			String[] bestlist = { bestIp.get() };

			Listener = new MyHandlerListener(params, iSocketCallBack, linked, 3);
			// 最优ip
			new Thread(new IPConnectingRunnable(Listener, "best", bestlist,
					null, null)).start();
			// 走dns
			new Thread(new DNSConnectingRunnable(Listener, "dns",
					releaseAddress, releasePort, bestlist)).start();
			// 走http
			new Thread(new HTTPConnectingRunnable(Listener, "http", releaseUrl,
					bestlist)).start();
		}
		// A connection or the last thread ending removes this message; otherwise handleMessage
		// fails the attempt.
		Listener.sendEmptyMessageDelayed(MSG_CONNECTTION_TIME_OUT,
				connnettimeout * 1000);
		// Looper.loop() 会阻塞, 此后的代码将无法得到执行.
		// 连接结束时由监听者退出looper.
		if (needShutdown) {
			// The looper is handed over before loop() blocks so whichever outcome comes first can
			// quit it and let connect return; a caller's own Looper is not quit.
			Listener.setShutdownLooper(Looper.myLooper());
			Looper.loop();
		}
	}

	/**
	 * 判断是不是短期内的多次请求
	 */
	private boolean isRepeatRequest(ISocketParams params,
			ISocketCallBack iSocketCallBack) {
		try {
			long now = System.currentTimeMillis();
			String key = params.toString4RepeatChecking();
			// Elapsed time is truncated to whole seconds: 59,999 ms counts as 59 and is a repeat,
			// while 60,000 ms counts as 60 and is allowed.
			if ((connectMap.containsKey(key))
					&& (((now - connectMap.get(key).longValue()) / 1000L) < REPEAT_TIME_INTERVAL)) {
				iSocketCallBack.onFail(ErrorCode.get(-120));
				return true;
			}
			// The start time is recorded only for allowed requests, so rejected repeats do not
			// extend the window.
			connectMap.put(key, now);
		} catch (Exception e) {
			e.printStackTrace();
			if (iSocketCallBack != null)
			iSocketCallBack.onFail(ErrorCode
					.get(-129));
			return true;
		}
		return false;
	}

	public void removeConnect(ISocketParams params) {
		if (params != null)
			connectMap.remove(params.toString4RepeatChecking());
	}

	/**
	 * 设置最优ip
	 */
	public void setBestIpPort(String ipStr) {
		// Locked on bestIp so the memory value, saved value and bad-IP list change together with
		// removeBestIpPort.
		synchronized (bestIp) {
			if (!UdbConfig.INSTANCE.isDebug()) {
				bestIp.set(ipStr);
				SharedPreferencesHelper.saveIp(ipStr);

				BadIPManager.remove(ipStr);// 从黑名单删除
			}
		}
	}

	/**
	 * 移除最优ip 并将它加入黑名单
	 */
	public void removeBestIpPort(String ipStr) {
		synchronized (bestIp) {
			// The best IP is cleared only if it is the failed one, but the failed entry is added
			// to the bad-IP list in every case.
			if ((bestIp.get() != null) && (bestIp.get().equals(ipStr))) {
				bestIp.set("");
				SharedPreferencesHelper.saveIp("");
			}
			BadIPManager.add(ipStr);// 加入黑名单
		}
	}

	class MyHandlerListener extends Handler implements
			SocketConnect.ConnectListener {
		ISocketParams params;
		ISocketCallBack iSocketCallBack;
		long linked;
		long start;
		/**
		 * Pipe-separated record of failures from onSubConnectFailed, sent with failure reports: a
		 * then b gives a|b.
		 */
		StringBuffer mFailedIps = null;
		/**
		 * Set by the first successful connection or by the timeout; once true, workers stop and
		 * later sockets are closed.
		 */
		AtomicBoolean isConntected;
		AtomicInteger threadNumber;
		Looper looper = null;

		public MyHandlerListener(ISocketParams params,
				ISocketCallBack iSocketCallBack, long linked, int threadNumber) {
			this.params = params;
			this.iSocketCallBack = iSocketCallBack;
			this.linked = linked;
			start = System.currentTimeMillis();
			isConntected = new AtomicBoolean(false);
			this.threadNumber = new AtomicInteger(threadNumber);
		}

		@Override
		public void onConnected(Socket socket, String currip, String name) {
			// 如果已经有子线程连上,则关闭socket
			// 就算该线程判断需要链接,下一有可能该线程就不需要链接了.也要先确定socket被关闭
			if (isConntected.compareAndSet(false, true) == false) {
				try {
					socket.close();
				} catch (Exception e) {

				}
				return;
			}

			// 将延时Messge去除
			removeMessages(MSG_CONNECTTION_TIME_OUT);
			OpenUdbSdk.INSTANCE.currip = currip;
			SocketThread thread = new SocketThread(socket, params,
					iSocketCallBack);

			new Thread(thread).start();
			// 增加成功率报表
			long connectTime = System.currentTimeMillis();
			DataReport.Report_new("socketconnect_" + name, linked, start,
					connectTime, "", "", "-1", "-1", "success", "", currip);
			// Quitting lets connect return; looper is null when the caller supplied its own
			// Looper.
			if (looper != null) {
				looper.quit();
				Log.d(TAG, "remove looper");
			}
		}

		@Override
		public boolean needConnecting() {
			return !isConntected.get();
		}

		@Override
		public void onSubThreadEnd() {

			// Only the last thread to end acts; if a connection or the timeout came first,
			// isConntected is true and nothing happens.
			if (threadNumber.decrementAndGet() <= 0) {
				if (!isConntected.get()) {
					removeConnect(this.params);
					// 将延时Messge去除
					removeMessages(MSG_CONNECTTION_TIME_OUT);
					OpenUdbSdk.INSTANCE.currip = "";
					if (iSocketCallBack != null) {
						iSocketCallBack.onFail(ErrorCode
								.get(-135));
					}

					// 增加失败率报表
					DataReport.Report_new("socketconnect_all", linked, start,
							System.currentTimeMillis(), "", "", "-1", "-1",
							"-135",
							ErrorCode.get(-135),
							mFailedIps == null ? "" : mFailedIps.toString());
					if (looper != null) {
						looper.quit();
						Log.d(TAG, "remove looper");
					}
				}
			}
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_CONNECTTION_TIME_OUT) {
				// 连接超时,直接回调失败
				removeConnect(this.params);
				OpenUdbSdk.INSTANCE.currip = "";
				// Marks the attempt done so workers stop and any socket connected later is closed
				// by onConnected instead of being used.
				isConntected.set(true);
				if (iSocketCallBack != null) {
					iSocketCallBack.onFail(ErrorCode
							.get(-122));
				}
				// 增加失败率报表
				DataReport.Report_new("socketconnect_all", linked, start,
						System.currentTimeMillis(), "", "", "-1", "-1",
						"-122",
						ErrorCode.get(-122),
						mFailedIps == null ? "" : mFailedIps.toString());
				if (looper != null) {
					looper.quit();
					Log.d(TAG, "remove looper");
				}
			}
			super.handleMessage(msg);
		}

		@Override
		public void onSubConnectFailed(String str) {
			// 子线程链接失败,记录下来
			if (mFailedIps == null) {
				mFailedIps = new StringBuffer();
			} else {
				mFailedIps.append("|");
			}
			mFailedIps.append(str);
		}

		@Override
		public void setShutdownLooper(Looper looper) {
			this.looper = looper;
		}

	}

	/**
	 * Workers check needConnecting, offer a connected socket to onConnected, and call
	 * onSubThreadEnd once each when they finish.
	 */
	public static interface ConnectListener {
		public void onConnected(Socket socket, String currip, String name);

		public boolean needConnecting();

		public void onSubThreadEnd();

		public void onSubConnectFailed(String str);

		public void setShutdownLooper(Looper looper);
	}
}
