// Stand-in for the host's shield settings (shield, handed in through Darts by the host): whether
// the user chose to hide the lighter gift effects.
package shield;

public interface ShieldConfig {
    boolean isShieldSlight();
}
