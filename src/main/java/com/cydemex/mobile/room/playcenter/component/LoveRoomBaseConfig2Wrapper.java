/*
 * Plugs the play-center component into the room template. The constructor sets up configMap with
 * the LoveRoomBaseConfig2 entry. The template gets instances through createInstance, which hands
 * off to createComponent. That method makes a new CydeMexPlayCenterComponent on every call and
 * gives it the caller's Bundle as its arguments. getConfigBundle only logs and returns null for
 * every config class.
 */
package com.cydemex.mobile.room.playcenter.component;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;

import java.util.HashMap;

/**
 * Registers LoveRoomBaseConfig2 with this wrapper and builds CydeMexPlayCenterComponent instances
 * from argument bundles.
 */
public class LoveRoomBaseConfig2Wrapper extends RoomConfigWrapperBase<CydeMexPlayCenterComponent>{

    /**
     * configMap is assigned a new map that holds only the LoveRoomBaseConfig2 entry, so anything
     * stored there before is dropped.
     */
    public LoveRoomBaseConfig2Wrapper() {
        super(500);
        (configMap = new HashMap<>()).put(LoveRoomBaseConfig2.class, new RoomConfigEntry(400, 1057359384));
    }

    public com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent createInstance(Bundle args) {
        return createComponent(args);
    }

    public Bundle getConfigBundle(Class clazzInComponentConfig) {
        LogInjectManager.info("Inject_LoveRoomBaseConfig2Wrapper", new Object[]{"getConfigBundle", clazzInComponentConfig});
        return null;
    }

    public final CydeMexPlayCenterComponent createComponent(Bundle args) {
        LogInjectManager.info("Inject_LoveRoomBaseConfig2Wrapper", new Object[]{"creatInstance", args});
        CydeMexPlayCenterComponent playCenterComponent = new CydeMexPlayCenterComponent();
        playCenterComponent.setArguments(args);
        return playCenterComponent;
    }
}
