/*
 * Registry of bridge modules keyed by moduleName. A ConcurrentHashMap lets lookups from the
 * WebView bridge thread overlap with registration from other threads. Removal by instance destroys
 * the module, but removal by name only unmaps it. release copies the values, clears the map and
 * only then destroys each module, so lookups made during destruction find nothing.
 */
package com.yy.yywebbridgesdk.javascript.apiModule;

import android.text.TextUtils;

import com.yy.yywebbridgesdk.utils.log.L;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiModuleManager implements IApiModuleManager {
        private static final String TAG = "ApiModuleManager";
        private Map<String, IActApiModule> apiModuleMap = new ConcurrentHashMap<String, IActApiModule>();
        @Override
        public void addModule(IActApiModule apiModule) {
                // Null or empty names are skipped. A duplicate name overwrites the earlier module
                // without destroying it.
                if (!TextUtils.isEmpty(apiModule.moduleName())) {
                        apiModuleMap.put(apiModule.moduleName(), apiModule);
        } else {
            L.warn(TAG, "invalid module name, skip mapping.");
        }
    }

    @Override
    public void removeModule(IActApiModule apiModule) {
        apiModuleMap.remove(apiModule.moduleName());
        apiModule.moduleDestory();
    }

    public void release() {
        List<IActApiModule> modules = new ArrayList<IActApiModule>(apiModuleMap.values());
        apiModuleMap.clear();
        for (IActApiModule module: modules) {
            module.moduleDestory();
        }
    }

    @Override
    public IActApiModule getModule(String moduleName) {
        return apiModuleMap.get(moduleName);
    }

    @Override
    public void removeModuleByName(String moduleName) {
        apiModuleMap.remove(moduleName);
    }
}
