/*
 * Config entry with bss code "dreamer" and name "SvgaResourceConfig". parse turns the raw map into
 * a SvgaResourceData holding the SvgaBean found under key love_mobile_svga_source_dreamer.
 * defaultValue supplies a bean-less SvgaResourceData.
 */
package com.cydemex.mobile.resource;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.ParseUtil;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class SvgaResourceConfig extends BaseConfig {

    protected SvgaResourceData createDefaultData(){
        return new SvgaResourceData();
    }


    @Override
    public Object parse(Map config) {
        return parseData(config);
    }

    @Override
    public String getBssCode() {
        return "dreamer";
    }

    @Override
    public String getName() {
        return "SvgaResourceConfig";
    }

    @Override
    protected Object defaultValue() {
        return createDefaultData();
    }

    /**
     * Always returns a new, non-null SvgaResourceData, even when the key is missing or unparsable.
     */
    public SvgaResourceData parseData(Map data) {
        SvgaResourceData mineResource = new SvgaResourceData();

        String key = "love_mobile_svga_source_dreamer";

        // The TypeToken tells ParseUtil the target type. If it yields null, the returned data
        // keeps whatever bean a fresh SvgaResourceData starts with.
        SvgaBean bean = (SvgaBean) ParseUtil.parseObject(data, key, "", new TypeToken<SvgaBean>() {
        });
        if (bean != null) {
            mineResource.setBean(bean);
        }

        return mineResource;
    }
}
