/*
 * Registers the love module's twenty-six model classes, each with a freshly constructed instance
 * wrapped in InternalModelWrapper together with an integer the wrapper receives unchanged.
 * createAllModels is the interface method: it logs and then calls createAllModelMap, which logs
 * under the same tag, builds the LinkedHashMap in a fixed order and returns it. ModelsMarketImpl
 * calls this factory first, so these entries lead the merged registry. A later factory could still
 * replace one of their values, but not its position.
 */
package com.yy.android.yyloveplaysdk.modelbase.factory;

import mic.power.OpenBrimeRaModel;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.model.FtsGraffitiSecurityRepairModel;
import com.duowan.cydemex.model.LovePluginGiftActivityModel;
import com.duowan.cydemex.model.LovePluginHeartbeatModel;
import com.duowan.cydemex.model.LovePluginLBSModel;
import com.duowan.cydemex.model.LovePluginMessageCenterModel;
import com.duowan.cydemex.model.LovePluginRedPacketsModel;
import com.duowan.cydemex.model.PluginBillboardModel;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.cydemex.model.LiveRoomConfigModel;
import com.duowan.cydemex.model.NobleSeatModel;
import com.duowan.cydemex.model.PunishChannelModel;
import com.duowan.cydemex.model.CydeMexPluginModel;
import com.yy.android.yyloveannotation.BaseModelWrapper;
import com.yy.android.yyloveannotation.InternalModelWrapper;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveannotation.ModelsMarket;
import com.cydemex.mobile.channel.mic.MicModel;
import com.cydemex.mobile.config.grayscale.GrayScaleModel;
import com.cydemex.mobile.config.keyinfotimeout.EngagementMonitor;
import com.cydemex.mobile.config.keyinfotimeout.GameCenterKeyInfoMonitor;
import com.cydemex.mobile.config.keyinfotimeout.KeyInfoTimerConfigModel;
import com.cydemex.mobile.gift.model.LoveGiftBusinessModel;
import com.cydemex.mobile.media.LovePluginAudioVolumeModel;
import com.cydemex.mobile.media.mic.ControlMicModel;
import com.cydemex.mobile.user.relation.subscribe.FtsSubscribeModel;
import com.cydemex.mobile.config.keyinfotimeout.MidaTiaMonitor;
import com.cydemex.mobile.config.keyinfotimeout.AllaDorMonitor;
import app.garnerio.ARGiftModel;
import com.cydemex.mobile.gift.BraveTixBroadcastModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ModelsMarketImpl_love implements ModelsMarket {

    /**
     * Returns the typed map. Each call constructs new model objects, so two calls give wrappers
     * around different instances, and a caller that needs one shared set must keep the first
     * result.
     */
    public LinkedHashMap<Class<? extends Model>, BaseModelWrapper> createAllModelMap() {
        LogInjectManager.info("Inject_ModelsMarketImpl_love", new Object[]{"createAllModels"});
        LinkedHashMap<Class<? extends Model>, BaseModelWrapper> map =
                new LinkedHashMap<Class<? extends Model>, BaseModelWrapper>();
        // First entry here, and so first in the iteration order of the whole merged map. Only this
        // entry and CydeMexPluginModel use a number other than 500 in this factory.
        map.put(LovePluginComponentModel.class, new InternalModelWrapper<LovePluginComponentModel>(new LovePluginComponentModel(), 100));
        map.put(LovePluginRedPacketsModel.class, new InternalModelWrapper<LovePluginRedPacketsModel>(new LovePluginRedPacketsModel(), 500));
        map.put(PluginBillboardModel.class, new InternalModelWrapper<PluginBillboardModel>(new PluginBillboardModel(), 500));
        // 200 is the second exception to 500 in this factory. Gamebase and playmodel each give 200
        // to one class too: CydeMexGamePluginModel and GameCenterModel.
        map.put(CydeMexPluginModel.class, new InternalModelWrapper<CydeMexPluginModel>(new CydeMexPluginModel(), 200));
        map.put(LovePluginAudioVolumeModel.class, new InternalModelWrapper<LovePluginAudioVolumeModel>(new LovePluginAudioVolumeModel(), 500));
        map.put(LovePluginLBSModel.class, new InternalModelWrapper<LovePluginLBSModel>(new LovePluginLBSModel(), 500));
        map.put(PunishChannelModel.class, new InternalModelWrapper<PunishChannelModel>(new PunishChannelModel(), 500));
        map.put(NobleSeatModel.class, new InternalModelWrapper<NobleSeatModel>(new NobleSeatModel(), 500));
        map.put(LovePluginMessageCenterModel.class, new InternalModelWrapper<LovePluginMessageCenterModel>(new LovePluginMessageCenterModel(), 500));
        // This is the com.duowan.cydemex.model class. ModelsMarketImpl_gamebase registers a
        // same-named class from another package, which is a separate key.
        map.put(LovePluginHeartbeatModel.class, new InternalModelWrapper<LovePluginHeartbeatModel>(new LovePluginHeartbeatModel(), 500));
        map.put(LovePluginGiftActivityModel.class, new InternalModelWrapper<LovePluginGiftActivityModel>(new LovePluginGiftActivityModel(), 500));
        map.put(FtsGraffitiSecurityRepairModel.class, new InternalModelWrapper<FtsGraffitiSecurityRepairModel>(new FtsGraffitiSecurityRepairModel(), 500));
        map.put(LiveRoomConfigModel.class, new InternalModelWrapper<LiveRoomConfigModel>(new LiveRoomConfigModel(), 500));

        // From here on the classes come from com.cydemex.mobile, mic.power and app.garnerio rather
        // than com.duowan.cydemex.model. The blank line only separates the groups; the map simply
        // keeps inserting in order.
        map.put(MicModel.class, new InternalModelWrapper<MicModel>(new MicModel(), 500));
        map.put(OpenBrimeRaModel.class, new InternalModelWrapper<OpenBrimeRaModel>(new OpenBrimeRaModel(), 500));
        map.put(ControlMicModel.class, new InternalModelWrapper<ControlMicModel>(new ControlMicModel(), 500));
        map.put(FtsSubscribeModel.class, new InternalModelWrapper<FtsSubscribeModel>(new FtsSubscribeModel(), 500));
        map.put(GrayScaleModel.class, new InternalModelWrapper<GrayScaleModel>(new GrayScaleModel(), 500));
        // MidaTiaMonitor, AllaDorMonitor, GameCenterKeyInfoMonitor, KeyInfoTimerConfigModel and
        // EngagementMonitor all come from the keyinfotimeout package and are put one after
        // another, so they iterate as a run in the merged registry. A later put of one of them
        // would change its wrapper but not its position.
        map.put(MidaTiaMonitor.class, new InternalModelWrapper<MidaTiaMonitor>(new MidaTiaMonitor(), 500));
        map.put(AllaDorMonitor.class, new InternalModelWrapper<AllaDorMonitor>(new AllaDorMonitor(), 500));
        map.put(GameCenterKeyInfoMonitor.class, new InternalModelWrapper<GameCenterKeyInfoMonitor>(new GameCenterKeyInfoMonitor(), 500));
        map.put(KeyInfoTimerConfigModel.class, new InternalModelWrapper<KeyInfoTimerConfigModel>(new KeyInfoTimerConfigModel(), 500));
        map.put(EngagementMonitor.class, new InternalModelWrapper<EngagementMonitor>(new EngagementMonitor(), 500));
        map.put(LoveGiftBusinessModel.class, new InternalModelWrapper<LoveGiftBusinessModel>(new LoveGiftBusinessModel(), 500));
        map.put(ARGiftModel.class, new InternalModelWrapper<ARGiftModel>(new ARGiftModel(), 500));
        // Last entry, so BraveTixBroadcastModel closes the love block; in the merged registry the
        // engagement factory's AppCenterModel comes right after it.
        map.put(BraveTixBroadcastModel.class, new InternalModelWrapper<BraveTixBroadcastModel>(new BraveTixBroadcastModel(), 500));
        // Returned as a LinkedHashMap, so the caller's putAll sees the entries in exactly the
        // order they were put above.
        return map;
    }

    /**
     * The raw Map return matches the interface. ModelsMarketImpl reaches this method through its
     * loop over otherFactories, so each merge logs once here and once more in createAllModelMap
     * under the same tag.
     */
    @Override
    public Map createAllModels() {
        LogInjectManager.info("Inject_ModelsMarketImpl_love", new Object[]{"createAllModels"});
        return createAllModelMap();
    }
}
