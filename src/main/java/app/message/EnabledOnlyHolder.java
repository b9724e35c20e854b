/*
 * Stores one boolean set at construction, with no accessor declared in this class.
 */
package app.message;

/**
 * 持有可用标志位的消息体
 *
 */
public class EnabledOnlyHolder {
    private boolean enabled;

    public EnabledOnlyHolder(boolean value) {
        this.enabled = value;
    }
}
