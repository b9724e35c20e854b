/*
 * Supplies the lottery support setting to the config center base class under a fixed name and bss
 * code. The default value and the parsed value are both LotterySupportConfig objects built fresh
 * on each call. The parsed one overrides support only when the map yields an integer.
 */
package config.lottery;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.ParseUtil;
import com.cydemex.mobile.config.lottery.LotterySupportConfig;

import java.util.Map;

/**
 * 摇奖配置
 */
public class CydemexLotteryConfig extends BaseConfig {

    @Override
    protected Object defaultValue() {
        return createDefaultConfig();
    }


    protected LotterySupportConfig createDefaultConfig() {
        // A new object is built on each call, so a caller that changes the returned object does
        // not affect later defaults.
        LotterySupportConfig config = new LotterySupportConfig();

        return config;
    }


    @Override
    public Object parse(Map data) {
        return parseLotterySupport(data);
    }


    /**
     * When ParseUtil yields null for "cydemex_lottery"/"support", support keeps the fresh object's
     * default. The result then matches defaultValue().
     */
    public LotterySupportConfig parseLotterySupport(Map data) {
        LotterySupportConfig lotterySupportSwitch = new LotterySupportConfig();

        Integer value = ParseUtil.parseInteger(data, "cydemex_lottery", "support");
        if (value != null) {
            lotterySupportSwitch.support = value;
        }

        return lotterySupportSwitch;
    }


    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "CydemexLottery";
    }
}
