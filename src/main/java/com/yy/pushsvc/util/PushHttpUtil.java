/*
 * Sends HTTP requests to the server named by the "yypush.server" system property rather than the
 * url's own host. A non-null body makes a JSON POST, and a null body makes a GET. The status,
 * reason and body text come back in PushHttpResp, and any exception yields status -1 with the
 * exception text as the reason, so callers check statusCode instead of catching. postModle and
 * getTemplateJson both go through call, and their isTest flag is not read.
 */
package com.yy.pushsvc.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP calls of the push SDK (notification templates). The host of every url is replaced by the
 * server that the system property "yypush.server" names, this machine by default.
 */
public class PushHttpUtil {

    public static class PushHttpResp {
        public int statusCode;
        public String reason;
        public String result;
    }

    static String onServer(String url) throws Exception {
        URL given = new URL(url);
        String file = given.getFile();
        return System.getProperty("yypush.server", "http://localhost:8082") + file;
    }

    private static PushHttpResp call(String url, String body) {
        PushHttpResp resp = new PushHttpResp();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(onServer(url)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            resp.statusCode = conn.getResponseCode();
            resp.reason = conn.getResponseMessage();
            // Statuses of 400 and above are read from the error stream, which can be null, hence
            // the check below.
            InputStream in = resp.statusCode < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) > 0) {
                    buf.write(b, 0, n);
                }
                in.close();
                resp.result = buf.toString("UTF-8");
            }
        } catch (Exception e) {
            // A status of -1 marks that no HTTP response was obtained, unlike any real status
            // code.
            resp.statusCode = -1;
            resp.reason = e.toString();
        } finally {
            // The connection is disconnected in finally on both the success and the failure path.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return resp;
    }

    public static PushHttpResp postModle(String url, String json, boolean isTest) {
        return call(url, json);
    }

    public static PushHttpResp getTemplateJson(String url, boolean isTest) {
        return call(url, null);
    }
}
