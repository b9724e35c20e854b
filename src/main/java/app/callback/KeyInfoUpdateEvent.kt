/*
 * Carries a KeyInfo update; its only member, toString, prints the key info.
 */
package app.callback

import app.proto.KeyInfo

class KeyInfoUpdateEvent(private val mKeyInfo: KeyInfo) {
    override fun toString(): String {
        return "IYYLoveCallback_onMidaTiaKeyInfoUpdateEvent(mKeyInfo=$mKeyInfo)"
    }
}
