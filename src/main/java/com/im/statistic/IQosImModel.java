package com.im.statistic;

/**
 * One measured IM request for the quality report: server address, uri, response time and whether
 * it timed out.
 */
public interface IQosImModel {
    String getIp();

    long getRespTime();

    String getUri();

    boolean isTimeout();
}
