package com.yy.android.sharesdk.entity;

import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * 分享内容的实体类，将分享内容封装起来，简化分享的操作. 统一的用TextContext 描述文本内容，用ImgContext
 * 描述图片.
 */
public class ShareSnsContent {
    /**
     * 分享类型.
     *
     */
    public int type;

    /**
     * 分享文本内容.
     *
     */
    public String textContext;
    public String imgContext;
    public Bitmap imgBit;


    /**
     * 分享标题内容.
     *
     */
    public String title;

    /**
     * 跳转目标URL.
     *
     */
    public String targetUrl;

    public int shareStyle = 0;

    /**
     * PNG unless the caller sets another format.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    /**
     * 请求序列号.
     *
     */
    public String transaction;
    public int wxScene;

    /**
     * Instantiates a new share sns content.
     *
     * @param textContext 分享文本内容
     */
    public ShareSnsContent(int type, String title, String textContext,
                           String imgContext) {
        this.type = type;
        this.title = title;
        this.textContext = textContext;
        this.imgContext = imgContext;
        // This constructor always starts wxScene at 1, not the int default of 0.
        wxScene = 1;
    }

    /**
     * Gets the text context.
     *
     * @return the text context
     */
    public String getTextContext() {
        // These getters return "" instead of null, so callers never receive null from them.
        return (textContext != null) ? textContext : "";
    }

    /**
     * 获取标题内容.
     *
     * @return the title
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Gets the target url.
     *
     * @return the target url
     */
    public String getTargetUrl() {
        return targetUrl == null ? "" : targetUrl;
    }

    /**
     * @return 请求序列号，未设置时使用当前时间戳
     */
    public String getTransaction() {
        // While transaction is unset, each call makes a new millisecond timestamp, so two calls
        // can differ; set transaction to keep one value.
        return TextUtils.isEmpty( transaction ) ? String.valueOf( System.currentTimeMillis() ) : transaction;
    }
}
