/*
 * Supplies the config-center entry for the dreamer business code. defaultValue returns a
 * DreamerMelveTecConfig exactly as its constructor leaves it, while parse builds one and fills
 * multiUserLianmai from the MFMultiUserLianmai key of the pulled map.
 */
package app.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.ParseUtil;
import com.cydemex.dreamer.live.data.DreamerMelveTecConfig;

import java.util.Map;

/**
 * configcenter 拉配置参数生成配置对象的类
 */
public class DreamerMelveTecConfigParam extends BaseConfig {

    public String getBssCode() {
        return "dreamer";
    }

    public String getName() {
        return "DreamerMelveTecConfigParam";
    }

    protected Object defaultValue() {
        return createDefaultConfig();
    }

    public Object parse(Map param) {
        return parseConfig(param);
    }

    protected DreamerMelveTecConfig createDefaultConfig() {
        return new DreamerMelveTecConfig();
    }


    public DreamerMelveTecConfig parseConfig(Map map) {
        // A new object is built on every call, so a key missing from this map never keeps a value
        // from an earlier parse.
        DreamerMelveTecConfig config = new DreamerMelveTecConfig();

        String bool = ParseUtil.parseString(map, "MFMultiUserLianmai", "");
        // A null result leaves multiUserLianmai at the value set by the DreamerMelveTecConfig
        // constructor.
        if (bool != null) {
            config.multiUserLianmai = bool;
        }

        return config;
    }
}
