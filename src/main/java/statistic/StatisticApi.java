package statistic;

/** Sends statistic events, looked up through CoreManager. */
public interface StatisticApi {
    void sendEventStatistic(long uid, String eventId, String label);
}
