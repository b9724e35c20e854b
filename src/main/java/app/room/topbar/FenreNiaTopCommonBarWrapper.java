/*
 * Registers a top common bar component for LoveRoomBaseConfig2 in a room template and builds that
 * component on demand. The constructor passes 500 to the base and maps the config class to an
 * entry made from 400 and the top common bar view id. createInstance hands off to creatComponent,
 * which makes a new component on each call and attaches the given bundle as its arguments.
 */
package app.room.topbar;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.yy.mobile.plugin.fennero.ui.love.FenreNiaTopCommonBarComponent2;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class FenreNiaTopCommonBarWrapper extends RoomConfigWrapperBase<FenreNiaTopCommonBarComponent2> {
    public FenreNiaTopCommonBarWrapper() {
        super(500);
        // A new map replaces any configs the base constructor set, so LoveRoomBaseConfig2 is the
        // only key afterwards.
        this.configs = new HashMap<>();
        this.configs.put(LoveRoomBaseConfig2.class, new RoomConfigEntry(400, R.id.love_room_top_common_bar_wrapper));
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

    public final FenreNiaTopCommonBarComponent2 creatComponent(Bundle bundle) {
        // Both this log and the one in createInstance use the tag creatInstance, so a call through
        // createInstance logs twice.
        LogInjectManager.info("Inject_LoveRoomBaseConfig2Wrapper", new Object[]{"creatInstance", bundle});
        FenreNiaTopCommonBarComponent2 FenreNiaTopCommonBarComponent2 = new FenreNiaTopCommonBarComponent2();
        FenreNiaTopCommonBarComponent2.setArguments(bundle);
        return FenreNiaTopCommonBarComponent2;
    }
}
