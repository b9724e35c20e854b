/*
 * Registers a gift package bubble component for LoveRoomBaseConfig2 in a room template and builds
 * that component on demand. The constructor passes 500 to the base and maps the config class to an
 * entry made from 400 and the gift bubble entry view id. createInstance hands off to
 * creatComponent, which makes a new component on each call and attaches the given bundle as its
 * arguments.
 */
package app.room.bubble;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.yy.mobile.plugin.fennero.ui.components.bubble.BaseRoomGiftPackageBubbleComponent;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class RoomGiftPackageBubbleWrapper extends RoomConfigWrapperBase<BaseRoomGiftPackageBubbleComponent> {
    public RoomGiftPackageBubbleWrapper() {
        super(500);
        // A new map replaces any configs the base constructor set, so LoveRoomBaseConfig2 is the
        // only key afterwards.
        this.configs = new HashMap<>();
        this.configs.put(LoveRoomBaseConfig2.class, new RoomConfigEntry(400, R.id.gift_bubble_entry_component));
    }

    public ChannelComponent createInstance(Bundle bundle) {
        LogInjectManager.info("Inject_LoveRoomBaseConfig2Wrapper", new Object[]{"creatInstance", bundle});
        return creatComponent(bundle);
    }

    public Bundle getConfigBundle(Class cls) {
        LogInjectManager.info("Inject_LoveRoomBaseConfig2Wrapper", new Object[]{"getConfigBundle", cls});
        // Always null, so no extra config bundle is supplied for any class.
        return null;
    }

    public final BaseRoomGiftPackageBubbleComponent creatComponent(Bundle bundle) {
        // Both this log and the one in createInstance use the tag creatInstance, so a call through
        // createInstance logs twice.
        LogInjectManager.info("Inject_LoveRoomBaseConfig2Wrapper", new Object[]{"creatInstance", bundle});
        BaseRoomGiftPackageBubbleComponent baseRoomGiftPackageBubbleComponent = new BaseRoomGiftPackageBubbleComponent();
        baseRoomGiftPackageBubbleComponent.setArguments(bundle);
        return baseRoomGiftPackageBubbleComponent;
    }
}
