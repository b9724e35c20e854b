/*
 * Supplies the key-info filter config: parse reads a list of integers from the "data" field under
 * "love_keyinfo_filter_config", and defaultValue returns a fresh, unset data object.
 */
package com.cydemex.mobile.publessconfig;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.ParseUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class KeyInfoFilterCheckerConfig extends BaseConfig {

    /**
     * Shared by defaultValue, so each default is a new data object with nothing set.
     */
    protected KeyInfoFilterCheckerData newData() {
        return new KeyInfoFilterCheckerData();
    }

    public KeyInfoFilterCheckerData parseData(Map config) {
        KeyInfoFilterCheckerData result = new KeyInfoFilterCheckerData();
        List<Integer> data = (List<Integer>) ParseUtil.parseObject(config, "love_keyinfo_filter_config", "data", new TypeToken<List<Integer>>() {
        });
        // A null list is not set, so the data object keeps its own default.
        if (data != null) {
            result.setData(data);
        }
        return result;
    }

    @Override
    public Object parse(Map config) {
        return parseData(config);
    }

    @Override
    protected Object defaultValue() {
        return newData();
    }

    @Override
    public String getName() {
        return "KeyInfoFilterCheckerConfig";
    }

    @Override
    public String getBssCode() {
        return "dreamer";
    }
}
