package com.cydemex.mobile.util;

import com.cydemex.gameapi.service.Location2;

/** Settings of the seat backgrounds' blur. */
public final class BlurConfig {
    private BlurConfig() {
    }

    /** The size the seat background is blurred at: the last measured size of the seat area. */
    public static final class Size {
        private static volatile Location2 size = null;

        private Size() {
        }

        public static void set(int width, int height) {
            size = new Location2(width, height);
        }

        /** Null until the seat area was measured once. */
        public static Location2 get() {
            return size;
        }
    }
}
