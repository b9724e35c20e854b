/*
 * Holds two route path strings as public constants.
 */
package com.duowan.cydemex.common;

public class ArouterConstant {
    public static final String PERSON_PROFILE = "/app/profile";
    public  static  final String ACCOUNT_PAGE ="/app/login";
}
