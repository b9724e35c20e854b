// Stand-in for the live host's room layout config under the names the team-PK layout reads: the
// header's top offset and the offset below it, the same values as layoutconfig.LayoutConfig.
package headerlayout;

public final class LayoutConfig {
    private LayoutConfig() {
    }

    public static final class HeaderMetrics {
        private HeaderMetrics() {
        }

        public static int getTopOffset() {
            return layoutconfig.LayoutConfig.HeaderMetrics.getHeaderHeight();
        }

        public static float getBottomOffset() {
            return layoutconfig.LayoutConfig.HeaderMetrics.getHeaderOffset();
        }
    }
}
