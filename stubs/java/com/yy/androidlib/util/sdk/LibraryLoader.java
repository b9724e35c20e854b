// Stand-in for the YY android library's native library loader com.yy.androidlib.util.sdk.LibraryLoader,
// which no registry serves: loads the named library from the library path, else from the app's
// native library folder, and remembers what it loaded.
package com.yy.androidlib.util.sdk;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class LibraryLoader {

    private static final Set<String> sLoaded = new HashSet<>();

    public static synchronized void loadLibrary(Context context, String name) {
        if (sLoaded.contains(name)) {
            return;
        }
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError e) {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(name));
            if (!file.exists()) {
                throw e;
            }
            System.load(file.getAbsolutePath());
        }
        sLoaded.add(name);
    }
}
