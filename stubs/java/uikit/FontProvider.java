// Stand-in for the live host's UI kit fonts (uikit): the number font of the seat cells, which the
// host does not ship here; the system's bold face.
package uikit;

import android.graphics.Typeface;

public final class FontProvider {
    private FontProvider() {
    }

    public static Typeface getTypeface() {
        return Typeface.DEFAULT_BOLD;
    }
}
