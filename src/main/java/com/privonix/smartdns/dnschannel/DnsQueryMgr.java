/*
 * Sends DNS lookups for a host to a list of servers and keeps a per-host table of delayed retry
 * tasks. For each server it uses UDP first, or HTTP alone while the UDP channel is not ready.
 * mSrvUdpResMap counts UDP replies per server and decides whether the HTTP query goes out at once
 * or only as a delayed backup. After start(), a Timer calls onSendTimer every 30 ms. It pulls due
 * tasks out of mHost2TaskList under that map's lock, then sends them to the HTTP or ISP channel
 * outside the lock.
 */
package com.privonix.smartdns.dnschannel;

import android.util.Log;

import com.privonix.smartdns.SDnsCommon;
import com.privonix.smartdns.SmartDnsImpl;
import com.privonix.smartdns.SmartDnsLogger;
import com.privonix.smartdns.nio.NetMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class DnsQueryMgr {
	/**
	 * Bits tested in onSendTimer: HTTP sends the task through mHttpDnsMgr, API sends it through
	 * mISPDnsMgr.
	 */
	public final static int	REQ_FLAG_HTTP = 0x1;
	public final static int REQ_FLAG_API = 0x2;

	
	/**
	 * Maps host to a map from server address (or TMTASK_KEY) to its pending task, so each host
	 * holds at most one task per server. Every access synchronizes on this map.
	 */
	HashMap<String, HashMap<String, DnsQueryTask>> mHost2TaskList;
	public final static String TMTASK_KEY = "timeoutTask";
	
	/**
	 * UDP reply count per server address, added to by addUdpResCnt and reset by onNetChanged;
	 * every access synchronizes on the map.
	 */
	public HashMap<String, Integer> mSrvUdpResMap = new HashMap<String, Integer>();
	SmartDnsImpl mSmart = null;
	Timer mSendTimer;
	TimerTask m30MsTimerTask;
	public YYUdpDns mUdpMgr = null;
	public YYHttpDns mHttpDnsMgr = null;
	public ISPDns mISPDnsMgr = null;
	
	private AtomicBoolean mStoped = new AtomicBoolean(false);
	
	public DnsQueryMgr(SmartDnsImpl smart) {
		mSmart = smart;
		mHost2TaskList = new HashMap<String, HashMap<String, DnsQueryTask>>();
    	mSendTimer = new Timer();
    	// Only runs once start() schedules it on mSendTimer.
    	m30MsTimerTask = new TimerTask() {
			@Override
			public void run() {
				onSendTimer();
			}
		};
		mUdpMgr = new YYUdpDns(this);
		mHttpDnsMgr = new YYHttpDns(this);
		mISPDnsMgr = new ISPDns(this);
	}

	public void initYYHttpSrv(ArrayList<String> srvAddrs) {
		SmartDnsLogger.INSTANCE.log("initYYHttpSrv, srvAddrs.size=" + srvAddrs.size());
		mUdpMgr.preInitUdpLink(srvAddrs);
	}
	public void stop() {
		mStoped.set(true);
		mSendTimer.cancel();
		mUdpMgr.stop();
	}
	/**
	 * True only when the network is available and at least 2 UDP replies have been counted for
	 * this server since the last network change; for example, a count of 1 gives false.
	 */
	private boolean checkUdpChannel(String srvAddress) {
		boolean hasUdpChannel = false;
		if (NetMgr.getInstance().isAvaible() == false) {
			return false;
		}
		synchronized (mSrvUdpResMap) {
			Integer bSrvResCnt = mSrvUdpResMap.get(srvAddress);
			if (bSrvResCnt != null && bSrvResCnt >= 2) {
				hasUdpChannel = true;
			}
		}
		return hasUdpChannel;
	}

	public void onNetChanged() {
		synchronized (mSrvUdpResMap) {
			mSrvUdpResMap.clear();
		}
	}
	
	public void addUdpResCnt(String ip, int cnt) {
		synchronized (mSrvUdpResMap) {
			Integer ipCnt = mSrvUdpResMap.get(ip);
			// The first report for an address stores cnt as is, so the count starts at cnt rather
			// than 0.
			if (ipCnt == null) ipCnt = cnt;
			else ipCnt += cnt;
			mSrvUdpResMap.put(ip, ipCnt);
		}		
	}
	
	/**
	 * Returns how many servers were queried, capped at maxCount. It returns 0 for an empty list or
	 * a maxCount of zero, and -1 when a negative maxCount ends the loop before the first server.
	 */
	public int sendRequest(final ArrayList<String> httpSrvList, String host, int rid, Integer waiter, int maxCount) {
		if (httpSrvList == null || httpSrvList.size() == 0 || maxCount == 0) {
			return 0;
		}
		int i = 0;
		for (final String httpSrv : httpSrvList) {
			if (i >= maxCount) {
				break;
			}
			// 如果udpmgr还没有初始化完成, 就用兜底的httpdns来现在
			if (mUdpMgr.getInitState() < 2) {
				
				SmartDnsLogger.INSTANCE.log("warnning, smartdns udpchannel not ready");
				mHttpDnsMgr.queryByName(new String []{host}, rid, httpSrv, waiter);
				// 还没有链接过api httpdns, 这里试一下
				if (mUdpMgr.getInitState() == 0) {
					 mSmart.getThreadPool().addTask(new Runnable() {
						
						@Override
						public void run() {
							mUdpMgr.preInitUdpLink(httpSrvList);
							SmartDnsLogger.INSTANCE.log("try to establish udp link again");
						}
					});
					
				} 
			} else {// 以udp发送优先
				// UDP is always sent here; a server with proven UDP replies gets HTTP only as a
				// backup task due after 120 ms, otherwise HTTP goes out at once as well.
				mUdpMgr.queryByName(host, rid, httpSrv, waiter);
				if (checkUdpChannel(httpSrv)) {
					scheduleTask(httpSrv, host, 120, rid, waiter);
				} else {
					mHttpDnsMgr.queryByName(new String [] {host}, rid, httpSrv, waiter);
				}
				
			}
			i++;
		}

		if (i == 0 && httpSrvList.size() != 0) return -1;
		return i;
	}
	/**
	 * Counts only servers whose HTTP query returned true, so failed servers don't use up maxCount
	 * and later servers in the list are still tried.
	 */
	public int sendHttpRequest(ArrayList<String> httpSrvList, String[] hosts, int rid, Integer waiter, int maxCount) {
		if (httpSrvList == null || httpSrvList.size() == 0 || maxCount == 0) {
			return 0;
		}
		int i = 0;
		for (String httpSrv : httpSrvList) {
			if (i >= maxCount) {
				break;
			}			
			if (mHttpDnsMgr.queryByName(hosts, rid, httpSrv, waiter)) {
				i++;
			}
		}
		if (i == 0 && httpSrvList.size() != 0) return -1;
		return i;
	}
	/**
	 * Keeps at most one task per host and server; an existing task keeps its rid and waiter, and
	 * only its interval is replaced.
	 */
	public void scheduleTask(String httpSrv, String host, long interval, int rid, Integer waiter) {
		if (httpSrv == null) {
			return;
		}
		if (host == null) {
			return;
		}		
		synchronized (mHost2TaskList) {
			HashMap<String, DnsQueryTask> taskList = mHost2TaskList.get(host);
			if (taskList == null) {
				taskList = new HashMap<String, DnsQueryTask>();
				mHost2TaskList.put(host, taskList);
			}
			DnsQueryTask task = taskList.get(httpSrv);
			if (task == null) {
				task = new DnsQueryTask(interval, host, REQ_FLAG_HTTP, waiter, httpSrv, rid);
				taskList.put(httpSrv, task);
			}
			task.setInterval(interval);
		}			
	}	
	/**
	 * Adds tasks only for servers that have none yet; the first three new ones wait 1000 ms and
	 * later ones 1500 ms, so five new servers get 1000, 1000, 1000, 1500, 1500.
	 */
	public void ScheduleRequest(ArrayList<String> httpSrvList, String host, int rid, Integer waiter) {
		if (httpSrvList == null || httpSrvList.size() == 0) {
			return;
		}
		if (host == null) {
			return;
		}		
		synchronized (mHost2TaskList) {
			HashMap<String, DnsQueryTask> taskList = mHost2TaskList.get(host);
			if (taskList == null) {
				taskList = new HashMap<String, DnsQueryTask>();
				mHost2TaskList.put(host, taskList);
			}
			int count = 0;
			for (String httpSrv : httpSrvList) {
				long interval = count < 3 ? 1000 : 1500;
				if (!taskList.containsKey(httpSrv)) {
					taskList.put(httpSrv, new DnsQueryTask(interval, host, REQ_FLAG_HTTP, waiter, httpSrv, rid));
					++count;
				}
			}
		}			
	}
	public void scheduleGetApiTask(String host, int rid, Integer waiter, long timeOut) {
		if (host == null) return;
		
		synchronized (mHost2TaskList) {
			HashMap<String, DnsQueryTask> taskList = mHost2TaskList.get(host);
			if (taskList == null) {
				taskList = new HashMap<String, DnsQueryTask>();
				mHost2TaskList.put(host, taskList);
			}
			
			// Interval from timeOut: below 1500 gives 1000, 1500 to 4000 gives 1500, and above
			// 4000 gives timeOut minus 1500 (5000 gives 3500). Any earlier TMTASK_KEY task for the
			// host is replaced.
			long interval = 1500;
			if (timeOut < interval) {
				interval = 1000;
			} else if (timeOut > interval + 2500) {
				interval = timeOut - 1500;
			}
			
			taskList.put(TMTASK_KEY, new DnsQueryTask(interval, host, REQ_FLAG_API, waiter, TMTASK_KEY, rid));
		}
	}
	public void cancelRequest(String host) {
		if (host == null) {
			return;
		}		
		synchronized (mHost2TaskList) {
			// Drops every pending task for the host at once, both HTTP and ISP.
			mHost2TaskList.remove(host);
		}
	}
	/**
	 * Tasks are one-shot: a due task is removed from the table before it is sent. Hosts left with
	 * no tasks are removed as well.
	 */
	public void onSendTimer() {
		if (mStoped.get() == true) return;
		ArrayList<DnsQueryTask>runTasks = new ArrayList<DnsQueryTask>(); 
		synchronized (mHost2TaskList) {
			// With no tasks pending, the method returns here, so mUdpMgr.onResendTimer below runs
			// only on ticks that find at least one host in the table.
			if (mHost2TaskList.size() == 0) return;
			long now = System.currentTimeMillis();
			Iterator<String> iter = mHost2TaskList.keySet().iterator();
			while (iter.hasNext()) {
				String key = iter.next();
				HashMap<String, DnsQueryTask> taskList = mHost2TaskList.get(key);
				Iterator<Map.Entry<String, DnsQueryTask>> iter2 = taskList.entrySet().iterator();
				while (iter2.hasNext()) {
					Map.Entry<String, DnsQueryTask> entry2 = iter2.next();
					DnsQueryTask task = entry2.getValue();
					if (now - task.mNow > task.mInterval) {
						runTasks.add(task);
						iter2.remove();
					}
				}
				if (taskList.isEmpty()) {
					iter.remove();
				}
			}	
		}
		
		
		// Sends happen after the lock is released, so network calls never block scheduleTask or
		// cancelRequest; the stop flag is checked again before each task.
		for (DnsQueryTask task : runTasks) {
			if (mStoped.get() == true) break;
			if ((task.mFlag & REQ_FLAG_HTTP) != 0) {
				mHttpDnsMgr.queryByName(new String[]{task.mHost}, task.mRid, task.mHttpSrv, task.mWaiter);
			} else if ((task.mFlag & REQ_FLAG_API) != 0) {
				Log.i(SDnsCommon.TAG, "run ISPDns request, host=" + task.mHost);
				mISPDnsMgr.scheudleQueryByName(task.mHost, task.mRid, task.mWaiter, 0);
			}
		}
		mUdpMgr.onResendTimer();
	}
	public void onDelayWorkTimer() {
		mUdpMgr.onDelayTimer();
		mISPDnsMgr.onDelayTimer();
	}
	public void start() {
		// The first tick comes after 100 ms, then one every 30 ms. A cancelled java.util.Timer
		// rejects new schedules, so start() cannot follow stop().
		mSendTimer.schedule(m30MsTimerTask, 100, 30);
	}
}
