/*
 * Empty class with no fields or methods; only its type distinguishes it.
 */
package app.multivideo.event;

public class MultiVideoEventA {
}
