package com.cydemex.mobile.config.lottery;

import config.lottery.CydemexLotteryConfig;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;

import java.util.Map;

public class LotterySupportConfig$$Initializer implements PluginInitialization {
    @Override
    public void loadInto(Map<Class<?>, BaseConfig<?>> configs) {
        // Maps the LotterySupportConfig key to a CydemexLotteryConfig instance, so lookups by
        // LotterySupportConfig.class get a CydemexLotteryConfig.
        configs.put(LotterySupportConfig.class, new CydemexLotteryConfig());
    }
}
