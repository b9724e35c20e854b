package app.love.game;

/**
 * The mic card mode that MicCardFactory builds for a play type and the compere page's
 * MicCardController drives: the seat view contract of SollaTorView under the name its callers use.
 */
public interface MicCardMode extends SollaTorView {
}
