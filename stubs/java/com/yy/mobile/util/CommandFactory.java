// Stand-in for the platform SDK's web command helper (com.yy.mobile.util): the JavaScript call that
// tells the page a named event happened.
package com.yy.mobile.util;

public class CommandFactory {

    public static String create(String name) {
        return name + "()";
    }
}
