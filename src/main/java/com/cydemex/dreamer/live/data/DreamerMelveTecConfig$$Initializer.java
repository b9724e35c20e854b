package com.cydemex.dreamer.live.data;

import app.config.DreamerMelveTecConfigParam;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;

import java.util.Map;

public class DreamerMelveTecConfig$$Initializer implements PluginInitialization {
    @Override
    public void loadInto(Map<Class<?>, BaseConfig<?>> map) {
        // Registers the parameter object for DreamerMelveTecConfig. Another put for the same
        // class replaces it.
        map.put(DreamerMelveTecConfig.class, new DreamerMelveTecConfigParam());
    }
}
