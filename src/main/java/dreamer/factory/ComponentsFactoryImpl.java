/*
 * Fills the three lookup maps inherited from ComponentsFactory when initClzMap is called. classMap
 * pairs each component class with a wrapper class, and componentListMap ties LoveRoomBaseConfig2
 * to the list of component classes that belong to it. pluginConfigMap ties the same config class
 * to SocialContainerPluginConfig. The method only stores Class objects and creates no instances.
 * All three maps are keyed by class, so a repeated put for one key would replace the earlier
 * entry; each key here is put exactly once.
 */
package dreamer.factory;

import app.room.bubble.RoomGiftPackageBubbleWrapper;

import app.room.topbar.FenreNiaTopCommonBarWrapper;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentsFactory;
import com.yy.mobile.plugin.fennero.ui.components.bubble.BaseRoomGiftPackageBubbleComponent;
import com.yy.mobile.plugin.fennero.ui.love.FenreNiaTopCommonBarComponent2;
import com.cydemex.dreamer.config.SocialContainerPluginConfig;
import com.cydemex.dreamer.config.ui.component.Login2GuideComponent;
import com.cydemex.dreamer.config.ui.component.Login2GuideComponentWrapper;
import com.cydemex.dreamer.config.ui.component.FenreNiaCompatComponent;
import com.cydemex.dreamer.config.ui.component.LoveClearComponent;
import com.cydemex.dreamer.config.ui.component.LoveRoomExtraComponent;
import com.cydemex.dreamer.config.ui.component.LoveRoomSideCarouselComponent;
import com.cydemex.dreamer.config.ui.component.LoveRoomQuaviDexComponent;
import com.cydemex.dreamer.config.ui.component.FenreNiaCompatComponentWrapper;
import com.cydemex.dreamer.config.ui.component.LoveClearComponentWrapper;
import com.cydemex.dreamer.config.ui.component.LoveRoomExtraComponentWrapper;
import com.cydemex.dreamer.config.ui.component.LoveRoomSideCarouselComponentWrapper;
import com.cydemex.dreamer.config.ui.component.LoveRoomQuaviDexComponentWrapper;
import com.cydemex.dreamer.host.FenreNiaChatComponent1;
import com.cydemex.dreamer.host.LoveRoomBottomComponent1;
import com.cydemex.dreamer.host.NewLoveRoomBottomComponent1;
import com.cydemex.dreamer.host.ZwAllChGiftBannerMarqueeComponent;
import com.cydemex.dreamer.host.ZwBottomLayerComponent;
import com.cydemex.dreamer.host.ZwChannelTopComponent1;
import com.cydemex.dreamer.host.ZwWelnoNiaComponent;
import com.cydemex.dreamer.host.ZwLiveInfoComponentContainer;
import com.cydemex.dreamer.host.ZwLoadingViewComponent;
import com.cydemex.dreamer.host.ZwMidComponent;
import com.cydemex.dreamer.host.ZwTopComponent;
import com.cydemex.dreamer.host.ZwTopFullScreenComponent1;
import com.cydemex.dreamer.host.FenreNiaChatComponent1Wrapper;
import com.cydemex.dreamer.host.LoveRoomBottomComponent1Wrapper;
import com.cydemex.dreamer.host.NewLoveRoomBottomComponent1Wrapper;
import com.cydemex.dreamer.host.ZwAllChGiftBannerMarqueeComponentWrapper;
import com.cydemex.dreamer.host.ZwBottomLayerComponentWrapper;
import com.cydemex.dreamer.host.ZwChannelTopComponent1Wrapper;
import com.cydemex.dreamer.host.ZwWelnoNiaComponentWrapper;
import com.cydemex.dreamer.host.ZwLiveInfoComponentContainerWrapper;
import com.cydemex.dreamer.host.ZwLoadingViewComponentWrapper;
import com.cydemex.dreamer.host.ZwMidComponentWrapper;
import com.cydemex.dreamer.host.ZwTopComponentWrapper;
import com.cydemex.dreamer.host.TopFullScreenComponentWrapper;
import com.cydemex.mobile.gift.torlatec.GiftTorlaTecComponent;
import com.cydemex.mobile.gift.torlatec.GiftTorlaTecConfigWrapper;
import com.cydemex.mobile.room.playcenter.component.CydeMexPlayCenterComponent;
import com.cydemex.mobile.room.playcenter.component.LoveRoomBaseConfig2Wrapper;

import java.util.ArrayList;

/**
 * Final, so these mappings cannot be changed by subclassing; adding or removing a component means
 * editing initClzMap itself.
 */
public final class ComponentsFactoryImpl extends ComponentsFactory {
    /**
     * Writes into maps declared by the superclass, so they must already exist when this runs. A
     * second call puts the same pairs again and builds a fresh list that replaces the earlier one
     * under LoveRoomBaseConfig2.
     */
    public final void initClzMap() {
        // Records only a fixed tag and the method name; none of the map contents are logged.
        LogInjectManager.info("Inject_ComponentsFactoryIpml_dreamerloveimpl", new Object[]{"initClzMap"});
        //Map映射
        classMap.put(BaseRoomGiftPackageBubbleComponent.class, RoomGiftPackageBubbleWrapper.class);
        classMap.put(FenreNiaTopCommonBarComponent2.class, FenreNiaTopCommonBarWrapper.class);
        classMap.put(Login2GuideComponent.class, Login2GuideComponentWrapper.class);
        classMap.put(FenreNiaCompatComponent.class, FenreNiaCompatComponentWrapper.class);
        classMap.put(LoveClearComponent.class, LoveClearComponentWrapper.class);
        classMap.put(LoveRoomExtraComponent.class, LoveRoomExtraComponentWrapper.class);
        classMap.put(LoveRoomSideCarouselComponent.class, LoveRoomSideCarouselComponentWrapper.class);
        classMap.put(LoveRoomQuaviDexComponent.class, LoveRoomQuaviDexComponentWrapper.class);
        classMap.put(FenreNiaChatComponent1.class, FenreNiaChatComponent1Wrapper.class);
        classMap.put(LoveRoomBottomComponent1.class, LoveRoomBottomComponent1Wrapper.class);
        classMap.put(NewLoveRoomBottomComponent1.class, NewLoveRoomBottomComponent1Wrapper.class);
        classMap.put(ZwAllChGiftBannerMarqueeComponent.class, ZwAllChGiftBannerMarqueeComponentWrapper.class);
        classMap.put(ZwBottomLayerComponent.class, ZwBottomLayerComponentWrapper.class);
        classMap.put(ZwChannelTopComponent1.class, ZwChannelTopComponent1Wrapper.class);
        classMap.put(ZwWelnoNiaComponent.class, ZwWelnoNiaComponentWrapper.class);
        classMap.put(ZwLiveInfoComponentContainer.class, ZwLiveInfoComponentContainerWrapper.class);
        classMap.put(ZwLoadingViewComponent.class, ZwLoadingViewComponentWrapper.class);
        classMap.put(ZwMidComponent.class, ZwMidComponentWrapper.class);
        classMap.put(ZwTopComponent.class, ZwTopComponentWrapper.class);
        classMap.put(ZwTopFullScreenComponent1.class, TopFullScreenComponentWrapper.class);
        classMap.put(GiftTorlaTecComponent.class, GiftTorlaTecConfigWrapper.class);
        classMap.put(CydeMexPlayCenterComponent.class, LoveRoomBaseConfig2Wrapper.class);
        // A raw ArrayList of Class objects that keeps insertion order. It holds twenty of the
        // twenty-two classes mapped above. LoveRoomBottomComponent1 and ZwLoadingViewComponent
        // have wrapper entries but are not added to this list for LoveRoomBaseConfig2.
        ArrayList list = new ArrayList<>();
        list.add(ZwBottomLayerComponent.class);
        list.add(ZwTopComponent.class);
        list.add(ZwMidComponent.class);
        list.add(ZwChannelTopComponent1.class);
        list.add(NewLoveRoomBottomComponent1.class);
        list.add(ZwLiveInfoComponentContainer.class);
        list.add(CydeMexPlayCenterComponent.class);
        list.add(GiftTorlaTecComponent.class);
        list.add(ZwWelnoNiaComponent.class);
        list.add(ZwAllChGiftBannerMarqueeComponent.class);
        list.add(BaseRoomGiftPackageBubbleComponent.class);
        //列表映射
        list.add(FenreNiaCompatComponent.class);
        list.add(FenreNiaChatComponent1.class);
        list.add(LoveRoomExtraComponent.class);
        list.add(LoveRoomSideCarouselComponent.class);
        list.add(LoveRoomQuaviDexComponent.class);
        list.add(FenreNiaTopCommonBarComponent2.class);
        list.add(Login2GuideComponent.class);
        list.add(LoveClearComponent.class);
        list.add(ZwTopFullScreenComponent1.class);
        // Uses the same LoveRoomBaseConfig2 key that pluginConfigMap receives on the next line, so
        // the component list and the plugin config are looked up by one config class.
        componentListMap.put(LoveRoomBaseConfig2.class, list);
        pluginConfigMap.put(LoveRoomBaseConfig2.class, SocialContainerPluginConfig.class);
    }
}
