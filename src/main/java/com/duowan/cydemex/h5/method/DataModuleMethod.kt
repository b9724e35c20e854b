/*
 * Declares an object whose only member is a constant log tag string.
 */
package com.duowan.cydemex.h5.method

object DataModuleMethod {

    const val TAG = "UIModuleMethod"
}
