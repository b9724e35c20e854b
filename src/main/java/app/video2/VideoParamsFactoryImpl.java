/*
 * Gives the video plugin three lists that are built lazily: data receivers, player parameter
 * providers and parameter stores. Each getter logs its name, fills its list on the first call
 * while the list is empty, and returns that same list instance on every later call. Callers
 * therefore share the list, and a change one caller makes is seen by all.
 */
package app.video2;

import video.params.AllaDorParamProvider;
import video.params.EngagementParamProvider;
import video.params.NewMultiParamProvider;
import video.params.SingleParamProvider;
import video.params.MidaTiaParamProvider;
import video.params.ThreePeopleParamProvider;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.plugin.fennero.video.VideoParamsFactory;
import com.cydemex.dreamer.watch.datareceiver.AllaDorDataReceiver;
import com.cydemex.dreamer.watch.datareceiver.EngagementDataReceiver;
import com.cydemex.dreamer.watch.datareceiver.NewMultiVideoDataReceiver;
import com.cydemex.dreamer.watch.datareceiver.MidaTiaDataReceiver;
import com.cydemex.dreamer.watch.datareceiver.ThreePeopleVideoDataReceiver;

import java.util.ArrayList;
import java.util.List;

import multivideo.store.MultiVideoParamsStore;

public final class VideoParamsFactoryImpl implements VideoParamsFactory {

    /**
     * Filled once per factory instance; if a caller empties it, the next call fills it again with
     * new objects.
     */
    private final List receivers = new ArrayList();


    public List getVideoDataReceivers() {
        LogInjectManager.info("Inject_LoveWatchLiveParamsFactory", new Object[]{"getVideoDataReceivers"});
        // The emptiness check is the only thing that stops the list from being filled a second
        // time.
        if (!this.receivers.isEmpty()) {
            return this.receivers;
        }
        this.receivers.add(new AllaDorDataReceiver());
        this.receivers.add(new EngagementDataReceiver());
        this.receivers.add(new MidaTiaDataReceiver());
        this.receivers.add(new NewMultiVideoDataReceiver());
        this.receivers.add(new ThreePeopleVideoDataReceiver());

        return this.receivers;
    }

    private final List playerParamProviders = new ArrayList();

    public List getVideoPlayerParamProviders() {
        LogInjectManager.info("Inject_LoveWatchLiveParamsFactory", new Object[]{"getVideoPlayerParamProviders"});
        if (!this.playerParamProviders.isEmpty()) {
            return this.playerParamProviders;
        }
        // There are six providers against five receivers: SingleParamProvider comes first and has
        // no receiver of its own in this factory, and the rest follow a different order from the
        // receiver list.
        this.playerParamProviders.add(new SingleParamProvider());
        this.playerParamProviders.add(new EngagementParamProvider());
        this.playerParamProviders.add(new MidaTiaParamProvider());
        this.playerParamProviders.add(new AllaDorParamProvider());
        this.playerParamProviders.add(new NewMultiParamProvider());
        this.playerParamProviders.add(new ThreePeopleParamProvider());
        return this.playerParamProviders;
    }


    private final List paramStores = new ArrayList();


    /**
     * Returns a one-element list after the first call.
     */
    public List getVideoParamStores() {
        LogInjectManager.info("Inject_LoveWatchLiveParamsFactory", new Object[]{"getVideoParamStores"});
        if (!this.paramStores.isEmpty()) {
            return this.paramStores;
        }
        this.paramStores.add(new MultiVideoParamsStore());
        return this.paramStores;
    }
}
