package rankswitch;

/** The rank switches of the room, looked up through the ServiceLocator. */
public interface RankIxbeTra {
    /** Queries the on/off state of every rank switch. */
    void querySwitchAllStatus();

    /** Whether the PK punishment is switched on. */
    boolean isPkPunishOpen();

    /** Whether the room hides the rank numbers. */
    boolean isHideRankNumber();
}
