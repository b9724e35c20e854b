/*
 * Keeps the pool of HTTP-DNS server addresses grouped by ISP, ranks them by score under the
 * current network, and hands out subsets for queries. Three maps are kept in step under mSrvLocks:
 * address to HttpSrvInfo, ISP to a shuffled address list, and ISP to a ranked HttpSrvInfo list.
 * Each ranked list is also locked on itself while it is sorted or read. setRtt feeds measurements
 * in and re-sorts an ISP's list on a throttled schedule, while the getBy* methods read either the
 * ranked lists or the shuffled ones. store and restore persist per-address state through
 * Marshallable in the app cache, and restored bytes stay in mRestoreHttp2SrvInfo so that servers
 * inserted later pick them up.
 */
package com.privonix.smartdns.httpsrv;

import android.util.Log;

import com.privonix.smartdns.SDnsCommon;
import com.privonix.smartdns.SmartDnsImpl;
import com.privonix.smartdns.util.CommonUtil;
import com.privonix.smartdns.util.Marshallable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class HttpSrvMgr {
    /**
     * Serialized per-address state loaded by restore, keyed by address. InsertHttpDnsSrv applies
     * it to each server it newly adds.
     */
    public ConcurrentHashMap<String, byte[]> mRestoreHttp2SrvInfo;
    // 按当前网络下的得分排序, 每个ISP各自维护一套rtt排名
    public static class SortByScore implements  Comparator {
        private HttpSrvMgr  mSrvMgr;
        public SortByScore(HttpSrvMgr srvMgr) {
            mSrvMgr = srvMgr;
        }
        @Override
        public int compare(Object o1, Object o2) {
            HttpSrvInfo a = (HttpSrvInfo)o1;
            HttpSrvInfo b = (HttpSrvInfo)o2;
            SDnsCommon.NetworkHPInfo curInfo = mSrvMgr.mSmartDnsImpl.curentNetworkInfo();
            return (int)(a.getScore(curInfo) - b.getScore(curInfo));
        }
    }
    /**
     * getAndSet makes enable and disable act only on a real state change, so repeated calls with
     * the same flag do nothing.
     */
    private AtomicBoolean mDefaultEnable;
    public static String[]  s_CtlHttpDnsArray = {"203.0.113.1","203.0.113.2","203.0.113.3","203.0.113.4"};
    public static String[]  s_CncHttpDnsArray = {"203.0.113.5","203.0.113.6","203.0.113.7","203.0.113.8"};
    public static String[]  s_EduHttpDnsArray = {"203.0.113.9","203.0.113.10"};
    public static String[]  s_CMcHttpDnsArray = {"203.0.113.11","203.0.113.12"};
    /**
     * Guards mHttpSrvInfos, mIsp2Server and mIsp2SrvInfos. Each per-ISP HttpSrvInfo list is
     * additionally locked on itself.
     */
    public Object mSrvLocks;
    // meta data
    public SmartDnsImpl mSmartDnsImpl = null;
    public HashMap<String,HttpSrvInfo> mHttpSrvInfos = new HashMap<String,HttpSrvInfo>(); // addr=>info

    // isp => server addresses
    public HashMap<String,ArrayList<String>> mIsp2Server = new HashMap<String, ArrayList<String>>();
    //先按服务商存ip地址,然后存排名,以此为基础进行分组.  所以，当前状态下可能某些服务商下面没有HttpDns
    public HashMap<String,ArrayList<HttpSrvInfo>> mIsp2SrvInfos;

    // 选择策略
    public HttpSrvSelectPolicy mSelectPolicy;

    // RTT状态
    public ConcurrentHashMap<String,AtomicLong> mIsp2RttUpdates; //rtt更新次数
    /**
     * Enabling registers each built-in list under its own ISP key. The same srvs list can be
     * cleared and reused between calls because InsertHttpDnsSrv only iterates it and copies the
     * entries into its own lists. Disabling removes by address, so a built-in address is dropped
     * whichever ISP it was filed under.
     */
    public void setDefaultHttpSrv(boolean enable) {
        if (enable && !mDefaultEnable.getAndSet(true)) {
            ArrayList<String> srvs = new ArrayList<String>();
            srvs.addAll(Arrays.asList(s_CMcHttpDnsArray));
            InsertHttpDnsSrv(srvs, "ISP_YiDong");
            srvs.clear();
            srvs.addAll(Arrays.asList(s_CtlHttpDnsArray));
            InsertHttpDnsSrv(srvs, "ISP_DianXin");
            srvs.clear();
            srvs.addAll(Arrays.asList(s_CncHttpDnsArray));
            InsertHttpDnsSrv(srvs, "ISP_LianTong");
            srvs.clear();
            srvs.addAll(Arrays.asList(s_EduHttpDnsArray));
            InsertHttpDnsSrv(srvs, "ISP_JiaoYuWang");
        }
        else if (!enable && mDefaultEnable.getAndSet(false)) {
            ArrayList<String> srvs = new ArrayList<String>();
            srvs.addAll(Arrays.asList(s_CMcHttpDnsArray));
            srvs.addAll(Arrays.asList(s_CtlHttpDnsArray));
            srvs.addAll(Arrays.asList(s_CncHttpDnsArray));
            srvs.addAll(Arrays.asList(s_EduHttpDnsArray));
            removeHttpDnsSrv(srvs);
        }
    }

    public HttpSrvMgr(SmartDnsImpl smartDns) {
        mSmartDnsImpl = smartDns;
        mDefaultEnable = new AtomicBoolean(false);
        mIsp2SrvInfos = new HashMap<String, ArrayList<HttpSrvInfo>>();
        mSelectPolicy = new HttpSrvSelectPolicy(this);
        mRestoreHttp2SrvInfo = new ConcurrentHashMap<String, byte[]>();
        mIsp2RttUpdates = new  ConcurrentHashMap<String,AtomicLong>();
        mSrvLocks = new Object();
        // Because defaults are registered here, a new manager already holds servers for four ISP
        // keys.
        setDefaultHttpSrv(true);
    }

    /**
     * The server is looked up under mSrvLocks and its RTT is recorded outside that lock; unknown
     * addresses are ignored. getAndAdd returns the old count, so a sort runs for counts 0 through
     * 9 and then for every multiple of 5. For example, 10 and 15 sort while 11 to 14 do not.
     */
    public void setRtt(SDnsCommon.NetworkHPInfo netinfo,String addr, long rtt) {
        boolean reSort = false;
        HttpSrvInfo srv = null;
        synchronized (mSrvLocks) {
            srv = mHttpSrvInfos.get(addr);
        }
        if (srv == null)
            return;

        //先更新当前状态下的排名统计
        srv.addRtt(netinfo,new SDnsCommon.Rtt(rtt));
        // 再向ISP汇报信息
        AtomicLong  ispStats = mIsp2RttUpdates.get(srv.mIsp);
        if (null != ispStats) {
            long operates = ispStats.getAndAdd(1);
            reSort = (operates < 10 || operates % 5 == 0);
        }
        if (reSort){
            ArrayList<HttpSrvInfo> isp2SrvInfo;
            synchronized (mSrvLocks) {
                isp2SrvInfo = mIsp2SrvInfos.get(srv.mIsp);
            }
            if (isp2SrvInfo == null)
                return;
            // Sorting under the list's own lock stops readers in getByScore, getByScoreAndIsp and
            // dumpScore from seeing it half sorted.
            synchronized(isp2SrvInfo) {
                Collections.sort(isp2SrvInfo, new HttpSrvMgr.SortByScore(this));
            }
        }
    }

    /**
     * Always returns a non-null list, creating and registering an empty one for an unseen ISP.
     * Every caller holds mSrvLocks.
     */
    private ArrayList<String> getSrvList(String isp,boolean insertIfNoThisIsp) {
        ArrayList<String> srvArray = mIsp2Server.get(isp);
        if (srvArray == null) {
            srvArray = new ArrayList<String>();
            mIsp2Server.put(isp, srvArray);
        }
        return srvArray;
    }

    /**
     * Same get-or-create rule as getSrvList, applied to the ranked info lists.
     */
    private ArrayList<HttpSrvInfo> getSrvInfoList(String isp,boolean insertIfNoThisIsp) {
        ArrayList<HttpSrvInfo> srvArray = mIsp2SrvInfos.get(isp);
        if (srvArray == null) {
            srvArray = new ArrayList<HttpSrvInfo>();
            mIsp2SrvInfos.put(isp, srvArray);
        }
        return srvArray;
    }

    /**
     * Adds only addresses not yet known under any ISP, so an address keeps the ISP it was first
     * filed under. New servers are appended to the ranked list unsorted and take any restored
     * state. The address list is reshuffled on every call. The RTT counter is created at 0 only
     * when missing, so re-adding to an ISP keeps its re-sort schedule. Empty input returns early,
     * so no empty ISP entries are created.
     */
    public void InsertHttpDnsSrv(ArrayList<String> srvs, String isp) {
        if (srvs.size() == 0)
            return;
        synchronized (mSrvLocks) {
            ArrayList<String> srvArray = getSrvList(isp, true);
            ArrayList<HttpSrvInfo> srvInfos = getSrvInfoList(isp, true);
            synchronized (srvInfos) {
                for (String it : srvs) {
                    if (!mHttpSrvInfos.containsKey(it)) { //没有这个地址
                        HttpSrvInfo rtt = new HttpSrvInfo(isp, it);
                        mHttpSrvInfos.put(it, rtt);
                        srvInfos.add(rtt);
                        srvArray.add(it);
                        byte[] data = mRestoreHttp2SrvInfo.get(it);
                        if (null != data) {
                            rtt.restore(data);
                        }
                    }
                }
            }
            Collections.shuffle(srvArray);
            if (!mIsp2RttUpdates.containsKey(isp)) {
                mIsp2RttUpdates.put(isp, new AtomicLong(0));
            }
        }
    }
    /**
     * Sorts the list before logging, so calling this also reorders the live ranking.
     */
    public void dumpScore(String isp) {
        ArrayList<HttpSrvInfo>  isp2SrvInfo;
        synchronized (mSrvLocks) {
            isp2SrvInfo  = mIsp2SrvInfos.get(isp);
        }
        if (isp2SrvInfo == null)
            return;
        synchronized(isp2SrvInfo) {
            Collections.sort(isp2SrvInfo, new HttpSrvMgr.SortByScore(this));
            SDnsCommon.NetworkHPInfo networkInfo = mSmartDnsImpl.curentNetworkInfo();
            for (HttpSrvInfo it : isp2SrvInfo) {
                Log.i("smartdns","dumpScore: httpdns="+it.mServerAddr+", score="+it.getScore(networkInfo)+" networkInfo="+networkInfo.toString());
            }
        }
    }
    /**
     * Removes each known address from all three maps and skips unknown ones. When an ISP's address
     * list empties, its entry and RTT counter are dropped, so a later insert restarts the counter
     * at 0.
     */
    public void removeHttpDnsSrv(ArrayList<String> srvs) {
        if (srvs.size() == 0)
            return;
        synchronized (mSrvLocks) {
            for (String it : srvs) {
                HttpSrvInfo srv =  mHttpSrvInfos.get(it);
                if (srv == null)
                    continue;

                ArrayList<String> srvArray = getSrvList(srv.mIsp, false);
                if (null != srvArray) {
                    srvArray.remove(it);
                    if (srvArray.size() == 0) {
                        mIsp2Server.remove(srv.mIsp);
                        mIsp2RttUpdates.remove(srv.mIsp);
                    }
                }
                ArrayList<HttpSrvInfo> srvInfos = getSrvInfoList(srv.mIsp, false);
                synchronized (srvInfos) {
                    if (null != srvInfos) {
                        srvInfos.remove(srv);
                        if (srvInfos.size() == 0)
                            mIsp2SrvInfos.remove(srv.mIsp);
                    }
                }
                mHttpSrvInfos.remove(it);
            }
        }
    }
    // 前ispTop个按得分取, 其余随机取
    public  ArrayList<String> getByScoreAndIsp(int maxSrv, int ispTop, String isp) {
        // Returns null for inconsistent counts, the unknown-ISP key, or an ISP without a ranked
        // list.
        if (ispTop > maxSrv || maxSrv <= 0 || isp.equals("ISP_UNKNWON")) // 非法
            return null;
        ArrayList<HttpSrvInfo>  isp2SrvInfo;
        synchronized (mSrvLocks) {
            isp2SrvInfo  = mIsp2SrvInfos.get(isp);
        }
        if (isp2SrvInfo == null)
            return null;

        ArrayList<String> res = null;
        synchronized (isp2SrvInfo) {
            res = new ArrayList<String>();
            ArrayList<String> srvbuffer = new ArrayList<String>(); //排名靠后的服务
            int cur = 0;
            // The first ispTop ranked servers go straight into the result and the rest fill a
            // buffer. A negative ispTop leaves both empty, so the result is an empty list.
            if (ispTop >= 0) {
                for (HttpSrvInfo it : isp2SrvInfo) {
                    if (cur++ < ispTop)
                        res.add(it.mServerAddr);
                    else
                        srvbuffer.add(it.mServerAddr);
                }
            }
            // Example: with maxSrv 4, ispTop 2 and ranked servers A to F, the result is A, B plus
            // two random picks from C to F. With only A, B and C, lastcount is clamped to 1 and
            // the result is A, B, C.
            int lastcount = maxSrv - ispTop; // 剩下要找的个数
            if (lastcount > srvbuffer.size()) // 个数满足不了要求的最大个数
                lastcount = srvbuffer.size();
            if (lastcount > 0) {
                Collections.shuffle(srvbuffer); // 打乱顺序
                int tcur = 0;
                for (String it : srvbuffer) {
                    if (tcur++ >= lastcount)
                        break;
                    res.add(it);
                }
            }
        }
        return res;
    }
    /**
     * Copies up to maxSrv addresses in the current ranked order, e.g. maxSrv 2 over A, B, C gives
     * A, B. No sort happens here, so the order is the one left by the last sort.
     */
    public synchronized ArrayList<String> getByScore(int maxSrv, String isp) {
        if (maxSrv <= 0 )
            return null;
        ArrayList<HttpSrvInfo>  isp2SrvInfo;
        synchronized (mSrvLocks) {
            isp2SrvInfo  = mIsp2SrvInfos.get(isp);
        }
        if (isp2SrvInfo == null)
            return null;
        ArrayList<String> res = null;
        synchronized (isp2SrvInfo) {
            //output
            res = new ArrayList<String>();
            int cur = 0;
            for (HttpSrvInfo it : isp2SrvInfo) {
                if (++cur > maxSrv)
                    break;
                res.add(new String(it.mServerAddr));
            }
        }
        return res;
    }

    /**
     * Writes a count followed by an address-bytes/state-bytes pair for every known server under
     * the cache key smartdns_httpsrv. Failures are only printed.
     */
    public void store() {
        synchronized (mSrvLocks) {
            try {
                Marshallable m = new Marshallable(true);
                m.pushInt(mHttpSrvInfos.size());
                for (Map.Entry<String, HttpSrvInfo> entry : mHttpSrvInfos.entrySet()) {
                    m.pushBytes(entry.getKey().getBytes());
                    m.pushBytes(entry.getValue().storeInfo());
                }
                CommonUtil.cacheData("smartdns_httpsrv", m.marshall(), mSmartDnsImpl.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public synchronized void clearRestoreData() {
        mRestoreHttp2SrvInfo.clear();
    }
    /**
     * Reads back the layout store writes. Each pair is kept in mRestoreHttp2SrvInfo and applied
     * right away to a matching registered server; otherwise it waits for InsertHttpDnsSrv. A read
     * error ends the loop, and pairs already handled are kept.
     */
    public synchronized void restore() {
        byte[] data = CommonUtil.getDataFromCache("smartdns_httpsrv",mSmartDnsImpl.getContext());
        if (data != null) {
            try {
                Marshallable m = new Marshallable(false);
                m.unmarshall(data);
                int size = m.popInt();
                for(int i=0;i<size;++i) {
                    byte[] key = m.popBytes();
                    byte[] val = m.popBytes();
                    if (key != null || val != null) {
                        String addr = new String(key);
                        mRestoreHttp2SrvInfo.put(addr, val);
                        synchronized (mSrvLocks) {
                            HttpSrvInfo srv = mHttpSrvInfos.get(addr);
                            if (srv != null)
                                srv.restore(val);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns a shuffled copy of the ISP's addresses cut to maxsize, e.g. five addresses with
     * maxsize 3 give three random ones. It returns null for a non-positive maxsize or an unknown
     * ISP, and the copy keeps callers independent of later inserts and removals.
     */
    public synchronized ArrayList<String> getByIsp(String ispName,int maxsize) {
        if (maxsize <=0) {
            return null;
        }
        ArrayList<String>  srvList;
        synchronized (mSrvLocks) {
            srvList  = mIsp2Server.get(ispName);
        }
        if (srvList != null) {
            synchronized (mSrvLocks) {
                ArrayList<String> res = new ArrayList<String>(srvList);
                Collections.shuffle(res);
                if (res.size() > maxsize) {
                    try {
                        res = new ArrayList<String>(res.subList(0, maxsize));
                    } catch (Exception e) {
                        Log.i("smartdns","getByIsp exception, message: "+e.toString());
                    }
                }
                return res;
            }
        }
        return null;
    }

    /**
     * Takes up to maxsize random addresses from every other ISP, so the total can reach maxsize
     * times the number of other ISPs, e.g. three ISPs with maxsize 2 give up to six. The combined
     * list is shuffled again so that ISPs are interleaved, and an empty result becomes null.
     */
    public ArrayList<String> getExcluIsp(String ispName,int maxsize) {
        if (maxsize <=0) {
            return null;
        }
        ArrayList<String> res = new ArrayList<String>();

        synchronized (mSrvLocks) {
            for (Map.Entry<String, ArrayList<String>> entry : mIsp2Server.entrySet()) {
                if (!entry.getKey().equals(ispName)) { //排除isp
                    ArrayList<String> srvs = new ArrayList<String>(entry.getValue());
                    Collections.shuffle(srvs);
                    if (srvs.size() > maxsize) {
                        srvs = new ArrayList<String>(srvs.subList(0, maxsize));
                    }
                    res.addAll(srvs);
                }
            }
        }
        if (res.size() == 0)
            return null;

        Collections.shuffle(res);       // iterator 随机化
        return res;

    }

    /**
     * Uses the same per-ISP cap and shuffling as getExcluIsp but excludes no ISP, e.g. four ISPs
     * with maxsize 2 give up to eight addresses.
     */
    public ArrayList<String> getAllIsp(int maxsize) {
        if (maxsize <=0) {
            return null;
        }
        ArrayList<String> res = new ArrayList<String>();

        synchronized (mSrvLocks) {
            for (Map.Entry<String, ArrayList<String>> entry : mIsp2Server.entrySet()) {
                ArrayList<String> srvs = new ArrayList<String>(entry.getValue());
                Collections.shuffle(srvs);
                if (srvs.size() > maxsize) {
                    srvs = new ArrayList<String>(srvs.subList(0, maxsize));
                }
                res.addAll(srvs);
            }
        }
        if (res.size() == 0)
            return null;

        Collections.shuffle(res);  // iterator 随机化
        return res;
    }

    /**
     * Persists the current per-server state through store.
     */
    public void dealloc() {
        store();
    }
}
