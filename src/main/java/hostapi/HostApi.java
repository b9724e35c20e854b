/*
 * Host-side values: a numeric host id and an upload server URL.
 */
package hostapi;

import org.jetbrains.annotations.NotNull;

public interface HostApi {
    int hostId();
    @NotNull
    String uploadServerUrl();
}
