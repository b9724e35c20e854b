/*
 * Supplies the method lists for the data, devices and UI bridge modules, in the form
 * IActApiModule.addMethods accepts.
 */
package com.yy.yywebbridgesdk.javascript;

import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;

import java.util.List;

public interface IModuleApiFactory {
    public List<IActApiModule.IActApiMethod> createDataModuleMethods();

    public List<IActApiModule.IActApiMethod> createDevicesModuleMethods();

    public List<IActApiModule.IActApiMethod> createUiModuleMethods();
}
