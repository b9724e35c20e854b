package com.duowan.qa.ybug.bugInterface;

/**
 * Callback handed to the agent for the start and the sending of a report (see IAgent and
 * PlatformOptions); it is kept in the configuration.
 */
public interface PlatformCallback {
}
