package com.cydemex.mobile.hiidostatistic.metrics;

/** One timed metric: started, stopped with a result, and reported under its type uri. */
public interface MetricsReporter {
    void updateCallbackId(Long id);

    void cancelTimer();

    String getMetricsClassName();

    String getTypeUri();

    void start();

    void stop(int result);

    void reportResult(int result, long time);
}
