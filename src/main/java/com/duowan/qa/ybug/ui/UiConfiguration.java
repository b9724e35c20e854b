/*
 * Holds two boolean UI switches, both false until their setters are called.
 */
package com.duowan.qa.ybug.ui;

public class UiConfiguration {

    private boolean enableCapturePlus;
    private boolean enableUserSignIn;

    public boolean isEnableCapturePlus() {
        return enableCapturePlus;
    }

    public void setEnableCapturePlus(boolean enableCapturePlus) {
        this.enableCapturePlus = enableCapturePlus;
    }

    public void setEnableUserSignIn(boolean enableUserSignIn) {
        this.enableUserSignIn = enableUserSignIn;
    }
}
