/*
 * Declares an empty public class with no fields or methods.
 */
package com.duowan.cydemex.noble.eventarg;

public class Channel_GetModuleStat_EventArg {
}
