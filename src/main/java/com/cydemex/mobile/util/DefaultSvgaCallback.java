/*
 * Abstract base that gives empty bodies for all five SVGA and parse-error callbacks, so subclasses
 * override only the ones they need.
 */
package com.cydemex.mobile.util;

public abstract class DefaultSvgaCallback implements SvgaParseErrorCallback {
    @Override
    public void onParseError() {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRepeat() {

    }

    @Override
    public void onStep(int frame, double per) {

    }
}
