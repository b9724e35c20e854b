package com.cydemex.mobile.gift.bcplane;

import com.yy.mobile.util.FileUtil;

/**
 * Clears the broadcast plane's unzip folders for PreloadResUtils.
 */
final class GameTypeChangedListener {
    private GameTypeChangedListener() {
    }

    /** Deletes the folder at the path with all it holds. */
    static void deleteDir(String path) {
        FileUtil.deleteDirectory(path);
    }
}
