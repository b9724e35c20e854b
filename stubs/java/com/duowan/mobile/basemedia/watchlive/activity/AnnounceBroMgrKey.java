// Stand-in for the live host's AnnounceBroMgrKey service key, a host type that no registry serves: the key under which
// the app registers a room service in its Darts factory (LiveRoomCompereMicPageCore is one); the host calls nothing on it.
package com.duowan.mobile.basemedia.watchlive.activity;

public interface AnnounceBroMgrKey {
}
