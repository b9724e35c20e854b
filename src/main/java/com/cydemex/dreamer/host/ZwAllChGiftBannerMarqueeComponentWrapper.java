/*
 * Registers the gift banner marquee component under LoveRoomBaseConfig2 and creates its instances.
 * The constructor fills the configs map, createInstance delegates to newComponent, and
 * getConfigBundle gives no bundle for any class.
 */
package com.cydemex.dreamer.host;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class ZwAllChGiftBannerMarqueeComponentWrapper extends RoomConfigWrapperBase<ZwAllChGiftBannerMarqueeComponent> {
    public ZwAllChGiftBannerMarqueeComponentWrapper() {
        // Uses 400, the same value given as the first argument of the entry below.
        super(400);

        // Overwrites the inherited map, so the LoveRoomBaseConfig2 entry is the only one it holds.
        configs = new HashMap<Class, RoomConfigEntry>();

        RoomConfigEntry<LoveRoomBaseConfig2> tmp = null;























        tmp = new RoomConfigEntry<LoveRoomBaseConfig2>(400, 1057359366);
        this.configs.put(LoveRoomBaseConfig2.class, tmp);
    }

    /**
     * Logs under the same label that newComponent logs again, so each creation yields two log
     * lines.
     */
    public ChannelComponent createInstance(Bundle bundle) {
        LogInjectManager.info("Inject_ZwAllChGiftBannerMarqueeComponentWrapper", "creatInstance" , bundle);
        return newComponent(bundle);
    }

    public Bundle getConfigBundle(Class klass) {
        LogInjectManager.info("Inject_ZwAllChGiftBannerMarqueeComponentWrapper", "getConfigBundle" , klass);
        Bundle bundle = null;























        return bundle;
    }

    public final ZwAllChGiftBannerMarqueeComponent  newComponent(Bundle bundle) {
        LogInjectManager.info("Inject_ZwAllChGiftBannerMarqueeComponentWrapper", "creatInstance" , bundle);
        ZwAllChGiftBannerMarqueeComponent component = new ZwAllChGiftBannerMarqueeComponent();
        // Each call returns a new component carrying the caller's bundle as its arguments.
        component.setArguments(bundle);
        return component;
    }

}
