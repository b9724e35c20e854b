/*
 * Final and empty, so instances carry nothing beyond their type and cannot be subclassed.
 */
package app.event.args;

public final class CloseHalfWebViewEventArgs {



}
