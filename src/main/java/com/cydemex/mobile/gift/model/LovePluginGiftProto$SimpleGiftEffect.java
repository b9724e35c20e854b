package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class LovePluginGiftProto$SimpleGiftEffect {
    /**
     * The boxed id may be null, and effect reuses the EffectInfo shape.
     */
    public Long id;
    public List<LovePluginGiftProto$EffectInfo> effect;
}
