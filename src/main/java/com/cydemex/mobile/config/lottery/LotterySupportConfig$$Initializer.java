package com.cydemex.mobile.config.lottery;

import lotteryconfig.LotteryConfig;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;

import java.util.Map;

public class LotterySupportConfig$$Initializer implements PluginInitialization {
    @Override
    public void loadInto(Map<Class<?>, BaseConfig<?>> configs) {
        // Maps the LotterySupportConfig key to a LotteryConfig instance, so lookups by
        // LotterySupportConfig.class get a LotteryConfig.
        configs.put(LotterySupportConfig.class, new LotteryConfig());
    }
}
