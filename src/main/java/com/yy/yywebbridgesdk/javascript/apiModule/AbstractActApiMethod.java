package com.yy.yywebbridgesdk.javascript.apiModule;

/**
 * Base of the bridge's script-callable methods: a method holds nothing to release unless it
 * overrides methodDestory.
 */
public abstract class AbstractActApiMethod implements IActApiModule.IActApiMethod {

    @Override
    public void methodDestory() {
    }
}
