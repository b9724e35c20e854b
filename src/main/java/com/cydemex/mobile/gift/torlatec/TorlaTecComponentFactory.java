/*
 * Component factory that builds GiftTorlaTecComponent instances, each receiving the caller's
 * Bundle as its arguments. It registers a single ComponentConfig keyed by LoveRoomBaseConfig2.
 */
package com.cydemex.mobile.gift.torlatec;

import android.os.Bundle;

import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentConfig;
import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentFactory;

import java.util.HashMap;

public class TorlaTecComponentFactory extends ComponentFactory<GiftTorlaTecComponent> {
    public TorlaTecComponentFactory() {
        super(500);
        // Replaces configs with a fresh map whose only entry is the LoveRoomBaseConfig2 mapping.
        this.configs = new HashMap();
        this.configs.put(LoveRoomBaseConfig2.class, new ComponentConfig(400, 1057359239));
    }

    @Override // com.duowan.mobile.basemedia.watchlive.template.generate.ComponentFactory
    public final GiftTorlaTecComponent createComponent(Bundle bundle) {
        GiftTorlaTecComponent giftTorlaTecComponent = new GiftTorlaTecComponent();
        // The bundle is attached before the component is returned, and it is passed on as given,
        // including when it is null.
        giftTorlaTecComponent.setArguments(bundle);
        return giftTorlaTecComponent;
    }

    public Bundle createBundleForClass(Class cls) {
        return null;
    }
}
