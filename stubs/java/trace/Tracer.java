// Stand-in for the host's tracer (trace.Tracer): begin opens a named section of the system trace,
// end closes the one opened last on the same thread.
package trace;

import android.os.Trace;

public final class Tracer {

    public static final Tracer API = new Tracer();

    private Tracer() {
    }

    public void begin(String name) {
        // Section names longer than 127 characters are rejected by the system trace.
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    public void end(String name) {
        Trace.endSection();
    }
}
