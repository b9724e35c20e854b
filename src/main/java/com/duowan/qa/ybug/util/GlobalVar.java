/*
 * Holds process-wide settings in one lazily created instance: reporter, project key, log
 * directory, field configuration and two JsonData values. Callers reach it through singleton() and
 * read or replace values with the getters and setters, while getConfigFromServer fills the field
 * configuration over HTTP. The config and issue server addresses come from system properties with
 * local defaults, read again on every call.
 */
package com.duowan.qa.ybug.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class GlobalVar {
    private static GlobalVar globalVar;
    private JsonData assigneeData;
    private JsonData myInfo;
    private String reporter = "fbyy"; // 报告人
    private String appKey = "DEMO"; // 项目key
    private String logDir = "";
    private String fieldConfig = "";

    /**
     * Fetches the field configuration for the given key with a GET to the config server's
     * /getconfig path and stores the whole response body in fieldConfig. Lines are joined without
     * separators, so a multi-line body becomes one string. Any failure (bad URL, a connect or read
     * taking over 5 seconds, an error status) is only printed, and fieldConfig keeps its previous
     * value. The call blocks the calling thread.
     */
    public void getConfigFromServer(String appkey) {

        String line;
        // 获取输入流,缓冲一下
        BufferedReader bufReader = null;
        try {
            URL url = new URL(System.getProperty("ybug.config.server", "http://localhost:7777") + "/getconfig?key=" + appkey);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(false);
            connection.setDefaultUseCaches(false);
            InputStream is = connection.getInputStream();
            bufReader = new BufferedReader(new InputStreamReader(is));
            StringBuilder result = new StringBuilder();
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }
            fieldConfig = result.toString();

        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (ProtocolException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized GlobalVar singleton() {
        if (globalVar == null) {
            globalVar = new GlobalVar();
        }
        return globalVar;
    }

    public String getAppKey() {
        return appKey;
    }

    public JsonData getAssigneeData() {
        return assigneeData;
    }

    /** The issue server: this machine unless the setting ybug.issue.server names another. */
    public String getIssueServer() {
        return System.getProperty("ybug.issue.server", "http://localhost:8081");
    }

    public String getFieldConfig() {
        return fieldConfig;
    }

    public void initFieldJsonData() {
    }

    public String getLogDir() {
        return logDir;
    }

    public JsonData getMyInfo() {
        return myInfo;
    }

    public String getReporter() {
        return reporter;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAssigneeData(JsonData assigneeData) {
        this.assigneeData = assigneeData;
    }

    public void setFieldConfig(String fieldConfig) {
        this.fieldConfig = fieldConfig;
    }

    public void setLogDir(String logDir) {
        this.logDir = logDir;
    }

    public void setMyInfo(JsonData myInfo) {
        this.myInfo = myInfo;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }
}
