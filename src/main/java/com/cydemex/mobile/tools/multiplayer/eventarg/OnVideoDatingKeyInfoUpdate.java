package com.cydemex.mobile.tools.multiplayer.eventarg;

/**
 * Posted by the video dating model core each time its key info changes; the seat and guest views
 * read the new key info from the model when they get it.
 */
public class OnVideoDatingKeyInfoUpdate {
}
