/*
 * Encodes an HTTP-DNS query as JSON bytes and decodes the JSON reply into nested objects. A reply
 * maps each queried name to a result. Each result maps an ISP key to a list of address records,
 * and each record holds a record type, an address, a TTL and a weight. Decoding runs top-down:
 * YYDnsResponse.parse builds one YYDnsResult per name, which builds one YYDnsIspDataEntry per ISP
 * key, which builds one YYDnsDataEntry per array element. A missing or mistyped field anywhere
 * aborts the whole reply through JSONException.
 */
package com.privonix.smartdns.dnschannel;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YYDnsProto {

    public static class UDPRequest {
        public long mSeqId;
        public ArrayList<String> mDnsArray = new ArrayList<String>();

        /**
         * The constructor stores the caller's list reference in place of the default empty list,
         * so later changes to that list show up in Serialize.
         */
        public UDPRequest(long seqId, ArrayList<String> dnsArray) {
            mSeqId = seqId;
            mDnsArray = dnsArray;
        }

        /**
         * Returns the JSON text as bytes in the platform default charset, for example seq_id 7
         * with dns_name ["a.com"]. The dns_name key is left out entirely when the list is empty,
         * and null is returned if building the JSON throws.
         */
        public byte[] Serialize() {
            JSONObject json = new JSONObject();
            try {
                json.put("seq_id", mSeqId);
                if (mDnsArray.size() > 0) {
                    JSONArray dnsArray = new JSONArray();
                    for (String dns : mDnsArray) {
                        dnsArray.put(dns);
                    }

                    json.put("dns_name", dnsArray);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return json.toString().getBytes();
        }
    }

    public static class YYDnsDataEntry {
        public int mReqType = 0;
        public String mIp = null;
        public long ttl = 0;
        public int weight = 0;

        /**
         * All four keys are required, and getInt/getString/getLong throw JSONException when a key
         * is absent or cannot be converted. Fields assigned before the failing key keep their new
         * values.
         */
        public void parse(JSONObject jsonObj) throws JSONException {
            mReqType = jsonObj.getInt("rtype");
            mIp = jsonObj.getString("data");
            ttl = jsonObj.getLong("ttl");
            weight = jsonObj.getInt("weight");
        }
    }

    public static class YYDnsIspDataEntry {
        public ArrayList<YYDnsDataEntry> mdatas = new ArrayList<YYDnsDataEntry>();

        /**
         * Appends one record per array element, so a second parse on the same instance adds to the
         * earlier records. An exception midway leaves the records already added in mdatas.
         */
        public void parse(JSONArray jsonArray) throws JSONException {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                YYDnsDataEntry data = new YYDnsDataEntry();
                data.parse(obj);
                mdatas.add(data);
            }
        }
    }

    public static class YYDnsResult {
        public int mStatus = 0;
        public HashMap<String, YYDnsIspDataEntry> mIsp2Datas = new HashMap<String, YYDnsIspDataEntry>();

        /**
         * Each key of the nested data object is taken as an ISP name and mapped to its parsed
         * record list.
         */
        public void parse(JSONObject jsonObj) throws JSONException {
            mStatus = jsonObj.getInt("status");
            JSONObject jsonData = jsonObj.getJSONObject("data");
            Iterator<String> itIsp = jsonData.keys();
            while (itIsp.hasNext()) {
                String ispName = itIsp.next();
                JSONArray jsonArray = jsonData.getJSONArray(ispName);
                YYDnsIspDataEntry ispDataEntry = new YYDnsIspDataEntry();
                ispDataEntry.parse(jsonArray);
                mIsp2Datas.put(ispName, ispDataEntry);
            }
        }
    }

    public static class YYDnsResponse {
        public long mSeqId = -1;
        public int mStatus;
        public String muser_ip = null;
        public String muser_isp = null;
        // dns name => result
        public HashMap<String,YYDnsResult> mDns2Results = new HashMap<String,YYDnsResult>();

        /**
         * Reports failure by returning false instead of throwing, so callers must check the result
         * before trusting the fields, which may be partly filled.
         */
        public boolean parse(String text) {
            try {
                JSONObject jsonObj = new JSONObject(text);
                mSeqId = jsonObj.getLong("seq_id");
                mStatus = jsonObj.getInt("status");
                muser_ip = jsonObj.getString("user_ip");
                muser_isp = jsonObj.getString("user_isp");
                JSONObject jsonResultSet = jsonObj.getJSONObject("result_set");
                Iterator<String> it = jsonResultSet.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    JSONObject jsonResult = jsonResultSet.getJSONObject(key);
                    YYDnsResult r = new YYDnsResult();
                    r.parse(jsonResult);
                    mDns2Results.put(key, r);
                    // The overall status becomes 0 as soon as any single name's result has status
                    // 0. For example, a top-level status 3 with per-name statuses 3 and 0 ends
                    // with mStatus 0.
                    if (mStatus != 0) {
                        if (r.mStatus == 0)
                            mStatus = 0;
                    }
                }
                return true;
            } catch (JSONException e) {
                Log.i("smartdns","YYDnsResponse parse error!!, json exception="+e.toString());
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                Log.i("smartdns","YYDnsResponse parse error!!, exception="+e.toString());
                e.printStackTrace();
                return false;
            }
        }
    }
}
