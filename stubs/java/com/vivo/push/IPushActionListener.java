/* Stand-in for the vivo vendor push SDK: no vivo server is reached, so no registration id or message is ever delivered. */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
