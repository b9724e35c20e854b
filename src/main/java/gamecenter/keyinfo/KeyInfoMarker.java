/*
 * Final empty class with no members; it serves only as a type.
 */
package gamecenter.keyinfo;

public final class KeyInfoMarker {}
