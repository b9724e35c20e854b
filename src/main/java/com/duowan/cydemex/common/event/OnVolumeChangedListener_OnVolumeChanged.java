/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.duowan.cydemex.common.event;

public class OnVolumeChangedListener_OnVolumeChanged {
}
