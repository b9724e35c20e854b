/*
 * Declares an empty public class in the vl package with no members.
 */
package com.duowan.cydemex.vl;

public class VLSocialUtils {

}
