/*
 * Declares an empty public class with no fields or methods.
 */
package com.duowan.cydemex.main.event;

public class OnInitReadyCallback_OnInitReady_EventArgs {
}
