/*
 * Downloads SVGA files into a per-file cache directory and parses local SVGA files, both as RxJava
 * Observables. downloadSvga maps a URL to a path with getSvgaLocalFilePath and makes sure the
 * parent directory exists. If the file is already there, it emits the path at once; otherwise it
 * starts an HTTP download through HttpRequestManager and emits that download's response when it
 * finishes. parserSvgaFile feeds a file stream to the shared SVGAParser and emits the parsed
 * entity. Neither method calls the other.
 */
package com.duowan.lovebase.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.HttpRequestManager;
import com.yy.mobile.http.ProgressInfo;
import com.yy.mobile.http.ProgressListener;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

public class SvgaUtil {
    /**
     * 下载svga
     *
     * @param url    url string
     */
    @SuppressLint("CheckResult")
    public static Observable<String> downloadSvga(String url) {
        LogInjectManager.info("Inject_SvgaUtil", "downloadSvgaFile", url);
        // The chain is cold: nothing is checked, created or downloaded until subscription. A
        // filter that rejects its item makes the Observable complete with no value, so callers see
        // an empty completion rather than an error for a bad URL or path.
        return Observable.just(url)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String url) {
                        LogInjectManager.info("Inject_SvgaUtil$6", "test", url);
                        // Empty URLs are dropped here, which also keeps getSvgaLocalFilePath from
                        // running on them.
                        return !StringUtils.isEmpty(url);
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String url){
                        LogInjectManager.info("Inject_SvgaUtil$5", "apply", url);
                        // Yields an empty string when the URL's last segment does not end in
                        // .svga, and the next filter drops it.
                        return getSvgaLocalFilePath(url);
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String filePath) {
                        LogInjectManager.info("Inject_SvgaUtil$4", "test", filePath);
                        if (!StringUtils.isEmpty(filePath)) {
                            File file = new File(filePath);
                            File parentFile = file.getParentFile();
                            // Creates the cache directory tree on first use. If mkdirs fails, the
                            // item is dropped and nothing is downloaded. The parent is not null,
                            // because every non-empty path built by getSvgaLocalFilePath contains
                            // separators.
                            if (!parentFile.exists()) {
                                Logger.debug("SvgaUtil" , "文件不存在，创建：" + filePath);
                                return parentFile.mkdirs();
                            } else {
                                return true;
                            }
                        }
                        return false;
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String filePath) {
                        LogInjectManager.info("Inject_SvgaUtil$3", "apply", filePath);
                        File file = new File(filePath);
                        // Cache hit: the existing file's path is emitted without any network call.
                        if (file.isFile() && file.exists()) {
                            Logger.debug("SvgaUtil" , "文件已经存在 " + filePath );
                            return Observable.just(filePath);
                        } else {
                            // Cache miss: the download starts only when flatMap subscribes to this
                            // inner Observable.
                            return Observable.create(new ObservableOnSubscribe() {
                                @Override
                                public void subscribe(final ObservableEmitter emitter) {
                                    LogInjectManager.info("Inject_SvgaUtil$3$1", "subscribe", emitter);
                                    // The listeners reach the emitter only through this weak
                                    // reference, so a pending download does not keep it reachable.
                                    // If the emitter has been collected or disposed, the result is
                                    // just logged.
                                    final WeakReference reference = new WeakReference(emitter);
                                   
                                    if ( !emitter.isDisposed()) {
                                        // Downloads url, captured from the outer method, to
                                        // filePath. The string the HTTP layer passes to onResponse
                                        // is what gets emitted, unlike the cache-hit branch, which
                                        // emits filePath itself.
                                        HttpRequestManager.getInstance().downloadFile(url, filePath,
                                                new ResponseListener<String>() {
                                                    @Override
                                                    public void onResponse(String response) {
                                                        LogInjectManager.info("Inject_SvgaUtil$3$1$1", "onResponse", response);
                                                        ObservableEmitter emitterinner =
                                                                (ObservableEmitter) reference.get();
                                                        if (emitterinner!= null && 
                                                            !emitterinner.isDisposed()) {
                                                            Logger.debug("SvgaUtil" , "文件下载完毕 onNext" );
                                                            // Emits a single value and then completes, matching
                                                            // the one-item cache-hit branch.
                                                            emitterinner.onNext(response);
                                                            emitterinner.onComplete();
                                                        } else {
                                                            Logger.debug("SvgaUtil" , "文件下载 disposed22" );
                                                        }
                                                    }
                                                }, new ResponseErrorListener() {

                                                    @Override
                                                    public void onErrorResponse(RequestError error) {
                                                        LogInjectManager.info("Inject_SvgaUtil$3$1$2", "onErrorResponse", error);
                                                        ObservableEmitter emitterinner =
                                                                (ObservableEmitter) reference.get();
                                                        if (emitterinner != null && 
                                                            !emitterinner.isDisposed()) {
                                                            Logger.debug("SvgaUtil" , "文件下载错误 onError" );
                                                            // The RequestError is passed to subscribers as the
                                                            // Observable's error.
                                                            emitterinner.onError(error);
                                                        } else {
                                                            Logger.debug("SvgaUtil" , "文件下载 disposed 1" );
                                                        }
                                                    }
                                                }, new ProgressListener() {
                                        @Override
                                        public void onProgress(ProgressInfo requestProcess) {
                                            LogInjectManager.info("Inject_SvgaUtil$3$1$3", "onProgress", requestProcess);
                                            // Progress is only logged; subscribers receive no
                                            // progress events.
                                            Logger.verbose("SvgaUtil", "文件下载进度：" + requestProcess.getProgress());
                                        }
                                    });
                                    } else {
                                        Logger.debug("SvgaUtil" , "文件下载 disposed" );
                                    }
                                }
                            });
                        }
                    }
                });
    }


    @SuppressLint("CheckResult")
    public static Observable<SVGAVideoEntity> parserSvgaFile(final String path) {
        LogInjectManager.info("Inject_SvgaUtil", "parserSvgaFile", path);
        // Emits one parsed SVGAVideoEntity for the file at path and completes, or signals an
        // error. The file is opened only at subscription, and only if the emitter is not already
        // disposed.
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws FileNotFoundException {
                LogInjectManager.info("Inject_SvgaUtil$1", "subscribe", emitter);
                if ( !emitter.isDisposed()) {
                    // A missing file throws FileNotFoundException out of subscribe, and
                    // Observable.create delivers it as onError.
                    FileInputStream inputStream = new FileInputStream(path);
                    SVGAParser.Companion.shareParser().parse(inputStream, path, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                            LogInjectManager.info("Inject_SvgaUtil$1$1", "onComplete", svgaVideoEntity);
                            // The parser reports back through this completion, which may run after
                            // the subscriber has disposed, so each callback checks isDisposed
                            // before emitting.
                            if ( !emitter.isDisposed()) {
                                emitter.onNext(svgaVideoEntity);
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onError() {
                            LogInjectManager.info("Inject_SvgaUtil$1$1", "onError");
                            if ( !emitter.isDisposed()) {
                                // The parser's onError carries no cause, so subscribers get a
                                // generic Throwable with the message parser error.
                                emitter.onError(new Throwable("parser error"));
                            }
                        }
                    }, true);
                }
            }
        });
    }
    
    /**
     *  以url 下文件名称为 存储名字
     * @param urlOriginal 原始的svga url 
     */
    public static String getSvgaLocalFilePath(String urlOriginal) {
        LogInjectManager.info("Inject_SvgaUtil", "getSvgaLocalFilePath", urlOriginal);
        String url = urlOriginal;
        int index = url.lastIndexOf(File.separatorChar);
        if (index != -1) {
            url = url.substring(index + 1);
        }
        StringBuffer filePath = new StringBuffer();
        // Anything not ending in .svga yields an empty path, including a URL with a query string
        // such as gift.svga?v=2. downloadSvga treats that empty path as a rejection.
        if ( !TextUtils.isEmpty(url) && url.endsWith(".svga") ) { 
            // replace removes every occurrence, so a.svga.svga gives the directory a. A bare .svga
            // gives an empty name and therefore an empty path.
            String svgaDirName = url.replace(".svga" , "");
            if ( !TextUtils.isEmpty(svgaDirName)) {
                //  root/cydemex/playCache/svga/dirName/name.svga
                filePath.append(BasicConfig.getInstance().getRootDir() + File.separator + "cydemex" + File.separator + "playCache");
                filePath.append(File.separator).append("svga").append(File.separator).append(svgaDirName).append(File.separator).append(url);
            } else {
                Logger.debug("SvgaUtil" , "文件不是 svga dirName 为空" );
            }
        } else {
            Logger.debug("SvgaUtil" , "文件不是 svga 结尾" );
        }
        
        // Returns the empty string, never null, in every rejected case.
        return filePath.toString();
    }
}
