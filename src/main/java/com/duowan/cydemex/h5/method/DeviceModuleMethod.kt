/*
 * Declares an object whose only member is a constant log tag string.
 */
package com.duowan.cydemex.h5.method

object DeviceModuleMethod {

    const val TAG = "UIModuleMethod"

}
