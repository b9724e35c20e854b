/*
 * Wraps a single boolean given at construction and exposes it read-only through getEnabled.
 */
package app.message;

/**
 * 持有可用标志位的消息体
 *
 */
public class EnabledHolder {
    private boolean enabled;

    public EnabledHolder(boolean value) {
        this.enabled = value;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
