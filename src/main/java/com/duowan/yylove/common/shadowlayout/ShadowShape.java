/*
 * Shape codes for ShadowUtils: OVAL draws an oval, and any other value draws a rounded rectangle.
 */
package com.duowan.yylove.common.shadowlayout;

public class ShadowShape {
    public static final int RECTANGLE = 0;
    public static final int OVAL = 1;

}
