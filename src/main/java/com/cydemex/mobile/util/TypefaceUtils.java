/*
 * Singleton helper that sets a heavier typeface on a TextView and ignores null views.
 */
package com.cydemex.mobile.util;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

public final class TypefaceUtils {
    public static final TypefaceUtils instance = new TypefaceUtils();

    private TypefaceUtils() {
    }

    public final void setBold(final TextView view) {
        if (view == null) return;

        // On API 28 and later this builds a weight-500 typeface from the default family; older
        // versions use DEFAULT_BOLD.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface result = Typeface.create(null, 500, false);
            view.setTypeface(result);
        } else {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
