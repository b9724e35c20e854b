/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.duowan.yylove.modulestate.event;

public class Channel_GetModuleStat_EventArg {
}
