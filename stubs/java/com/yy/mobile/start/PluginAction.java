// Stand-in for the host start-up SDK's plug-in step (com.yy.mobile.start): what a plug-in
// registers with PluginStarter to run when the host starts its plug-ins.
package com.yy.mobile.start;

public interface PluginAction {

    String getPluginDomain();

    void doAction();

    String getDescription();
}
