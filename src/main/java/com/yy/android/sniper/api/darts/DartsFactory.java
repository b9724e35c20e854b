package com.yy.android.sniper.api.darts;

import java.util.Map;

/**
 * What each generated *$$$DartsFactory$$$proxy offers: its interface to implementation map.
 */
public interface DartsFactory {

    String getDartsFactoryName();

    Map<Class, Darts> getDartsMap();
}
