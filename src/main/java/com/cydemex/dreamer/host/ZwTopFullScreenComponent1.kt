/*
 * A subclass that adds nothing and inherits all vote fragment handling unchanged.
 */
package com.cydemex.dreamer.host

open class ZwTopFullScreenComponent1: ZwTopFullScreenComponent() {

}
