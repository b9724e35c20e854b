/*
 * Supplies a fixed build string that SvgaPlayerNewUtil puts at the front of every parser cache
 * key.
 */
package com.duowan.cydemex.svgaplay;

public class BuildVariables {

    public static String getBuildInfo() {
        return String.format("%s", "3.9.1");


    }
}
