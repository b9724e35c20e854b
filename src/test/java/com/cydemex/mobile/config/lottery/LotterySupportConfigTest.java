/*
 * Loads the generated initializer into a map, takes the parser for LotterySupportConfig, and
 * checks that a cydemex_lottery entry of {"support":1} gives 1 while a map without the entry gives
 * 0.
 */
package com.cydemex.mobile.config.lottery;

import static org.junit.Assert.assertEquals;

import com.example.configcenter.BaseConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The lottery switch that CydeMexPluginModel reads: its initializer's config parses the entry. */
public class LotterySupportConfigTest {

    @Test
    public void switchComesFromTheLotteryEntryAndIsOffWithoutIt() {
        Map<Class<?>, BaseConfig<?>> configs = new HashMap<>();
        // loadInto fills the map keyed by config class.
        new LotterySupportConfig$$Initializer().loadInto(configs);
        BaseConfig<?> config = configs.get(LotterySupportConfig.class);

        Map<String, String> data = new HashMap<>();
        data.put("cydemex_lottery", "{\"support\":1}");
        assertEquals(1, ((LotterySupportConfig) config.parse(data)).support);
        assertEquals(0, ((LotterySupportConfig) config.parse(new HashMap<String, String>())).support);
    }
}
