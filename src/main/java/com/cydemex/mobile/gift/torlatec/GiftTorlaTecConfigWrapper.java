/*
 * Registers and builds GiftTorlaTecComponent for the room template. The constructor passes 500 to
 * the base class and maps LoveRoomBaseConfig2 to a single RoomConfigEntry. createInstance
 * delegates to createTorlaTecComponent, which builds a new component carrying the given Bundle as
 * its arguments.
 */
package com.cydemex.mobile.gift.torlatec;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class GiftTorlaTecConfigWrapper extends RoomConfigWrapperBase<GiftTorlaTecComponent> {
  public GiftTorlaTecConfigWrapper() {
    super(500);
    HashMap<Class<? extends LoveRoomBaseConfig2>, RoomConfigEntry> hashMap = new HashMap<Class<? extends LoveRoomBaseConfig2>, RoomConfigEntry>();
    // configMap is assigned before the entry is put, so the base class field holds the same map
    // that receives the entry.
    this.configMap = hashMap;
    hashMap.put(LoveRoomBaseConfig2.class, new RoomConfigEntry(400,
        1057359383));
  }

  @Override
  public ChannelComponent createInstance(Bundle param) {
    LogInjectManager.info("Inject_LoveRoomBaseConfig2Wrapper", new Object[] {"creatInstance", param});
    // Every call creates a new component; nothing is cached.
    return createTorlaTecComponent(param);
  }

  /**
   * Returns null for any class, so this wrapper supplies no config bundle.
   */
  public Bundle getConfigBundle(Class c) {
    LogInjectManager.info("Inject_LoveRoomBaseConfig2Wrapper", new Object[] {"getConfigBundle", c});
    return null;
  }

  public final GiftTorlaTecComponent createTorlaTecComponent(Bundle config) {
    LogInjectManager.info("Inject_LoveRoomBaseConfig2Wrapper", new Object[] {"creatInstance", config});
    GiftTorlaTecComponent torlaTecComponent = new GiftTorlaTecComponent();
    // The Bundle is passed through unchanged and may be null.
    torlaTecComponent.setArguments(config);
    return torlaTecComponent;
  }
}
