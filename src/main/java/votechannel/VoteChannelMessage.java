package votechannel;

import plugin.dreamer.FenneRoEntity;

/**
 * A vote broadcast shown as a line of the room's public chat (who voted, and the broadcast's text).
 */
public class VoteChannelMessage extends FenneRoEntity {
}
