/*
 * Callbacks for activity events. Each one receives the ActInfo involved, and
 * ActControlBuilder.build attaches the listener to the controller when one is set.
 */
package com.yy.yywebbridgesdk.ui.actfuntioncontroller;

/**
 * 回调监听器
 */
public interface IActEventListener {
    void onManualSwitchAct(ActInfo actInfo);

    void onAutoSwitchAct(ActInfo actInfo);

    void onClickAct(ActInfo actInfo);

    void onOpenAct(ActInfo actInfo);

    void onCloseAct(ActInfo actInfo);

    void dismissActComponent(ActInfo actInfo);

    void showActComponent(ActInfo actInfo);

}
