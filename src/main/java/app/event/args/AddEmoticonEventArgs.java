/*
 * Has no fields or methods, so an instance signals only through its type.
 */
package app.event.args;

public class AddEmoticonEventArgs {

}
