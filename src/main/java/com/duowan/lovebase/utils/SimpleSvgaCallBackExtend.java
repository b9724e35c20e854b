/*
 * Base class whose onParseError, onFinished, onPause, onRepeat and onStep only log, so subclasses
 * override just the events they need. Because it implements ParseErrorCallback, a subclass that
 * also implements SVGACallback gets onParseError from SvgaHelper.playSimpleSvga when parsing
 * fails.
 */
package com.duowan.lovebase.utils;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public abstract class SimpleSvgaCallBackExtend implements ParseErrorCallback{

    
    @Override
    public void onParseError() {
        LogInjectManager.info("Inject_SimpleSvgaCallBackExtend", "onParseError");
    }

    public void onFinished() {
        LogInjectManager.info("Inject_SimpleSvgaCallBackExtend", "onFinished");
    }

    public void onPause() {
        LogInjectManager.info("Inject_SimpleSvgaCallBackExtend", "onPause");
    }

    public void onRepeat() {
        LogInjectManager.info("Inject_SimpleSvgaCallBackExtend", "onRepeat");
    }


    public void onStep(int i, double v) {
        LogInjectManager.info("Inject_SimpleSvgaCallBackExtend", "onStep", i, v);
    }


}
