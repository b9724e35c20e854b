/*
 * Plays an SVGA animation from a URL in an SVGAImageView. playSimpleSvga hands the URL to the
 * shared SVGAParser. On success it wraps the parsed entity in a drawable with an empty dynamic
 * entity, sets the loop count, starts the animation and attaches the caller's callback. On failure
 * it notifies the callback only if that callback is a ParseErrorCallback. SimpleSvgaCallBack is a
 * logging-only SVGACallback base for callers.
 */
package com.duowan.lovebase.utils;

import android.annotation.SuppressLint;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.mobile.util.log.Logger;

import org.jetbrains.annotations.NotNull;

import java.net.URL;

public class SvgaHelper {

    @SuppressLint("CheckResult")
    public static void playSimpleSvga(SVGAImageView imageView, String url, 
                                      int loops, 
                                      SVGACallback svgaCallback) {
        LogInjectManager.info("Inject_SvgaHelper", "playSimpleSvga", imageView, url, loops, svgaCallback);
        Logger.info("playSimpleSvga" , "parse svga utl %s", url);
        // A malformed URL is only logged: url1 stays null, nothing is parsed and the callback is
        // never called.
        URL url1 = null;
        try {
            url1 = new URL(url);
        } catch (Exception e) {
            Logger.error("SvgaHelper" , "[playSimpleSvga] url error", e);
        }
        if (url1 != null) {
            SVGAParser.Companion.shareParser().parse(url1,
                    new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                            LogInjectManager.info("Inject_SvgaHelper$1", "onComplete", svgaVideoEntity);
                            SVGADynamicEntity svgaDynamicEntity = new SVGADynamicEntity();
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, svgaDynamicEntity);
                            imageView.setImageDrawable(drawable);
                            imageView.setLoops(loops);
                            // Any earlier callback is removed before startAnimation, and the
                            // caller's callback is attached only afterwards, so events raised
                            // inside startAnimation reach no callback. A null svgaCallback leaves
                            // the view with no callback.
                            imageView.setCallback(null);
                            imageView.startAnimation();
                            Logger.info("playSimpleSvga" , "success svga url %s", url);
                            if (null != svgaCallback) {
                                imageView.setCallback(svgaCallback);
                            }
                        }

                        @Override
                        public void onError() {
                            LogInjectManager.info("Inject_SvgaHelper$1", "onError");
                            Logger.warn("SvgaHelper" , "[playSimpleSvga] parse error");
                            // SVGACallback has no parse-error hook, so only a callback that also
                            // implements ParseErrorCallback hears about the failure, such as a
                            // subclass of SimpleSvgaCallBackExtend that implements SVGACallback.
                            if (svgaCallback instanceof ParseErrorCallback) {
                                ((ParseErrorCallback) svgaCallback).onParseError();
                            }
                        }
                    });
        }
    }

    /**
     * Abstract adapter that implements every SVGACallback method with logging only; subclasses
     * override the events they care about.
     */
    public abstract static class SimpleSvgaCallBack implements SVGACallback {
        @Override
        public void onFinished() {
            LogInjectManager.info("Inject_SvgaHelper$SimpleSvgaCallBack", "onFinished");
        }

        @Override
        public void onPause() {
            LogInjectManager.info("Inject_SvgaHelper$SimpleSvgaCallBack", "onPause");
        }

        @Override
        public void onRepeat() {
            LogInjectManager.info("Inject_SvgaHelper$SimpleSvgaCallBack", "onRepeat");
        }

        @Override
        public void onStep(int i, double v) {
            LogInjectManager.info("Inject_SvgaHelper$SimpleSvgaCallBack", "onStep", i, v);
        }
    }


}
