/*
 * Event payload carrying a single flag for whether the network is connected.
 */
package com.duowan.cydemex.event;

public class NetworkChangeCallback_OnNetWorkStateChange_EventArgs {
    public boolean isConnected;

    public NetworkChangeCallback_OnNetWorkStateChange_EventArgs(boolean isConnected){
        this.isConnected = isConnected;
    }
}
