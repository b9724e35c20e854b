/*
 * Single getter that returns the multi-user lianmai configuration as a string.
 */
package config;

public interface MultiLianmaiConfigProvider {
    String getMFMultiUserLianmaiConfig();
}
