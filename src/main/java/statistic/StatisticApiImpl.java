package statistic;

import com.yy.hiidostatis.api.WellatoSDK;

/**
 * The statistic core that CoreManager (and Darts) hand out under StatisticApi: each event goes to the
 * statistics SDK as a times event of the given user, under the event id with its label.
 */
public class StatisticApiImpl implements StatisticApi {

    @Override
    public void sendEventStatistic(long uid, String eventId, String label) {
        WellatoSDK.instance().reportTimesEvent(uid, eventId, label);
    }
}
