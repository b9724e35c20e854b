// Stand-in for the host platform's resource download callback (com.garvato.core.resources).
package com.garvato.core.resources;

import java.io.File;

public interface ResourceCallback {
    void onDownloadError(String error);

    void onDownloadSuccess(File file);

    void onUnzipError(String error);

    void onUnzipSuccess(File file);
}
