/*
 * Declares a microphone permission check with separate granted and denied callbacks.
 */
package permission;

import org.jetbrains.annotations.NotNull;

public interface MicPermissionChecker {
    void checkMicroPhonePermission(@NotNull Runnable grantedCallback, @NotNull Runnable permissionDeniedCallback);
}
