/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package app.event.args;

public class AdPositionChangedEventArgs {

}
