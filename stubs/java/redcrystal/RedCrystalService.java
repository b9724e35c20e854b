// Stand-in for the host's red crystal service (redcrystal, handed in through Darts by the host):
// the host name under which this flavour's entries sit in a gift's multi-flavour extension.
package redcrystal;

public interface RedCrystalService {
    String getMultiFlavorHostName();
}
