package plugin

import app.plugin2.ChannelModel

/**
 * A model of the room's activity (its games and their resources): a channel model that takes
 * the svc packets of the room.
 */
abstract class BaseActivityModel : ChannelModel()
