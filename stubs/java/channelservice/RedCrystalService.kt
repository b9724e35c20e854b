// Stand-in for the host's red-crystal service (channelservice), a host type that no registry serves: the host
// registers it in Darts where the room may switch its broadcast (none here: the menu leaves the switch out).
package channelservice

interface RedCrystalService {
    fun isSupportVallaRexSwitch(): Boolean
}
