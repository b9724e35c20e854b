// Stand-in for the peiwan UI kit's density helper (com.yy.peiwan.util): dp to pixels.
package com.yy.peiwan.util;

public class DensityUtils {
    public static class Dp {
        public static float toPx(int dp) {
            return DimensionHelper.dpToPx(dp);
        }
    }
}
