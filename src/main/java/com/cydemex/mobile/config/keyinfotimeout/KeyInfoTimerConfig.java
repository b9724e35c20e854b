/*
 * Turns the "cydemex_keyinfo_timeout" config-center entry into a KeyInfoTimerConfigBean wrapping
 * one TimerBean. parse calls buildConfig. defaultValue returns a new bean for when no parsed value
 * is used.
 */
package com.cydemex.mobile.config.keyinfotimeout;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.ParseUtil;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class KeyInfoTimerConfig extends BaseConfig {

    /**
     * Each call builds a new bean, so defaults are not shared between callers.
     */
    protected KeyInfoTimerConfigBean createDefaultConfig() {
        return new KeyInfoTimerConfigBean();
    }

    public KeyInfoTimerConfigBean buildConfig(Map data) {
        KeyInfoTimerConfigBean bean = new KeyInfoTimerConfigBean();
        // The whole "cydemex_keyinfo_timeout" entry is read as one TimerBean; when parsing gives
        // null, the bean keeps its default timer.
        TimerBean timerBean = (TimerBean) ParseUtil.parseObject(data, "cydemex_keyinfo_timeout"
                , "", new TypeToken<TimerBean>() {
                });
        if (timerBean != null) {
            bean.setBean(timerBean);
        }
        return bean;
    }

    @Override
    protected Object defaultValue() {
        return createDefaultConfig();
    }

    @Override
    public String getBssCode() {
        // This business code differs from the one used by the gray-channel config.
        return "mobyy-room";
    }

    @Override
    public String getName() {
        return "KeyInfoTimerConfig";
    }

    @Override
    public Object parse(Map data) {
        // Always returns a KeyInfoTimerConfigBean. A parse failure leaves its default timer in
        // place.
        return buildConfig(data);
    }
}
