/*
 * Declares no members, so instances carry nothing beyond their type.
 */
package app.event.args;

public class LoginYySdkAckEventArgs {

}
