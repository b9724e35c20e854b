// Stand-in for the live host's room template config "LoveRoomBaseConfig2" (the love room's base layout), a host type
// that no registry serves: the room's component wrappers and factories use its class as the key of their entries.
package com.duowan.mobile.basemedia.watchlive.template.container.config;

public class LoveRoomBaseConfig2 {
}
