/*
 * Lookup of locally pre-downloaded resource files, by integer id or by download URL.
 */
package com.cydemex.mobile.gift.bcplane;

import java.io.File;

public interface PreDownloadResProvider {
    /**
     * 获取预下载的资源文件
     */
    @Deprecated
    File getPreDownloadResById(int bcId);

    File getPreDownloadResByUrl(String url);
}
