/*
 * Base for per-platform share controllers: it holds the app credentials set by initApp, the
 * platform type fixed at construction, and a listener through which subclasses record tokens and
 * errors. Subclasses implement the login, user-info, bind-state, logout, share and reset
 * operations. They can also reuse shared helpers: one tells whether a path is a local file or a
 * network address, and one rejects share text that is empty or over the limit, reporting the
 * matching error code to the caller's listener.
 */
package com.yy.android.sharesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yy.android.sharesdk.entity.OtherConfig;
import com.yy.android.sharesdk.entity.ShareSnsContent;
import com.yy.android.sharesdk.impl.OnActionResultListener;
import com.yy.android.sharesdk.impl.OnRecordListener;
import com.yy.android.sharesdk.log.LogUtil;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 各分享SDK控制器的基类
 */
public abstract class AbsSdkController {
    private static final String TAG = "AbsSdkController";
    /**
     * 最大的文字数
     */
    private static final int MAX_LENGTH = 140;
    /**
     * Set once by the constructor; ShareSdkController passes the same number it uses as this
     * controller's lookup key.
     */
    private int snsType ;

    /**
     * Bound explicitly to the main thread's Looper, so it posts to the UI thread whichever thread
     * constructs the controller.
     */
    protected Handler handler;
    protected OnRecordListener onRecordListener;
    /**
     * 开放平台申请应用时获得的 App Key
     */
    protected String appKey ;

    /**
     * 开放平台申请应用时获得的App Secret
     */
    protected String appSecret ;

    /**
     * 回调地址
     */
    protected String redirectUrl ;

    protected OtherConfig otherConfig ;

    public AbsSdkController( OnRecordListener onRecordListener,int snsType ) {

        this.onRecordListener = onRecordListener ;
        this.snsType = snsType ;
        handler = new Handler(Looper.getMainLooper());
    }
    /**
     * 初始化应用信息
     * @param redirectUrl 回调地址
     * @param otherConfig 其他配置信息
     */
    public void initApp( String appKey , String appSecret , String redirectUrl , OtherConfig otherConfig ){

        // Overwrites all four values on each call; ShareSdk.initKeyInfo passes the key as given
        // but turns a null secret or redirect URL into an empty string.
        this.appKey = appKey ;
        this.appSecret = appSecret ;
        this.redirectUrl = redirectUrl ;
        this.otherConfig = otherConfig ;
    }

    /**
     * 登录
     */
    public abstract void bind( Activity activity , OnActionResultListener actionResultListener ) ;

    /**
     * 获取用户信息
     */
    public abstract void bindUserInfo( Activity activity , OnActionResultListener actionResultListener ) ;

    /**
     * 初始化登录标记
     */
    public abstract void loadBindState( OnActionResultListener actionResultListener ) ;

    /**
     * 登出
     */
    public abstract void clearToken( OnActionResultListener actionResultListener ) ;

    /**
     * 分享内容
     */
    public abstract void share( Activity context , ShareSnsContent shareSnsContent ,OnActionResultListener actionResultListener ) ;

    public abstract boolean reset() ;


    /**
     * 判断是否为本地文件
     */
    public boolean isLocalFile( String path ){

        if( TextUtils.isEmpty(path) ){

            return false ;

        }else{

            // True only when a file or directory exists at that path at call time; existence, not
            // readability, is checked.
            return new File(path).exists() ;
        }
    }

    /**
     * 判断是否为网络地址
     */
    public boolean isNetUrl( String path ){

        if( TextUtils.isEmpty(path) ){

            return false ;

        }else{

            return  path.startsWith("http") ;
        }
    }

    /**
     * 判断分享的字数
     */
    protected boolean isContentLengthFail( OnActionResultListener actionResultListener ,String textToShare ){


        // Returns true when the text must not be shared, after telling the listener why; callers
        // stop on true. Null and empty text both give CONTENT_TEXT_EMPTY.
        if( TextUtils.isEmpty(textToShare) )
        {
            LogUtil.e(TAG,"-- content empty--") ;
            if( actionResultListener != null ){

                actionResultListener.onFail(ShareConstant.ErrorCode.CONTENT_TEXT_EMPTY);
            }

            return true ;

        }else if( textToShare.length() > MAX_LENGTH ){

            // Length counts UTF-16 chars: a 140-char text passes, a 141-char text fails with
            // CONTEXT_TEXT_OVER_MAX.
            LogUtil.i(TAG,"-- content is over max length--") ;
            if( actionResultListener != null ){

                actionResultListener.onFail(ShareConstant.ErrorCode.CONTEXT_TEXT_OVER_MAX);
            }

            return true ;
        }

        return false ;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    protected int getSnsType(){

        return snsType ;
    }

    public OtherConfig getOtherConfig() {
        return otherConfig;
    }

    public void setOtherConfig(OtherConfig otherConfig) {
        this.otherConfig = otherConfig;
    }

    /** Closes a stream that may be null; a failure to close is only printed. */
    protected static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
