/*
 * Single-method callback that takes no arguments and returns nothing, so a lambda can implement
 * it.
 */
package com.duowan.cydemex.playmodel.gamecenter;

public interface VoidCallback {
    void invoke();
}
