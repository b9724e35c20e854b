// Stand-in for the live host's room layout config (header, host program, not rebuilt): the extra
// top margin, in pixels, that the host lays out below the room's header; 0 until a host sets it.
package header;

public final class LayoutConfig {
    private LayoutConfig() {
    }

    public static final class HeaderMetrics {
        private static volatile float extraTopMargin;

        private HeaderMetrics() {
        }

        public static float getExtraTopMargin() {
            return extraTopMargin;
        }

        /** Set by a host that lays out the header. */
        public static void setExtraTopMargin(float margin) {
            extraTopMargin = margin;
        }
    }
}
