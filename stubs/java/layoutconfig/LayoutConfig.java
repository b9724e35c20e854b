// Stand-in for the live host's room layout config (host program, not rebuilt): the height of the
// room's header bar and its offset below the status bar, in pixels, as the host lays them out.
package layoutconfig;

public final class LayoutConfig {
    private LayoutConfig() {
    }

    public static final class HeaderMetrics {
        private static volatile int headerHeight;
        private static volatile float headerOffset;

        private HeaderMetrics() {
        }

        public static int getHeaderHeight() {
            return headerHeight;
        }

        public static float getHeaderOffset() {
            return headerOffset;
        }

        public static void set(int height, float offset) {
            headerHeight = height;
            headerOffset = offset;
        }
    }
}
