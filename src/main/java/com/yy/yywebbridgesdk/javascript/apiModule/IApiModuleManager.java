/*
 * Name-keyed registry contract for bridge modules; in ApiModuleManager only removeModule destroys
 * the module.
 */
package com.yy.yywebbridgesdk.javascript.apiModule;

public interface IApiModuleManager {
    /**
     * 添加Module
     */
    public void addModule(IActApiModule module);
    /**
     * 移除Module
     */
    public void removeModule(IActApiModule module);
    /**
     * 根据Name获取Module
     */
    public IActApiModule getModule(String moduleName);

    public void removeModuleByName(String moduleName);
}
