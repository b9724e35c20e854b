// Stand-in for the plug-in host SDK's manager (com.yy.android.small.pluginbase): what the host
// hands a plug-in on initialize and terminate, answering the host services the plug-in asks for.
package com.yy.android.small.pluginbase;

import com.yy.android.sniper.api.darts.DartsApi;

public interface IPluginManager {

    /** The host's service of that type, or null when the host offers none. */
    <T> T query(Class<T> type);

    /** The host's manager: its services are the ones in the Darts registry. */
    class Host implements IPluginManager {
        @Override
        public <T> T query(Class<T> type) {
            return DartsApi.getDartsNullable(type);
        }
    }
}
