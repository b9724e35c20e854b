/*
 * Builds GET URLs for a feed API from a request name and alternating key/value parameters, sends
 * them through AsyncHttp with a fixed Host header, and parses each JSON reply with Jackson into a
 * Result handed to a Callback. getUnsigned and getSigned differ only in the sign value that getUrl
 * puts in the URL: getSigned asks NativeMapModel for a ticket and falls back to the literal
 * "sign". A network failure and a parse failure both still reach the callback, each as one error
 * Result. A separate, lazily started background task resolves the domain to one randomly chosen IP
 * and caches it in a field.
 */
package com.duowan.cydemex.util;

import android.os.AsyncTask;

import com.duowan.mobile.media.utils.NetworkUtils;
import com.duowan.cydemex.common.Utils;
import com.duowan.cydemex.main.data.Data;
import com.duowan.cydemex.main.data.Result;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yy.androidlib.util.http.AsyncHttp;
import com.yy.androidlib.util.logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import nativemap.java.NativeMapModel;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONObject;

public class HttpServer {
    private static final String UTF8 = "UTF-8";

    /**
     * Static, so one mapper is shared by every instance and every request.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();

    private static HttpServer instance = null;

    public static final String VOTE_DEFAULT_ICON = "http://api.example/icon_vote.png";
    private final String domainName = "api.example";
    /**
     * Attached to every request made by doRequest.
     */
    private final Header header = new BasicHeader("Host", domainName);


    /**
     * Synchronized so that concurrent first calls create a single shared instance.
     */
    public static synchronized HttpServer instance() {
        if (instance == null) {
            instance = new HttpServer();
        }
        return instance;
    }

    /**
     * Seeded from the clock; only getRandom draws from it, to pick among resolved IPs.
     */
    private final Random random = new Random(System.currentTimeMillis());
    private final String hostFormat;

    public HttpServer() {
        // getUrl passes the request name, the sign and the URL-encoded JSON to String.format on
        // this string, in that order.
        hostFormat = Utils.httpDebugUrl("feed/%s", "%s", "%s");
    }

    /**
     * params alternate key and value, e.g. ("page", 1, "ids", list) becomes {"page":1,"ids":[...]}
     * in the URL.
     */
    public void getUnsigned(final Callback callback, final TypeReference typeReference, String request, Object... params) {
        doRequest(callback, typeReference, getUrl(false, request, params));
    }

    /**
     * Each call ends in exactly one callback.onResult, from either onSuccess or onFailure.
     */
    public void doRequest(final Callback callback, final TypeReference typeReference, String url) {
        Logger.info(this, "request url %s", url);
        AsyncHttp.get(url, new AsyncHttp.ResultCallback() {

            @Override
            public void onSuccess(String url, int statusCode, String response) {
                Result jsonResult;
                try {
                    // The cast assumes typeReference describes a Result type; a mismatch throws
                    // inside the try and turns into an error result.
                    jsonResult = (Result) objectMapper.readValue(response, typeReference);
                    Logger.info("logger chatHttpServer jsonResult", "%s", jsonResult);
                } catch (Exception e) {
                    Logger.error("exception", "%s", e.getMessage());
                    // The raw response body is kept in the error result.
                    jsonResult = Result.errorResult(typeReference, response);
                }
                callback.onResult(jsonResult);
            }

            @Override
            public void onFailure(String url, int statusCode, int errorType, Throwable throwable) {
                Logger.error("chatHttpServer fail", "statusCode:%s, errorType:%s", statusCode, errorType);
                // With no body, the status code as text takes the body's place.
                callback.onResult(Result.errorResult(typeReference, statusCode+""));
            }
        }, header);
    }


    public void getSigned(final Callback callback, final TypeReference typeReference, String request, Object... params) {
        doRequest(callback, typeReference, getUrl(true, request, params));
    }

    /**
     * With an odd number of params nothing is built and the empty string is returned.
     */
    private String getUrl(boolean isSigned, String request, Object... params) {
        String result = "";
        if (params.length%2 == 0) {
            JSONObject json = new JSONObject();
            for (int i = 0; i < params.length; i+=2) {
                try {
                    // A non-String key throws here; the catch drops only that pair and keeps the
                    // rest.
                    String key = (String)params[i];
                    Object value = params[i+1];
                    // List items are copied one by one into a JSONArray; other values go straight
                    // to putOpt, which skips a null value.
                    if (value instanceof List) {
                        List listValue = (List)value;
                        JSONArray jsonArray = new JSONArray();
                        for (Object item : listValue) {
                            jsonArray.put(item);
                        }
                        json.putOpt(key, jsonArray);
                    }
                    else {
                        json.putOpt(key, value);
                    }
                } catch (Exception e) {
                    Logger.error(this, "getUrl error! %s ,params: %s", request, params, e);
                }
            }
            try {
                String sign = "sign";
                // Unsigned requests, and signed ones whose ticket comes back null, both send the
                // literal "sign".
                if (isSigned) {
                    sign = NativeMapModel.requestPropsTicket();
                    if (sign == null) {
                        sign = "sign";
                    }
                }
                // Encoding keeps the JSON's braces, quotes and commas intact inside the URL;
                // spaces become '+'.
                String json_param = URLEncoder.encode(json.toString(), UTF8);

                result = String.format(hostFormat, request, sign, json_param);
            } catch (UnsupportedEncodingException e) {
                Logger.error(this, "getUrl", e);
            }
        }
        return result;
    }

    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 bytes, or "" if hashing fails.
     */
    private static String toHexString(String value) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(value.getBytes(UTF8));
            result = bytesToHexString(md.digest());
        } catch (Exception e) {
            Logger.error("", "toHex error", e);
        }
        return result;
    }

    private static String bytesToHexString(byte[] items) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            // Masking turns the signed byte into 0..255: byte -1 gives 255, i.e. "ff"; byte 10
            // gives "a", which is padded to "0a".
            int value = 255 & items[i];
            String unit = Integer.toHexString(value);
            if (unit.length() == 1) {
                builder.append('0');
            }
            builder.append(unit);
        }
        return builder.toString();
    }

    private String dnsIp;
    private AsyncTask dnsTask;
    /**
     * Returns the cached IP or null. The first call with no IP starts a background lookup and
     * returns null at once; later calls see the IP once it is set.
     */
    private String getDnsIp() {
        Logger.debug(this, "dns get ip: %s", dnsIp);
        if (dnsTask == null && dnsIp == null) {
            dnsTask = new AsyncTask() {
                @Override
                protected Object doInBackground(Object... params) {
                    Logger.info(this, "start dns");
                    if (dnsIp == null) {
                        List<String> items = getInetAddress(domainName);
                        if (!FP.empty(items)) {
                            dnsIp = getRandom(items);
                            Logger.info(this, "dns get ip: %s", dnsIp);
                        }
                    }
                    Logger.info(this, "end dns");
                    // Clearing the task lets a later call start a new lookup if this one found
                    // nothing.
                    dnsTask = null;
                    return null;
                }
            };
            dnsTask.execute();
        }
        return dnsIp;
    }

    private List<String> getInetAddress(String hostName) {
        List<String> result = new ArrayList<String>();
        // An IPv4 literal is returned as is, with no lookup.
        if (StringUtils.isIpv4Addr(hostName)) {
            result.add(hostName);
        }
        else {
            try {
                InetAddress[] inetAddresses = InetAddress.getAllByName(hostName);
                List<InetAddress> inetAddressList = Arrays.asList(inetAddresses);
                for (InetAddress inetAddress : inetAddressList) {
                    String ip = NetworkUtils.getIpString(inetAddress.getAddress());
                    Logger.debug(this, "get domain name ip: %s", ip);
                    result.add(ip);
                }
            } catch (UnknownHostException e) {
                // On lookup failure the list stays empty.
                Logger.error(this, "getInetAddress fail, %s", e);
            }
        }
        return result;
    }

    private String getRandom(List<String> dnsList) {
        // nextInt needs a positive bound, so an empty list would throw here.
        int index = random.nextInt(dnsList.size());
        return dnsList.get(index);
    }

    /**
     * T ties the Result's payload type to a Data subtype.
     */
    public static interface Callback<T extends Data> {
        public void onResult(Result<T> result);
    }
}
