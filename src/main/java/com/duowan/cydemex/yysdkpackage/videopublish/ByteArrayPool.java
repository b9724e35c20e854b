package com.duowan.cydemex.yysdkpackage.videopublish;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses the buffers that encoded frames are copied into before the media SDK pushes them: a
 * buffer handed back with returnBuf is given out again for a frame that fits in it.
 */
public class ByteArrayPool {
    private static final int MAX_POOLED = 8;

    private final int mDefaultSize;
    private final List<byte[]> mFree = new ArrayList<>();

    public ByteArrayPool(int defaultSize) {
        mDefaultSize = defaultSize;
    }

    /** A buffer of at least len bytes. */
    public synchronized byte[] getBuf(int len) {
        for (int i = 0; i < mFree.size(); i++) {
            if (mFree.get(i).length >= len) {
                return mFree.remove(i);
            }
        }
        return new byte[Math.max(len, mDefaultSize)];
    }

    public synchronized void returnBuf(byte[] buf) {
        if (buf != null && mFree.size() < MAX_POOLED && !mFree.contains(buf)) {
            mFree.add(buf);
        }
    }
}
