package com.cydemex.mobile.gift.model;

import com.google.gson.annotations.SerializedName;
import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;
import java.util.Map;

@DontProguardClass
public class LovePluginGiftProto$EffectInfo implements Serializable {

    public String level; // level
    public String value;
    public String image;// 小图
    public String large;// 大图

    /**
     * Gson reads these four from the annotated keys, not the field names. Renaming a field keeps
     * parsing intact, but changing a key breaks it.
     */
    @SerializedName("fullscreen_effect_app")
    public String fullscreenEffectSvga; // svga
    @SerializedName("fullscreen_effect_mp4")
    public String fullscreenEffectMp4; // mp4
    @SerializedName("fullscreen_effect_load")
    public String fullscreenEffectPreLoad; // preload
    @SerializedName("fullscreen_effect_mp4_with_mp4_ext")
    public String fullscreenEffectMp4WithKeys;

    /**
     * This field has no annotation, so the JSON key must match the field name exactly.
     */
    public Map<String, Object> pelbeZaKeys;

    @Override
    public String toString() {
        // The map is logged only as its entry count, which is 0 when it is null.
        return "EffectInfo{" +
                "level='" + level + '\'' +
                ", value='" + value + '\'' +
                ", image='" + image + '\'' +
                ", large='" + large + '\'' +
                ", fullscreenEffectSvga='" + fullscreenEffectSvga + '\'' +
                ", fullscreenEffectMp4='" + fullscreenEffectMp4 + '\'' +
                ", fullscreenEffectPreLoad='" + fullscreenEffectPreLoad + '\'' +
                ", fullscreenEffectMp4WithKeys='" + fullscreenEffectMp4WithKeys + '\'' +
                ", pelbeZaKeys=" + (pelbeZaKeys == null ? 0 : pelbeZaKeys.size()) +
                '}';
    }
}
