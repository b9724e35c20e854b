// Stand-in for the host's kinds SDK constants (kinds): the names of the host's product kinds.
package kinds;

public final class KindsConstants {

    public static final String ITEM_LOVE = "love";

    private KindsConstants() {
    }
}
