/*
 * Turns the "cydemex_graychannel_config" config-center entry into a GrayChannelConfig holding
 * channel groups and a function list. parse hands the raw map to buildConfig. defaultValue
 * supplies an empty GrayChannelConfig for when no parsed value is used. getBssCode and getName
 * give the fixed business code and name this config is registered under.
 */
package com.cydemex.mobile.config.grayscale;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.ParseUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class cydemexGrayChannelConfig extends BaseConfig {

    /**
     * Builds a new instance on each call, so callers never share one default object.
     */
    protected GrayChannelConfig createDefaultConfig() {
        return new GrayChannelConfig();
    }


    /**
     * Both fields come from the "cydemex_graychannel_config" entry; a field that is absent or fails
     * to parse keeps the GrayChannelConfig default instead of being set to null.
     */
    public GrayChannelConfig buildConfig(Map data) {
        GrayChannelConfig grayChannelConfig = new GrayChannelConfig();

        // The TypeToken keeps the generic element type, so Gson can build GrayChannelGroup items
        // rather than untyped maps.
        List<GrayChannelGroup> channelGroups = (List<GrayChannelGroup>) ParseUtil.parseObject(data,
                "cydemex_graychannel_config",
                "channelGroups",
                new TypeToken<List<GrayChannelGroup>>() {
                });
        if (channelGroups != null) {
            grayChannelConfig.setChannelGroups(channelGroups);
        }

        // Parsed separately from channelGroups, so one field can fail while the other is still
        // set.
        List<GrayFunctionConfig> list = (List<GrayFunctionConfig>) ParseUtil.parseObject(data,
                "cydemex_graychannel_config",
                "list",
                new TypeToken<List<GrayFunctionConfig>>() {
                });
        if (list != null) {
            grayChannelConfig.setList(list);
        }
        return grayChannelConfig;
    }

    @Override
    protected Object defaultValue() {
        return createDefaultConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-business";
    }

    @Override
    public String getName() {
        return "cydemexGrayChannelConfig";
    }

    /**
     * Returns a fresh GrayChannelConfig on every call, even when the map holds neither field.
     */
    @Override
    public Object parse(Map data) {
        return buildConfig(data);
    }
}
