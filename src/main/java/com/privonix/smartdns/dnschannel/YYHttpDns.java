/*
 * Sends one HTTP-DNS lookup for a batch of host names to a single server on a worker thread, then
 * folds the reply into the shared cache and statistics. queryByName wraps the arguments in a
 * YYHttpDnsRequest, queues its queryByHttpDns on the SmartDnsImpl thread pool, and returns whether
 * the pool accepted the task. The request posts a form body and parses the reply with
 * YYDnsProto.YYDnsResponse. On success it stores the results, the user's ISP and WAN address, and
 * it wakes threads waiting on the shared waiter object. The measured time feeds both the stats
 * record for the request id and the server manager's per-network ranking.
 */
package com.privonix.smartdns.dnschannel;

import android.util.Log;

import com.privonix.smartdns.SDnsCommon;
import com.privonix.smartdns.SmartDnsImpl;
import com.privonix.smartdns.SmartDnsLogger;
import com.privonix.smartdns.SmartDnsStats;
import com.privonix.smartdns.util.HttpUtil;

public class YYHttpDns {
    public DnsQueryMgr mQueryMgr = null;

    public YYHttpDns(DnsQueryMgr queryMgr) {
        mQueryMgr = queryMgr;
    }

    SmartDnsImpl getSmartDnsImpl() { return mQueryMgr.mSmart;}

    /**
     * waiter serves only as a monitor: queryByHttpDns calls notifyAll on this same Integer
     * instance once a non-null reply arrives, and sends no notify when the post returns null.
     */
    public boolean queryByName(final String[] host, final int rid, final String httpSrv, final Integer waiter) {
        final YYHttpDnsRequest DnsRequest = new YYHttpDnsRequest(host, httpSrv, rid, waiter,this);
        return mQueryMgr.mSmart.getThreadPool().addTask(new Runnable() {
            @Override
            public void run() {
                DnsRequest.queryByHttpDns();
            }
        });
    }


    public static class YYHttpDnsRequest {
        private int mrid;
        /**
         * Per-request detail record, filled in as queryByHttpDns runs and handed to the stats
         * module under the request id at the end.
         */
        SmartDnsStats.DnsReqDetaiStats m_stats=null;
        private String[] mHost;
        private String    mSrvAddr;
        private Integer mWaiter;
        private YYHttpDns  mHttpDnsMgr;

        public YYHttpDnsRequest(String[] host, String srvAddr, int rid, Integer waiter,YYHttpDns httpdnsMgr) {
            mHost = host;
            m_stats = new SmartDnsStats.DnsReqDetaiStats();
            setRid(rid);
            mSrvAddr = srvAddr;
            mWaiter = waiter;
            mHttpDnsMgr = httpdnsMgr;
        }

        public void queryByHttpDns() {
            boolean suc = false;
            long operatorBegin = System.currentTimeMillis();
            SmartDnsImpl smartdns= mHttpDnsMgr.getSmartDnsImpl();
            m_stats.reqType = "yyhttp";
            m_stats.srv = mSrvAddr;
            Log.i(SDnsCommon.TAG,"queryByHttpDns.run begin, time="+System.currentTimeMillis()+" tid="+Thread.currentThread().getId()+" rid ="+getRid()+" httpDns="+mSrvAddr);
            // Registration happens before the network call, so it takes place even when the post
            // later fails.
            smartdns.getStats().insertRequestInfo(mrid);  //先插入请求
            final String urlHttpDns = "http://"+mSrvAddr+":15189/dns_query";
            // Builds a form body without URL-encoding, for example hosts {a.com, b.com} give
            // dns=a.com&dns=b.com.
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < mHost.length; ++i) {
                body.append("dns=" + mHost[i]);
                if (i < mHost.length - 1) {
                    body.append('&');
                }
            }
            // http post
            String res = HttpUtil.postHttpURLConnectionWithResult(urlHttpDns, body.toString());
            // A null reply is recorded as a timeout with msg "0". This branch reports no RTT,
            // sends no notify and does not touch the server ranking.
            if (res == null) {
                m_stats.res = "unres_timeout";
                m_stats.msg = "0";
                SmartDnsLogger.INSTANCE.log("HttpDnsRequest timeout, host = " + body.toString()+" httpdns="+mSrvAddr);
            } else {
                SmartDnsLogger.INSTANCE.log("HttpDnsRequest res: " + res+ " host="+body.toString()+" httpdns="+mSrvAddr+ " rid="+getRid());
                long end = System.currentTimeMillis();
                // The time is measured from the start of queryByHttpDns, so it also includes
                // logging, the stats insert and body building, not just the network round trip.
                long mRtt = (end - operatorBegin);
                YYDnsProto.YYDnsResponse response = new YYDnsProto.YYDnsResponse();
                // Failure codes are EParse for unparsable JSON, EParse plus the status (e.g.
                // EParse2) for a nonzero overall status, and EIPS when the cache insert returns a
                // negative count. Otherwise msg holds the number of inserted addresses.
                if (!response.parse(res)) {
                    m_stats.msg = "EParse";
                } else if (response.mStatus != 0) {
                    m_stats.msg = "EParse"+response.mStatus;
                } else {
                    int ips=mHttpDnsMgr.getSmartDnsImpl().getCacheMgr().currentCache().insertYYResult(response);
                    if (ips<0) {
                        m_stats.msg = "EIPS";
                    } else {
                        suc = true;
                        m_stats.msg = ""+ips;
                    }
                }

                if (suc) {
                    mHttpDnsMgr.getSmartDnsImpl().setIsp(response.muser_isp);
                    mHttpDnsMgr.getSmartDnsImpl().getCacheMgr().currentCache().setUserWanIP(response.muser_ip);
                    m_stats.res = "res_sucess";
                    if (mRtt != -1) {
                        smartdns.getStats().setRequestInfo(mrid,mSrvAddr,mRtt,"yyhttp", 1);
                    }
                } else {
                    m_stats.res = "res_fail";
                }
                Log.i(SDnsCommon.TAG,"queryByHttpDns.run notify , time="+System.currentTimeMillis());
                try {
                    // notifyAll must be called while holding the waiter's monitor. The empty catch
                    // also absorbs a null waiter, so the RTT bookkeeping below still runs.
                    synchronized (mWaiter) {
                        mWaiter.notifyAll();
                    }
                }catch (Exception e) {

                }
                m_stats.cost = mRtt;
                // Half the measured time is passed on as the server RTT, e.g. 120 ms gives 60, and
                // it is recorded against the current network so that rankings are kept per
                // network.
                mHttpDnsMgr.mQueryMgr.mSmart.getHttpSrvMgr().setRtt(mHttpDnsMgr.mQueryMgr.mSmart.curentNetworkInfo(), mSrvAddr, mRtt / 2);
            }
            smartdns.getStats().setRequestDetai(getRid(),m_stats);
            SmartDnsCdn.clear();
        }

        public int getRid() {
            return mrid;
        }

        public void setRid(int rid) {
            this.mrid = rid;
        }
    }
}
