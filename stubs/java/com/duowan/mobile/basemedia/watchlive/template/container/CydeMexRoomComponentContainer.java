// Stand-in for the live host's room component container (com.duowan.mobile.basemedia.watchlive.template.container),
// a host fragment that no registry serves: the container of a room's component layers.
package com.duowan.mobile.basemedia.watchlive.template.container;

import com.duowan.mobile.basemedia.watchlive.template.AbstractComponentContainer;

public class CydeMexRoomComponentContainer extends AbstractComponentContainer {
}
